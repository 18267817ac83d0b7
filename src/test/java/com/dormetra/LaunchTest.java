package com.dormetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dormetra.utils.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchAsksConsentThenShowsDefaultCounter() {
        MySplashActivity splash = Robolectric.setupActivity(MySplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PrefStore prefs = new PrefStore(splash, "jishuqi");
        assertTrue(prefs.isPrivacyAgreed());
        assertEquals(1, prefs.getSplashCount());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        assertEquals("默认计数器", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.counterLabel)).getText().toString());
    }
}
