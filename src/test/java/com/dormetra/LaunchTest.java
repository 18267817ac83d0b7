/*
 * Runs the splash screen through Robolectric and checks where each path leads. Agreeing on first
 * launch stores consent, counts one splash and opens the main screen. Refusing closes the splash
 * without opening anything, and a launch with consent already stored goes straight on. The main
 * screen then shows the default counter that an empty store produces. No-ad callbacks are fed in
 * by hand to show that neither screen gets stuck on them.
 */
package com.dormetra;

import static com.dormetra.TestSupport.idle;
import static com.dormetra.TestSupport.startMain;
import static com.dormetra.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.dormetra.utils.PrefStore;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static void assertOpensMain(MySplashActivity splash) {
        // Checks that the splash has finished and that the next activity it started is the main
        // screen.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksConsentThenShowsTheDefaultCounter() {
        MySplashActivity splash = Robolectric.setupActivity(MySplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A fresh store holds no consent, so the first launch shows the consent dialog.
        assertEquals("服务条款和隐私政策提示", shadowOf(dialog).getTitle());
        TestSupport.confirm(dialog);

        PrefStore prefs = new PrefStore(splash, "jishuqi");
        assertTrue(prefs.isPrivacyAgreed());
        assertEquals(1, prefs.getSplashCount());
        assertOpensMain(splash);

        NewMainActivity main = startMain().get();
        assertEquals(TestSupport.DEFAULT_NAME, text(main, R.id.name));
        // An empty store gives only the default counter, at 0.
        assertEquals("0", text(main, R.id.counterLabel));
    }

    @Test
    public void laterLaunchSkipsTheDialogAndRefusalClosesTheSplash() {
        MySplashActivity refused = Robolectric.setupActivity(MySplashActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs work posted to the main looper, so the refusal has taken effect before the checks
        // below.
        idle();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        PrefStore prefs = new PrefStore(refused, "jishuqi");
        prefs.setPrivacyAgreed(true);
        prefs.setSplashCount(1);
        // Clears the recorded dialogs, so a null below means the later launch showed no dialog.
        ShadowAlertDialog.reset();
        MySplashActivity later = Robolectric.setupActivity(MySplashActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertOpensMain(later);
        // The later launch leaves the splash count at 1.
        assertEquals(1, prefs.getSplashCount());
    }

    @Test
    public void adsAnswerNoAdAndTheAppGoesOn() {
        MySplashActivity splash = Robolectric.setupActivity(MySplashActivity.class);
        assertFalse(splash.isFinishing());
        // Each refetch reaches the ad stand-in, which answers no ad, until the splash gives up.
        splash.onNoAD(new AdError(5004, "no ad"));
        assertOpensMain(splash);

        NewMainActivity main = startMain().get();
        // The main screen handles the same no-ad callback without closing.
        main.onNoAD(new AdError(5004, "no ad"));
        assertFalse(main.isFinishing());
    }
}
