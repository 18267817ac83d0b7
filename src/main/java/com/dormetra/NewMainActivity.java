/*
 * Main counter screen: shows one Counter's value and name and changes it from the on-screen
 * buttons, a tap on the value, or the volume keys, with optional vibration and sound according to
 * settings read from PrefStore. Every change is written through a newly built CounterDao at
 * counterIndex. The active counter is looked up by name in onResume and its name is stored back in
 * onPause. A receiver registered in onCreate and removed in onDestroy switches counters when a
 * SELECT_COUNTER broadcast arrives. Menu icons open the list and settings screens, the add, edit
 * and delete dialogs, and a reset confirmation; the interstitial callbacks mostly log, and a
 * received ad is shown at once.
 */
package com.dormetra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormetra.a.AddDialog;
import com.dormetra.a.DeleteDialog;
import com.dormetra.a.EditDialog;
import com.dormetra.c.BroadcastAction;
import com.dormetra.c.CounterBroadcaster;
import com.dormetra.d.CounterDao;
import com.dormetra.utils.PrefStore;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NewMainActivity extends Activity implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
    private static final String TAG = NewMainActivity.class.getSimpleName();
    public final int defaultCounterType = 1;
    /**
     * Time of the last unconfirmed back press. It starts at 0, so the first press only shows the
     * toast.
     */
    private long lastBackPressTime;
    /**
     * Both players are created in onResume and released in onPause, so they are usable only while
     * the activity is resumed.
     */
    private MediaPlayer incrementSound;
    private MediaPlayer decrementSound;
    private Vibrator vibrator;
    private Counter counter;
    /**
     * Slot passed to CounterDao.saveCounter. loadSelectedCounter and switchCounter keep it in step
     * with counter.
     */
    private int counterIndex;
    private TextView counterLabel;
    private TextView nameLabel;
    private Button incrementButton;
    private Button decrementButton;
    private ImageView menuListButton;
    private ImageView menuAddButton;
    private ImageView menuResetButton;
    private ImageView menuModifyButton;
    private ImageView menuDeleteButton;
    private ImageView menuSettingsButton;
    private UnifiedInterstitialAD interstitialAd;
    private UnifiedBannerView bannerView = null;
    private int pendingIncrement = 0;
    private int pendingDecrement = 0;
    private boolean soundsEnabled = false;
    private boolean vibrationEnabled = false;
    private boolean keepScreenOn = true;
    private PrefStore prefs = null;
    private BroadcastReceiver counterReceiver;

    // 震动功能
    private void vibrateFor(long milliseconds) {
        // The setting is read on every call, so a change made in SettingsActivity takes effect
        // without a reload.
        if (prefs.isShake()) {
            vibrator.vibrate(milliseconds);
        }
    }

    // 注册切换计数器的广播接收器
    private void registerCounterReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter(BroadcastAction.SELECT_COUNTER.getActionName());
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // A new receiver is registered on every onCreate and unregistered in onDestroy. Android 14
        // refuses it unless it is marked as not exported (a flag from 13 on); the app's own
        // broadcasts still reach it.
        counterReceiver = new CounterChangeReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(counterReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(counterReceiver, intentFilter);
        }
    }

    private class CounterChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String counterName = intent.getStringExtra(CounterBroadcaster.EXTRA_COUNTER_NAME);
            Log.d(TAG, String.format("Received counter change broadcast. Switching to counter \"%s\"", counterName));
            // The receiver reloads the counter by name and refreshes the labels; switchCounter
            // moves counterIndex to the loaded counter.
            switchCounter(counterName);
        }
    }

    private void playSound(MediaPlayer player) {
        if (prefs.isSound()) {
            // MediaPlayer.start on a clip that is still playing does not restart it. A playing
            // clip is therefore rewound first, so rapid taps each restart the sound.
            if (player.isPlaying()) {
                player.seekTo(0);
            }
            player.start();
        }
    }

    private void switchCounter(String newCounterName) {
        // A new CounterDao is built for each load and save, given a broadcaster and the default
        // counter name from resources.
        CounterDao counterDao = new CounterDao(this, new CounterBroadcaster(this), (String)getResources().getText(R.string.default_counter_name));
        this.counter = counterDao.getCounter(newCounterName);
        this.counterIndex = this.counter.getIndex();
        this.updateViews();
    }

    // 显示添加计数器对话框
    private void showAddCounterDialog() {
        AddDialog addDialog = new AddDialog(this);
        addDialog.build().show();
    }

    // 加载选定的计数器
    private void loadSelectedCounter() {
        CounterDao counterDao = new CounterDao(this, new CounterBroadcaster(this), (String)getResources().getText(R.string.default_counter_name));
        String activeCounter = prefs.getActiveCounter();
        if (activeCounter.equals("")) {
            // 未选定计数器时使用列表中的第一个
            List<Counter> list = prefs.getRecordList();
            this.counter = list.get(0);
            this.counterIndex = 0;
        } else {
            this.counter = counterDao.getCounter(activeCounter);
            // The index is taken from the loaded counter so that later saves write back to that
            // counter's slot.
            this.counterIndex = this.counter.getIndex();
        }
    }

    // 显示重置计数器对话框
    private void showResetDialog() {
        Dialog dialog = (new AlertDialog.Builder(this))
                .setMessage(getResources().getText(R.string.dialog_reset_title))
                .setPositiveButton(getResources().getText(R.string.dialog_button_reset), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        NewMainActivity.this.resetCounter();
                    }
                })
                .setNegativeButton(getResources().getText(R.string.dialog_button_cancel), null)
                .create();
        // The dialog fills the width and keeps its natural height. The dialog must be created
        // first, because getWindow is null before that.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    // 显示编辑计数器对话框
    private void showModifyCounterDialog() {
        // The dialog gets the counter's current name, value and slot index.
        EditDialog editDialog = new EditDialog(this
                , counter.getName(), counter.getValue(), counterIndex);
        editDialog.build().show();
    }

    // 显示删除计数器对话框
    private void showDeleteCounterDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(this
                , counter.getName());
        deleteDialog.build().show();
    }

    // 自增计数器
    private void incrementCounter() {
        // Reached from the increment button, from a tap on the value label when prefs.isClick is
        // set, and from volume-up when prefs.isHardware is set. Feedback, display refresh and save
        // follow every change, so the stored value matches the screen after each step.
        counter.increment();
        vibrateFor(30L);
        this.playSound(this.incrementSound);
        this.updateViews();
        this.saveCounter();
    }

    // 自减计数器
    private void decrementCounter() {
        counter.decrement();
        // Decrement vibrates for 50 ms against 30 ms for increment, so the two can be told apart
        // by feel.
        vibrateFor(50L);
        this.playSound(this.decrementSound);
        this.updateViews();
        this.saveCounter();
    }

    // 重置计数器
    private void resetCounter() {
        try {
            // Any exception from reset is rethrown unchecked; on success the same
            // refresh-then-save order as increment and decrement follows.
            counter.reset();
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
            throw new RuntimeException(exception);
        }
        this.updateViews();
        this.saveCounter();
    }

    // 更新视图
    private void updateViews() {
        counterLabel.setText(Integer.toString(counter.getValue()));
        nameLabel.setText(counter.getName());
        // The buttons are disabled at the limits. Increment stops once the value reaches
        // Counter.MAX_VALUE, and decrement stops at Counter.MIN_VALUE or below; the two limits
        // differ in magnitude.
        incrementButton.setEnabled(counter.getValue()<Counter.MAX_VALUE);
        decrementButton.setEnabled(counter.getValue()>Counter.MIN_VALUE);
    }

    // 保存计数器
    private void saveCounter() {
        CounterDao counterDao = new CounterDao(this,
                new CounterBroadcaster(this),
                (String)getResources().getText(R.string.default_counter_name));
        counterDao.saveCounter(counter, counterIndex, false);
    }

    // 展示插屏
    private void showInterstitialAd() {
        // Does nothing until an interstitial has been assigned.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    public boolean handleVolumeKey(int keycode) {
        // Returning true consumes the volume key so the system volume does not change. With the
        // hardware-key setting off, or for any other key, it returns false and the key keeps its
        // normal effect.
        switch (keycode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (prefs.isHardware()) {
                    incrementCounter();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (prefs.isHardware()) {
                    decrementCounter();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // prefs is created first because the listeners and the lifecycle methods all read settings
        // from it.
        this.prefs = new PrefStore(this, "jishuqi");
        // 获取震动
        this.vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        // Registered before the layout is set. The receiver runs on the main thread only after
        // onCreate returns, so updateViews then finds the views.
        this.registerCounterReceiver(this);
        // 设置布局
        setContentView(R.layout.counter);

        // 定义点击列表按钮动作
        menuListButton = findViewById(R.id.menu_list);
        menuListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动新的activity，不关闭主activity
                startActivityForResult(new Intent(NewMainActivity.this, ItemListActivity.class), 1);
            }
        });
        // 定义点击添加按钮动作
        menuAddButton = findViewById(R.id.menu_add);
        menuAddButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showAddCounterDialog();
            }
        });
        menuResetButton = findViewById(R.id.menu_reset);
        menuResetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showResetDialog();
            }
        });
        menuModifyButton = findViewById(R.id.menu_modify);
        menuModifyButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showModifyCounterDialog();
            }
        });
        menuDeleteButton = findViewById(R.id.menu_delete);
        menuDeleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showDeleteCounterDialog();
            }
        });
        menuSettingsButton = findViewById(R.id.menu_settings);
        menuSettingsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(NewMainActivity.this, SettingsActivity.class);
                startActivity(i);
            }
        });
        this.incrementButton = this.findViewById(R.id.incrementButton);
        this.incrementButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                incrementCounter();
            }
        });
        this.decrementButton = this.findViewById(R.id.decrementButton);
        this.decrementButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                decrementCounter();
            }
        });
        this.counterLabel = this.findViewById(R.id.counterLabel);
        this.counterLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The value label works as a larger increment target only when the click setting
                // is on.
                if (prefs.isClick()) {
                   incrementCounter();
                }
            }
        });
        // Android 8.0 以下使用固定字号
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // setTextSize(float) uses sp units, so the value is drawn at 100 sp.
            this.counterLabel.setTextSize(100);
        }
        this.nameLabel = this.findViewById(R.id.name);
        this.nameLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume so that a change made in SettingsActivity is picked up on
        // return.
        if (prefs.isKeepOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Load sounds
        this.incrementSound = MediaPlayer.create(this, R.raw.increment_sound);
        this.decrementSound = MediaPlayer.create(this, R.raw.decrement_sound);
        // The counter is reloaded by name on every resume, so values saved elsewhere while this
        // screen was hidden appear on return. It must run before updateViews, which reads counter.
        this.loadSelectedCounter();

        this.updateViews();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stores the name that loadSelectedCounter reads on the next resume.
        this.prefs.setActiveCounter(this.counter.getName());
        // Players are released here and recreated in onResume, so no sound may be played in
        // between.
        this.incrementSound.reset();
        this.incrementSound.release();
        this.decrementSound.reset();
        this.decrementSound.release();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t = 10000 ms sets the time. A second press at 11500 ms is within
        // 2000 ms and exits; one at 12500 ms shows the toast again and restarts the window.
        if (lastBackPressTime+2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            //将当前时间赋给变量
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because || short-circuits, handleVolumeKey runs only when super did not already consume
        // the key.
        return ((super.onKeyDown(keyCode, event)) || (handleVolumeKey(keyCode)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so each instance removes its own receiver.
        unregisterReceiver(counterReceiver);
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
    }

    /** 插屏广告 **/
    /**
     * 插屏广告加载成功的回调
     */
    @Override
    public void onADReceive() {
        // 2 为视频类型的插屏
        if (interstitialAd.getAdPatternType() == 2) {
            // The media listener is attached only for video interstitials, so the onVideo
            // callbacks below are wired up only for those.
            interstitialAd.setMediaListener(this);
        }
        Log.d(TAG, "eCPM = " + interstitialAd.getECPM() + " , eCPMLevel = " + interstitialAd.getECPMLevel());
        // The ad is shown as soon as it has loaded.
        showInterstitialAd();
    }

    /**
     * 视频素材缓存成功
     */
    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    /**
     * 插屏广告展示后将要关闭的回调
     */
    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
    }

    /**
     * 插屏广告曝光回调
     */
    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    /**
     * 插屏广告点击回调
     */
    @Override
    public void onADClicked() {
        // Logs the click URL from the ad's extra map when that map is present, and an empty string
        // otherwise.
        Log.i(TAG, "onADClicked : " + (interstitialAd.getExt() !=null ? interstitialAd.getExt().get("clickUrl"):""));
    }

    /**
     * 插屏广告点击离开应用回调
     */
    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }
    /**
     * 获取插屏广告错误信息回调
     */
    @Override
    public void onNoAD(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
    }
    /** 视频广告各种状态的回调**/
    /**
     * 视频初始化
     */
    @Override
    public void onVideoInit() {
        Log.i(TAG, "onVideoInit");
    }
    /**
     * 视频加载中
     */
    @Override
    public void onVideoLoading() {
        Log.i(TAG, "onVideoLoading");
    }
    /**
     * 视频准备就绪
     */
    @Override
    public void onVideoReady(long duration) {
        Log.i(TAG, "onVideoReady, duration = " + duration);
    }
    /**
     * 视频开始播放
     */
    @Override
    public void onVideoStart() {
        Log.i(TAG, "onVideoStart");
    }
    /**
     * 视频暂停
     */
    @Override
    public void onVideoPause() {
        Log.i(TAG, "onVideoPause");
    }
    /**
     * 视频播放完成
     */
    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }
    /**
     * 视频播放错误
     */
    @Override
    public void onVideoError(AdError adError) {
        Log.i(TAG, "onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
    }
    /**
     * 视频广告详情页面打开
     */
    @Override
    public void onVideoPageOpen() {
       Log.i(TAG, "onVideoPageOpen");
    }
    /**
     * 视频广告详情页面关闭
     */
    @Override
    public void onVideoPageClose() {
        Log.i(TAG, "onVideoPageClose");
    }
}
