/*
 * Drives the counter list through Robolectric, starting from the main screen as a user would. It
 * reads results back from the rendered rows, the stored record list and the active name in
 * PrefStore. Seeding puts the named counters after the default one, so seed("A", "B") shows three
 * rows. Each check builds its rows fresh from the adapter, so they show the data at that moment.
 */
package com.dormetra;

import static com.dormetra.TestSupport.DEFAULT_NAME;
import static com.dormetra.TestSupport.confirm;
import static com.dormetra.TestSupport.dao;
import static com.dormetra.TestSupport.fillEditDialog;
import static com.dormetra.TestSupport.seed;
import static com.dormetra.TestSupport.startMain;
import static com.dormetra.TestSupport.storedNames;
import static com.dormetra.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dormetra.utils.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListTest {
    /**
     * This opens the same file as the app, so the test reads the active counter that the screens
     * write.
     */
    private final PrefStore prefs = new PrefStore(TestSupport.context(), "jishuqi");
    private ListView list;

    /** Opens the list from the main screen's menu_list, as a user does. */
    private ItemListActivity openList(NewMainActivity main) {
        main.findViewById(R.id.menu_list).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup takes the activity through create, start and resume, so the list is filled before
        // the test reads it.
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.list);
        return activity;
    }

    private View row(int position) {
        // Passing a null convertView makes the adapter build a new row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    private void tap(int position) {
        list.performItemClick(row(position), position, position);
    }

    private void longPress(int position) {
        // The registered listener is called directly rather than through a simulated touch.
        list.getOnItemLongClickListener().onItemLongClick(list, row(position), position, position);
    }

    private boolean highlighted(int position) {
        // The row of the active counter is expected to have the alertdialog_line color as its
        // background.
        return ((ColorDrawable) row(position).getBackground()).getColor()
                == TestSupport.context().getColor(R.color.alertdialog_line);
    }

    @Test
    public void aTappedRowBecomesTheCounterThatTheMainScreenShowsAndCounts() {
        seed("A", "B");
        ActivityController<NewMainActivity> main = startMain();
        // Pausing first lets the later resume behave like a return from the list.
        main.pause();
        ItemListActivity activity = openList(main.get());
        assertEquals(3, list.getCount());
        View b = row(2);
        assertEquals("B", ((TextView) b.findViewById(R.id.title)).getText().toString());
        assertEquals("0", ((TextView) b.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("创建时间：" + new Counter("B", 0, 1700000000000L, false).getCreateTime(),
                ((TextView) b.findViewById(R.id.time)).getText().toString());
        // The default counter is active at the start, so its row is highlighted and B's is not.
        assertTrue(highlighted(0));
        assertFalse(highlighted(2));

        // Outside select mode, this tap saves B as the active counter and closes the list.
        tap(2);
        assertTrue(activity.isFinishing());
        main.resume();
        assertEquals("B", text(main.get(), R.id.name));
        main.get().findViewById(R.id.incrementButton).performClick();
        // Only B counts up, and the default stays at 0.
        assertEquals(1, dao().getCounter("B").getValue());
        assertEquals(0, dao().getCounter(DEFAULT_NAME).getValue());
    }

    @Test
    public void theMoreButtonEditsAndDeletesItsRowAndTheHighlightFollows() {
        seed("A", "B");
        openList(startMain().get());
        row(1).findViewById(R.id.diandian_btn).performClick();
        // Item 0 of the popup is edit, and fillEditDialog renames A to A2 and sets its value to 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        fillEditDialog("A2", "3");
        // The renamed counter keeps A's place between the default and B.
        assertEquals(List.of(DEFAULT_NAME, "A2", "B"), storedNames());
        assertEquals("3", ((TextView) row(1).findViewById(R.id.subtitle)).getText().toString());
        assertTrue(highlighted(1));

        row(1).findViewById(R.id.diandian_btn).performClick();
        // Item 1 of the popup is delete, and the next dialog confirms it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("已删除计数器 A2", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(DEFAULT_NAME, "B"), storedNames());
        assertEquals(2, list.getCount());
        // With A2 gone, the row at position 1 is B, and the test expects that row to be
        // highlighted.
        assertTrue(highlighted(1));
    }

    @Test
    public void selectModeDeletesTheTickedCountersAndKeepsAnActiveOne() {
        seed("A", "B", "C");
        ItemListActivity activity = openList(startMain().get());
        // The long press only enters select mode and ticks nothing.
        longPress(1);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.diandian_btn).getVisibility());
        // These taps tick the default and B; C at position 3 is ticked and then unticked.
        tap(0);
        tap(2);
        tap(3);
        tap(3);
        assertTrue(((CheckBox) row(2).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(3).findViewById(R.id.checkbox)).isChecked());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.delete_selected).performClick();
        assertEquals(List.of("A", "C"), storedNames());
        // The active default was deleted, so the active counter moves to the last one left, which
        // is C.
        assertEquals("C", prefs.getActiveCounter());
        // Leaving select mode after the delete hides every checkbox and the delete button.
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.delete_selected).getVisibility());
    }

    @Test
    public void deletingEveryCounterLeavesTheDefaultAndBackLeavesSelectModeFirst() {
        seed("A");
        ItemListActivity activity = openList(startMain().get());
        longPress(0);
        // Ticking both rows deletes every counter, so the DAO writes the default back and it ends
        // up as the active counter.
        tap(0);
        tap(1);
        activity.findViewById(R.id.delete_selected).performClick();
        assertEquals(List.of(DEFAULT_NAME), storedNames());
        assertEquals(DEFAULT_NAME, prefs.getActiveCounter());

        longPress(0);
        // The first back press only leaves select mode, and the second one finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.checkbox).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
