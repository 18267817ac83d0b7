package com.dormetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormetra.c.CounterBroadcaster;
import com.dormetra.d.CounterDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** What the screen tests share: the store, the looper, the dialogs. */
final class TestSupport {
    static final String DEFAULT_NAME = "默认计数器";

    private TestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static CounterDao dao() {
        // A new DAO over the app's store each call. DEFAULT_NAME is the default counter's name.
        return new CounterDao(context(), new CounterBroadcaster(context()), DEFAULT_NAME);
    }

    /** Stores counters named names after the default one, each with value 0. */
    static void seed(String... names) {
        CounterDao dao = dao();
        for (String name : names) {
            // The fixed create time lets the export test rebuild the expected CSV column.
            dao.addCounter(new Counter(name, 0, 1700000000000L, false), -1, false);
        }
    }

    /** The stored counters' names in stored order. */
    static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (Counter counter : dao().getCounters(true)) {
            names.add(counter.getName());
        }
        return names;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen, resumed; the host is told the sounds exist so MediaPlayer.create works. */
    static ActivityController<NewMainActivity> startMain() {
        // Every media source reports a 50 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        return Robolectric.buildActivity(NewMainActivity.class).setup();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the name and value fields of the latest add or edit dialog and presses its button. */
    static void fillEditDialog(String name, String value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit_value)).setText(value);
        confirm(dialog);
    }

    static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted work, such as toasts, dialog results and broadcasts, before the caller
        // asserts.
        idle();
    }
}
