/*
 * Robolectric tests that drive the main counting screen through its buttons, number label, volume
 * keys, menu views and dialogs, then check both the shown text and what the counter store holds.
 * Each test starts the screen with startMain and reads the store through fresh dao() instances, so
 * a stored value is checked apart from what the screen shows. Preference changes reach a running
 * screen only after a pause and resume, so every test that flips a preference cycles the
 * controller before acting.
 */
package com.dormetra;

import static com.dormetra.TestSupport.DEFAULT_NAME;
import static com.dormetra.TestSupport.confirm;
import static com.dormetra.TestSupport.dao;
import static com.dormetra.TestSupport.fillEditDialog;
import static com.dormetra.TestSupport.idle;
import static com.dormetra.TestSupport.seed;
import static com.dormetra.TestSupport.startMain;
import static com.dormetra.TestSupport.storedNames;
import static com.dormetra.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.dormetra.c.CounterBroadcaster;
import com.dormetra.utils.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Names the same preference file the screen reads, so setting a flag here changes how the
     * screen behaves once it resumes.
     */
    private final PrefStore prefs = new PrefStore(TestSupport.context(), "jishuqi");

    /**
     * Reads through a new dao() instead of the screen, so the test sees what was written to
     * storage and not the screen's in-memory copy.
     */
    private static int storedValue(String name) {
        return dao().getCounter(name).getValue();
    }

    private static void click(NewMainActivity main, int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void plusAndMinusStoreTheValueAcrossLeavingAndReopening() {
        ActivityController<NewMainActivity> controller = startMain();
        NewMainActivity main = controller.get();
        click(main, R.id.incrementButton);
        click(main, R.id.incrementButton);
        click(main, R.id.incrementButton);
        click(main, R.id.decrementButton);
        // Three increments and one decrement from the default start of 0 give 2.
        assertEquals("2", text(main, R.id.counterLabel));

        // Pausing and resuming the same activity must keep 2; a freshly started screen must load 2
        // from the store; and the store itself must hold 2.
        controller.pause().resume();
        assertEquals("2", text(main, R.id.counterLabel));
        assertEquals("2", text(startMain().get(), R.id.counterLabel));
        assertEquals(2, storedValue(DEFAULT_NAME));
    }

    @Test
    public void tapOnTheNumberCountsOnlyWithClickOn() {
        ActivityController<NewMainActivity> controller = startMain();
        click(controller.get(), R.id.counterLabel);
        assertEquals("0", text(controller.get(), R.id.counterLabel));

        prefs.setClick(true);
        controller.pause().resume();
        click(controller.get(), R.id.counterLabel);
        assertEquals("1", text(controller.get(), R.id.counterLabel));
    }

    @Test
    public void volumeKeysCountOnlyWithHardwareOn() {
        ActivityController<NewMainActivity> controller = startMain();
        NewMainActivity main = controller.get();
        // With the hardware preference off, onKeyDown returns false, so the key is not consumed
        // and the count stays 0.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals("0", text(main, R.id.counterLabel));

        prefs.setHardware(true);
        controller.pause().resume();
        // Up, up, down from 0 gives 0 + 1 + 1 - 1 = 1.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("1", text(main, R.id.counterLabel));
    }

    @Test
    public void vibrationAndSoundOnlyWithShakeAndSound() {
        ActivityController<NewMainActivity> controller = startMain();
        NewMainActivity main = controller.get();
        // The shadow records only the latest vibration, so each check below reads the duration set
        // by the click just before it.
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        click(main, R.id.incrementButton);
        assertFalse(shadowOf(vibrator).isVibrating());
        // The players are private fields read by reflection; MediaPlayer.create succeeds only
        // because startMain gives the host media info for every source.
        assertFalse(((MediaPlayer) ReflectionHelpers.getField(main, "incrementSound")).isPlaying());

        prefs.setShake(true);
        prefs.setSound(true);
        controller.pause().resume();
        click(main, R.id.incrementButton);
        // An increment vibrates 30 ms and a decrement 50 ms, with one player per direction.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(main, "incrementSound")).isPlaying());
        click(main, R.id.decrementButton);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(main, "decrementSound")).isPlaying());
    }

    @Test
    public void buttonsDisableAtTheLimits() throws Exception {
        // Stores one below the limit and starts a new screen so the value is loaded from the
        // store; one click then reaches the limit exactly.
        Counter counter = dao().getCounter(DEFAULT_NAME);
        counter.setValue(Counter.MAX_VALUE - 1);
        dao().saveCounter(counter, 0, false);
        NewMainActivity main = startMain().get();
        click(main, R.id.incrementButton);
        assertEquals(String.valueOf(Counter.MAX_VALUE), text(main, R.id.counterLabel));
        assertFalse(main.findViewById(R.id.incrementButton).isEnabled());
        assertTrue(main.findViewById(R.id.decrementButton).isEnabled());

        // The same Counter object is reused to store one above the minimum before the lower limit
        // is checked with a new screen.
        counter.setValue(Counter.MIN_VALUE + 1);
        dao().saveCounter(counter, 0, false);
        main = startMain().get();
        click(main, R.id.decrementButton);
        assertEquals(String.valueOf(Counter.MIN_VALUE), text(main, R.id.counterLabel));
        assertFalse(main.findViewById(R.id.decrementButton).isEnabled());
        assertTrue(main.findViewById(R.id.incrementButton).isEnabled());
    }

    @Test
    public void addedCounterIsStoredShownAndCountedAlone() {
        NewMainActivity main = startMain().get();
        // The menu entries are found as views by id and clicked like buttons.
        click(main, R.id.menu_add);
        fillEditDialog("步数", "5");
        assertEquals("步数", text(main, R.id.name));
        assertEquals("5", text(main, R.id.counterLabel));

        click(main, R.id.incrementButton);
        assertEquals(6, storedValue("步数"));
        // Only the added counter, now shown, counts: 5 + 1 = 6 while the default stays at 0.
        assertEquals(0, storedValue(DEFAULT_NAME));
    }

    @Test
    public void addRefusesEmptyDuplicateLoneSignAndUnreadableValue() {
        NewMainActivity main = startMain().get();
        click(main, R.id.menu_add);
        fillEditDialog("  ", "1");
        assertEquals("请输入计数器名称", ShadowToast.getTextOfLatestToast());
        click(main, R.id.menu_add);
        fillEditDialog(DEFAULT_NAME, "1");
        assertEquals(DEFAULT_NAME + "已存在，请换名重试。", ShadowToast.getTextOfLatestToast());
        click(main, R.id.menu_add);
        fillEditDialog("新的", "-");
        assertEquals("-不是有效的数值，请输入正确的数值！", ShadowToast.getTextOfLatestToast());
        click(main, R.id.menu_add);
        fillEditDialog("新的", "1-2");
        assertEquals("无法识别输入的数值", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs stored anything, so only the default counter remains.
        assertEquals(List.of(DEFAULT_NAME), storedNames());
    }

    @Test
    public void editRefusesAnotherCountersNameAndAnUnreadableValue() {
        seed("A");
        NewMainActivity main = startMain().get();
        // Raises the default counter to 1 so the last check can show that neither refused edit
        // wrote a value.
        click(main, R.id.incrementButton);
        click(main, R.id.menu_modify);
        fillEditDialog("A", "3");
        assertEquals("A已存在，请换名重试。", ShadowToast.getTextOfLatestToast());
        click(main, R.id.menu_modify);
        fillEditDialog(DEFAULT_NAME, "1-2");
        assertEquals("无法识别输入的数值", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(DEFAULT_NAME, "A"), storedNames());
        assertEquals(1, storedValue(DEFAULT_NAME));
    }

    @Test
    public void editAfterASwitchStoresNameAndValueOfTheShownCounter() {
        seed("A", "B");
        NewMainActivity main = startMain().get();
        // The selection arrives as a broadcast handled on the main looper, so idle() must run
        // before the menu click or the edit would target the default counter.
        new CounterBroadcaster(main).broadcastSelection("B");
        idle();
        click(main, R.id.menu_modify);
        fillEditDialog("B2", "7");
        // The edited counter keeps its place in stored order, after the default and A.
        assertEquals(List.of(DEFAULT_NAME, "A", "B2"), storedNames());
        assertEquals(7, storedValue("B2"));
        assertEquals("B2", text(main, R.id.name));
        assertEquals("7", text(main, R.id.counterLabel));
    }

    @Test
    public void resetSetsTheValueToZeroAndStoresIt() {
        NewMainActivity main = startMain().get();
        click(main, R.id.incrementButton);
        click(main, R.id.menu_reset);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("0", text(main, R.id.counterLabel));
        assertEquals(0, storedValue(DEFAULT_NAME));
    }

    @Test
    public void deleteRemovesTheShownCounterAndShowsTheLastOne() {
        seed("A", "B");
        NewMainActivity main = startMain().get();
        // Selecting A before deleting it makes the deleted counter the shown one; afterwards the
        // screen shows B, the last stored name.
        new CounterBroadcaster(main).broadcastSelection("A");
        idle();
        click(main, R.id.menu_delete);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("已删除计数器 A", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(DEFAULT_NAME, "B"), storedNames());
        assertEquals("B", text(main, R.id.name));
    }

    @Test
    public void deletingTheOnlyCounterLeavesTheDefaultOne() {
        NewMainActivity main = startMain().get();
        click(main, R.id.incrementButton);
        click(main, R.id.menu_delete);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        // The default counter's name is still stored, but its value is 0 rather than the 1 it held
        // before the delete.
        assertEquals(List.of(DEFAULT_NAME), storedNames());
        assertEquals("0", text(main, R.id.counterLabel));
    }

    @Test
    public void backTwiceLeavesAndOnceShowsTheToast() {
        NewMainActivity main = startMain().get();
        main.onBackPressed();
        assertEquals("再按一次退出计数器", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
