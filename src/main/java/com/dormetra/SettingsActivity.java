/*
 * Settings screen where each of the five toggles reads its flag from the shared PrefStore when the
 * screen opens to pick the on or off drawable, then on every click flips both the drawable and the
 * stored flag. The other rows wipe all counts after a confirmation dialog and then make the
 * default counter active again, share the counts as CSV through a send chooser, or open the
 * feedback, privacy and user clause screens. Each data action builds its own CounterDao from a
 * CounterBroadcaster and the default counter name instead of keeping one for the activity.
 */
package com.dormetra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormetra.c.CounterBroadcaster;
import com.dormetra.d.CounterDao;
import com.dormetra.utils.CommonUtils;
import com.dormetra.utils.PrefStore;
import com.dormetra.utils.PrivacyActivity;
import com.dormetra.utils.UserClauseActivity;

import java.io.IOException;

public class SettingsActivity extends Activity {
    private ImageView backButton; /* Back button */

    private RelativeLayout removeAllLayout;
    private RelativeLayout exportLayout;
    private ImageView volumeToggle; /* Preference states */
    private ImageView clickToggle;
    private ImageView keepOnToggle;
    private ImageView shakeToggle;
    private ImageView hardwareToggle;
    private RelativeLayout feedbackLayout;
    /**
     * Stays null until onCreate assigns it, so the toggle handlers and the wipe dialog only work
     * once onCreate has run.
     */
    private PrefStore settings = null; /* Application preferences */

    /**
     * Creates dialog to ask the user for confirmation to wipe counts
     * This function lets the user cancel the operation.
     */
    private void confirmWipe() {
        // Nothing is deleted until the positive button is pressed; building the dialog alone
        // changes no data.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.settings_wipe_confirmation);
        builder.setPositiveButton(R.string.settings_wipe_confirmation_yes,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // getText returns a CharSequence, and the cast to String holds only while
                        // the default counter name resource carries no styling markup, otherwise
                        // it throws ClassCastException.
                        CounterDao dao = new CounterDao(SettingsActivity.this,
                                new CounterBroadcaster(SettingsActivity.this),
                                (String) getResources().getText(
                                        R.string.default_counter_name));
                        /* Delete all counts */
                        dao.wipeAll();
                        /* Make the default counter active again */
                        settings.setActiveCounter((String) getResources().getText(
                                R.string.default_counter_name));
                        // The toast appears only after wipeAll returns and the active counter has
                        // been reset.
                        Toast.makeText(
                                getBaseContext(),
                                getResources().getText(
                                        R.string.toast_wipe_success), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        // Cancelling only closes the dialog, so counts and the active counter stay as they were.
        builder.setNegativeButton(R.string.dialog_button_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shares the counts as CSV text (Comma Separated Values).
     *
     * @throws IOException if the export fails
     */
    private void exportCsv() throws IOException {
        Intent sendIntent = new Intent();
        // The same default counter name used by the wipe is given to the DAO here, so both actions
        // set up the DAO the same way.
        CounterDao dao = new CounterDao(SettingsActivity.this,
                new CounterBroadcaster(SettingsActivity.this),
                (String) getResources().getText(R.string.default_counter_name));
        sendIntent.setAction(Intent.ACTION_SEND);
        // The whole CSV goes in EXTRA_TEXT as one string rather than as a file, and in this method
        // only getCsv can raise the declared IOException.
        sendIntent.putExtra(Intent.EXTRA_TEXT, dao.getCsv());
        sendIntent.setType("text/csv");
        // The chooser makes the user pick a receiving app on every export instead of reusing a
        // default.
        startActivity(Intent.createChooser(sendIntent, getResources().getText(
                R.string.settings_export_title)));
    }

    /**
     * Sets up the settings screen and its buttons and toggles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws an
        // AndroidRuntimeException when it is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        // The screen stays on while settings are open, whatever the stored keep-on preference
        // says.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.settings);
        settings = new PrefStore(this, "jishuqi");
        /* Set up back button */
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SettingsActivity.this.finish();
            }
        });
        /* Set up reset button */
        removeAllLayout = findViewById(R.id.setting_removeall);
        removeAllLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmWipe();
            }
        });
        /* Set up export button */
        exportLayout = findViewById(R.id.setting_export);
        exportLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // An IOException from the export becomes a short toast, so a failed export
                    // leaves the user on this screen.
                    exportCsv();
                } catch (IOException e) {
                    Toast.makeText(getBaseContext(),
                            getResources().getText(R.string.toast_unable_to_export),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        /* Set up volume toggle */
        volumeToggle = findViewById(R.id.toggle_volume);
        // The drawable is chosen from the stored flag each time the screen is created, so it
        // reflects changes saved on earlier visits.
        if (!settings.isSound()) {
            volumeToggle.setBackgroundResource(R.drawable.toggle_off);
        } else {
            volumeToggle.setBackgroundResource(R.drawable.toggle_on);
        }
        // The handler decides from the stored flag rather than from the drawable, then writes the
        // opposite value, so the image and the preference stay in step after each click.
        volumeToggle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!settings.isSound()) {
                    volumeToggle.setBackgroundResource(R.drawable.toggle_on);
                    settings.setSound(true);
                } else {
                    volumeToggle.setBackgroundResource(R.drawable.toggle_off);
                    settings.setSound(false);
                }
            }
        });
        /* Set up shake toggle */
        shakeToggle = findViewById(R.id.toggle_shake);
        if (!settings.isShake()) {
            shakeToggle.setBackgroundResource(R.drawable.toggle_off);
        } else {
            shakeToggle.setBackgroundResource(R.drawable.toggle_on);
        }
        // Works like the volume toggle, reading and writing the shake flag in the same way.
        shakeToggle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!settings.isShake()) {
                    shakeToggle.setBackgroundResource(R.drawable.toggle_on);
                    settings.setShake(true);
                } else {
                    shakeToggle.setBackgroundResource(R.drawable.toggle_off);
                    settings.setShake(false);
                }
            }
        });
        /* Set up hardware button toggle */
        hardwareToggle = findViewById(R.id.toggle_hardware);
        if (!settings.isHardware()) {
            hardwareToggle.setBackgroundResource(R.drawable.toggle_off);
        } else {
            hardwareToggle.setBackgroundResource(R.drawable.toggle_on);
        }
        // Works like the volume toggle, reading and writing the hardware flag in the same way.
        hardwareToggle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!settings.isHardware()) {
                    hardwareToggle.setBackgroundResource(R.drawable.toggle_on);
                    settings.setHardware(true);
                } else {
                    hardwareToggle.setBackgroundResource(R.drawable.toggle_off);
                    settings.setHardware(false);
                }
            }
        });
        /* Set up click toggle */
        clickToggle = findViewById(R.id.toggle_click);
        if (!settings.isClick()) {
            clickToggle.setBackgroundResource(R.drawable.toggle_off);
        } else {
            clickToggle.setBackgroundResource(R.drawable.toggle_on);
        }
        // Works like the volume toggle, reading and writing the click flag in the same way.
        clickToggle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!settings.isClick()) {
                    clickToggle.setBackgroundResource(R.drawable.toggle_on);
                    settings.setClick(true);
                } else {
                    clickToggle.setBackgroundResource(R.drawable.toggle_off);
                    settings.setClick(false);
                }
            }
        });
        /* Set up keep screen on toggle */
        keepOnToggle = findViewById(R.id.toggle_keepon);
        if (!settings.isKeepOn()) {
            keepOnToggle.setBackgroundResource(R.drawable.toggle_off);
        } else {
            keepOnToggle.setBackgroundResource(R.drawable.toggle_on);
        }
        // Only the stored flag and the drawable change here; this window's own keep-screen-on flag
        // was set unconditionally in onCreate and does not follow this toggle.
        keepOnToggle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!settings.isKeepOn()) {
                    keepOnToggle.setBackgroundResource(R.drawable.toggle_on);
                    settings.setKeepOn(true);
                } else {
                    keepOnToggle.setBackgroundResource(R.drawable.toggle_off);
                    settings.setKeepOn(false);
                }
            }
        });
        /* Set up feedback button */
        feedbackLayout = findViewById(R.id.setting_feedback);
        feedbackLayout.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // FeedbackActivity starts on top of this screen, so Back returns here.
                startActivity(new Intent(SettingsActivity.this, FeedbackActivity.class));
            }
        });
        TextView privacyButton = findViewById(R.id.privacy_btn);
        // Every tap on the view goes to the click listener, which opens the privacy screen for the
        // whole text rather than for a single link.
        privacyButton.setLinksClickable(true);
        privacyButton.setOnClickListener( new OnClickListener(){
            public void onClick(View v) {  //处理隐私政策
                Intent privacyIntent = new Intent(SettingsActivity.this,PrivacyActivity.class );
                startActivity(privacyIntent);
            }
        });
        TextView clauseButton = findViewById(R.id.clause_btn);
        clauseButton.setLinksClickable(true);
        clauseButton.setOnClickListener( new OnClickListener(){
            public void onClick(View v) { //处理用户协议
                //快速点击
                if (CommonUtils.isFastClick()) {
                    return;
                }
                Intent clauseIntent = new Intent(SettingsActivity.this,UserClauseActivity.class);
                startActivity(clauseIntent);
            }
        });
    }
}
