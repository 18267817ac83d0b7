/*
 * Robolectric tests for the settings screen and the screens it opens: toggle images and stored
 * preferences, wiping all counters, CSV export, feedback mail, the privacy policy and the user
 * agreement. Every test reaches settings from a started main screen by clicking menu_settings and
 * building the next started activity from the recorded intent, as a user's navigation would. The
 * helpers open and chosen check the recorded intent before a test goes on, so a tap that targets
 * the wrong screen or skips the chooser fails at once.
 */
package com.dormetra;

import static com.dormetra.TestSupport.DEFAULT_NAME;
import static com.dormetra.TestSupport.confirm;
import static com.dormetra.TestSupport.dao;
import static com.dormetra.TestSupport.idle;
import static com.dormetra.TestSupport.seed;
import static com.dormetra.TestSupport.startMain;
import static com.dormetra.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dormetra.utils.PrefStore;
import com.dormetra.utils.PrivacyActivity;
import com.dormetra.utils.UserClauseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final PrefStore prefs = new PrefStore(TestSupport.context(), "jishuqi");

    /** Opens settings from the main screen's menu_settings, as a user does. */
    private static SettingsActivity openSettings(NewMainActivity main) {
        // The click only records the start; the activity is built here from that recorded intent
        // so it gets the same extras.
        main.findViewById(R.id.menu_settings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    /** Taps the view and starts the screen that the tap asked for. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails here if the tap started some other screen, before any view of the expected one is
        // looked up.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int toggleImage(Activity settings, int id) {
        // Returns the drawable resource the background was created from, so it can be compared
        // with toggle_on and toggle_off directly.
        return shadowOf(settings.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static Intent chosen(Activity from) {
        // Sharing and mail go through a chooser; the intent the chooser offers is carried in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void togglesShowTheStoredStateFlipOnATapAndTheMainScreenObeys() {
        // Shake is stored as on before settings opens; volume shows off and keep-on shows on
        // without being set here.
        prefs.setShake(true);
        ActivityController<NewMainActivity> main = startMain();
        SettingsActivity settings = openSettings(main.get());
        assertEquals(R.drawable.toggle_on, toggleImage(settings, R.id.toggle_shake));
        assertEquals(R.drawable.toggle_off, toggleImage(settings, R.id.toggle_volume));
        assertEquals(R.drawable.toggle_on, toggleImage(settings, R.id.toggle_keepon));

        // One tap turns click on and keep-on off; two taps on hardware return it to off, so each
        // tap flips the stored value.
        settings.findViewById(R.id.toggle_click).performClick();
        settings.findViewById(R.id.toggle_keepon).performClick();
        settings.findViewById(R.id.toggle_hardware).performClick();
        settings.findViewById(R.id.toggle_hardware).performClick();
        assertEquals(R.drawable.toggle_on, toggleImage(settings, R.id.toggle_click));
        assertEquals(R.drawable.toggle_off, toggleImage(settings, R.id.toggle_keepon));
        assertTrue(prefs.isClick());
        assertFalse(prefs.isKeepOn());
        assertFalse(prefs.isHardware());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        main.pause().resume();
        // After resuming, the main screen drops the keep-screen-on flag and counts taps on the
        // label, following the changed preferences.
        assertEquals(0, main.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        main.get().findViewById(R.id.counterLabel).performClick();
        assertEquals("1", text(main.get(), R.id.counterLabel));
    }

    @Test
    public void wipeAllAsksFirstThenLeavesOnlyTheDefaultCounter() {
        seed("A");
        prefs.setActiveCounter("A");
        SettingsActivity settings = openSettings(startMain().get());
        settings.findViewById(R.id.setting_removeall).performClick();
        // Pressing the negative button must delete nothing; idle() runs anything the dialog posted
        // before the count is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, dao().getCounters(true).size());

        settings.findViewById(R.id.setting_removeall).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, dao().getCounters(true).size());
        assertEquals(0, dao().getCounter(DEFAULT_NAME).getValue());
        // The active counter falls back to the default name, because A no longer exists.
        assertEquals(DEFAULT_NAME, prefs.getActiveCounter());
        assertEquals("已删除所有计数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportSharesTheCountersAsCsvWithAwkwardNamesQuoted() {
        // The name holds a comma, a space and double quotes, so CSV must wrap it in quotes and
        // double each inner quote.
        seed("a,b \"c\"");
        SettingsActivity settings = openSettings(startMain().get());
        settings.findViewById(R.id.setting_export).performClick();
        Intent send = chosen(settings);
        assertEquals("text/csv", send.getType());
        // String.split drops trailing empty strings, so a final newline does not change the count
        // of two rows.
        String[] lines = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals(2, lines.length);
        // The default counter's creation time is not fixed by the test, so only the start of its
        // row is checked.
        assertTrue(lines[0].startsWith(DEFAULT_NAME + ",0,"));
        // The expected time comes from getCreateTime of a counter with the same timestamp seed
        // uses, so it matches whatever format that method produces.
        assertEquals("\"a,b \"\"c\"\"\",0," + new Counter("x", 0, 1700000000000L, false).getCreateTime(), lines[1]);
    }

    @Test
    public void feedbackRefusesEmptyTextAndHandsTypedTextToAMailApp() {
        FeedbackActivity feedback = open(openSettings(startMain().get()), R.id.setting_feedback, FeedbackActivity.class);
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals("请先填写反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty send only shows the toast and starts nothing.
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("很好用");
        feedback.findViewById(R.id.feedback_send).performClick();
        // Typed text is handed on as a SENDTO intent with a mailto address, wrapped in a chooser.
        Intent mail = chosen(feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
        feedback.onBackPressed();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTheWholeTextWithItsRedLink() {
        PrivacyActivity privacy = open(openSettings(startMain().get()), R.id.privacy_btn, PrivacyActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.title));
        // A view far down the policy holds its expected text, showing the content is filled in to
        // its end.
        assertEquals("示例应用工作室", text(privacy, R.id.privacy_content_tv_50));
        TextView link = privacy.findViewById(R.id.privacy_content_tv_203);
        assertEquals(Color.RED, link.getCurrentTextColor());
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), URLSpan.class);
        // The span's target equals the visible text, and LinkMovementMethod is what makes that
        // span respond to taps.
        assertEquals(link.getText().toString(), spans[0].getURL());
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void userAgreementOpensOnceForAQuickDoubleTap() {
        SettingsActivity settings = openSettings(startMain().get());
        UserClauseActivity clause = open(settings, R.id.clause_btn, UserClauseActivity.class);
        // open already took the first recorded start, so a null here means the second quick tap
        // started nothing.
        settings.findViewById(R.id.clause_btn).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("用户协议", text(clause, R.id.title));
        assertTrue(text(clause, R.id.privacy_content_tv3).contains("示例应用工作室"));
        clause.findViewById(R.id.back).performClick();
        assertTrue(clause.isFinishing());
    }
}
