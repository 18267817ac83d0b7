/*
 * Launch screen that decides how the user reaches NewMainActivity. On first run it shows a privacy
 * dialog that cannot be cancelled, and then either opens the main screen directly or fetches a
 * splash ad into splashContainer. The ad SDK callbacks (onADPresent, onADTick, onADDismissed,
 * onNoAD), a 5-second timeoutRunnable on handler, and the onPause/onResume pair all share a set of
 * boolean flags that decide when to jump. The jumps driven by ad callbacks and by the timeout
 * start the main screen only while the activity is not paused. A jump requested while paused is
 * recorded in jumpPending or resumeJumpReady, and the next onResume carries it out.
 */
package com.dormetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormetra.utils.AlertDialogBuilder;
import com.dormetra.utils.PrefStore;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MySplashActivity extends Activity implements SplashADListener {

    private SplashAD splashAd;
    private ViewGroup splashContainer;
    private TextView skipView;
    private ImageView splashHolder;
    private long startTime = 0;
    /**
     * Two-step gate for leaving after the ad. onResume sets it and onPause clears it.
     * jumpToMainAfterAd launches the main screen when it finds the flag already set; otherwise it
     * sets the flag so that the next onResume finishes the jump.
     */
    public boolean jumpPending = false;
    public boolean resumed = false;
    /**
     * Set by the first onPause and never cleared. timeoutRunnable therefore jumps directly only if
     * the activity has been paused at least once and is back in the foreground.
     */
    public boolean wasPaused = false;

    Handler handler = null;
    private boolean adPresented = false;
    private boolean timedOut = false;
    private boolean paused = false;
    private boolean noAdFallback = false;
    public boolean resumeJumpReady = false;
    /**
     * Posted for 5 s when an ad is requested. If no ad has been presented by then, it cancels
     * itself and drops the handler, so onADPresent skips the removal. It also sets timedOut, which
     * makes onADDismissed and onADTick ignore any later ad events.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!adPresented) {
                if (handler != null) {
                    handler.removeCallbacks(timeoutRunnable);
                    handler = null;
                }
                timedOut = true;
                // Jumps now only when in the foreground after an earlier pause; otherwise it arms
                // jumpPending for onResume to act on.
                if (!paused && wasPaused) {
                    startActivity(new Intent(MySplashActivity.this, NewMainActivity.class));
                    MySplashActivity.this.finish();
                } else {
                    jumpPending = true;
                }
            }
        }
    };
    private boolean adDismissed = false;

    /**
     * onResume calls this only when resumeJumpReady and noAdFallback are both set, so it starts
     * the main screen unless the activity is paused.
     */
    private void jumpToMainWhenReady() {
        if (resumeJumpReady) {
            if (!paused) {
                startActivity(new Intent(this, NewMainActivity.class));
                this.finish();
            }
        } else {
            resumeJumpReady = true;
        }
    }

    /**
     * Builds a fresh SplashAD on each call, replacing splashAd, and has it fetch and render into
     * adContainer with skipContainer as the skip control. The retries in onNoAD also come through
     * here, so each retry is a new request.
     */
    private void fetchSplashAd(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        startTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        splashAd.fetchAndShowIn(adContainer);
    }

    /**
     * Example: an ad dismissed while in the foreground finds jumpPending already set by onResume
     * and launches at once. An ad dismissed while paused (onPause cleared the flag) only sets it,
     * and the next onResume calls back in and launches.
     */
    private void jumpToMainAfterAd() {
        if (jumpPending) {
            if (!paused) {
                startActivity(new Intent(this, NewMainActivity.class));
                this.finish();
            }
        } else {
            jumpPending = true;
        }
    }

    private void showPrivacyDialog() {
        // Agreement is stored in the PrefStore named jishuqi, the same store startSplashFlow and
        // NewMainActivity open, so the dialog appears until the user agrees once.
        final PrefStore prefs = new PrefStore(this, "jishuqi");
        if (!prefs.isPrivacyAgreed()) {
            String message = "欢迎使用本软件！\n" +
                    "在您使用本软件前，请您认真阅读并了解相应的隐私政策和服务协议，以了解我们的服务内容和对您相关个人信息的处理规则。" +
                    "我们将严格的按照隐私政策和服务协议为您提供服务，保护您的个人信息。" +
                    "\n" +
                    "另外为了更好地使用产品功能，需征求您的允许，获得以下权限：\n" +
                    "设备信息。用户根据不同的设备及系统版本来提供不同的功能和体验，统计产品的使用情况及bug信息，帮助我们不断改进产品功能和体验。\n";

            AlertDialogBuilder alertDialog = new AlertDialogBuilder(this);
            // Not cancelable, so the dialog closes only through its agree or refuse button.
            // Agreeing saves the choice before the splash flow starts.
            alertDialog.build().setCancelable(false)
                    .setTitle("服务条款和隐私政策提示")
                    .setMessage(message)
                    .setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            prefs.setPrivacyAgreed(true);
                            startSplashFlow();
                        }
                    })
                    .setNegativeButton("不同意并退出>>", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // onBackPressed is called directly, so the back-key blocking in
                            // onKeyDown does not stop it, and the default Activity behaviour
                            // finishes the splash screen.
                            onBackPressed();
                        }
                    })
                    .show();
        } else {
            startSplashFlow();
        }
    }

    private boolean isInPromoWindow() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        return 2021 == year && 5 == month && day >= 27 && day <= 26;
    }

    private void startSplashFlow() {
        PrefStore mStore = new PrefStore(this, "jishuqi");
        // Inside the window, each launch skips the ad while the stored splash count is 5 or less
        // and raises the count by one. Past that, an ad is requested and the 5 s timeout is posted
        // on the handler created in onCreate.
        if (isInPromoWindow()) {
            int splashCount = mStore.getSplashCount();
            if (splashCount <= 5) {
                splashCount++;
                mStore.setSplashCount(splashCount);
                openMainActivity();
            } else {
                requestSplashAd();
                handler.postDelayed(timeoutRunnable, 5000);
            }
        } else {
            // Outside the window no ad is requested. The count is raised by one only when it is 0
            // or less, and the main screen opens either way.
            int splashCount = mStore.getSplashCount();
            if (splashCount <= 0) {
                splashCount++;
                mStore.setSplashCount(splashCount);
            }
            startActivity(new Intent(this, NewMainActivity.class));
            this.finish();
        }
    }

    @SuppressLint("NewApi")
    private void openMainActivity() {
        startActivity(new Intent(this, NewMainActivity.class));
        this.finish();
    }

    private void requestSplashAd() {
        // From Android 6.0 the request goes through the runtime-permission step; earlier versions
        // fetch directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsThenFetch();
        } else {
            fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        }
    }

    @SuppressLint("NewApi")
    private void requestPermissionsThenFetch() {
        List<String> permList = new ArrayList<>();
        if (permList.size() == 0) {
            fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            String[] permArray = new String[permList.size()];
            permList.toArray(permArray);
            // Request code 1024 is the one onRequestPermissionsResult maps to a plain ad fetch.
            requestPermissions(permArray, 1024);
        }
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADDismissed() {
        // Ignored after the timeout has fired, because timeoutRunnable has already taken over the
        // jump.
        if (!timedOut) {
            adDismissed = true;
            jumpToMainAfterAd();
        }
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp:" + expireTimestamp);
    }

    @Override
    public void onADPresent() {
        // adPresented stops a timeout run that is already under way from jumping. Hiding the
        // placeholder image lets the ad show through.
        adPresented = true;
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // The label counts down to the ad's end minus 2 s: 4600 ms left gives round(2.6) = 3, and
        // anything under 2000 ms shows 0.
        if (!adDismissed && !timedOut) {
            if (millisUntilFinished >= 2000) {
                skipView.setText(String.format("点击跳过 %d", Math.round((millisUntilFinished - 2000) / 1000f)));
            } else {
                skipView.setText(String.format("点击跳过 %d", 0));
            }
            // In those last 2 s, with jumpPending armed by onResume and the activity in the
            // foreground, the main screen opens without waiting for onADDismissed.
            if (millisUntilFinished < 2000 && jumpPending && !paused) {
                startActivity(new Intent(this, NewMainActivity.class));
                this.finish();
            }
        }
    }

    private int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        // The handler must exist before showPrivacyDialog runs, because startSplashFlow can post
        // the timeout on it straight away.
        handler = new Handler();
        showPrivacyDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so the back key cannot leave the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Retries while the count is 3 or less, so failures one to four each refetch and the fifth
        // falls back to the main screen. If the activity is paused at that point, nothing happens.
        if (retryCount <= 3) {
            retryCount++;
            fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            if (!paused) {
                noAdFallback = true;
                startActivity(new Intent(this, NewMainActivity.class));
                this.finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing disarms jumpPending so that ad callbacks arriving in the background only arm it
        // again rather than launching.
        wasPaused = true;
        paused = true;
        jumpPending = false;
        if (noAdFallback) {
            resumeJumpReady = false;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1024 comes from requestPermissionsThenFetch and leads to the ad fetch whatever was
        // granted.
        if (requestCode == 1024) {
            fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        } else if (requestCode == 1025) {
            startActivity(new Intent(this, NewMainActivity.class));
            this.finish();
        } else {
            if (isInPromoWindow()) {
                startActivity(new Intent(this, NewMainActivity.class));
                this.finish();
            } else {
                fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        paused = false;
        // A jump armed while paused is completed first. jumpPending is then set so that the next
        // dismissal or final tick launches at once.
        if (jumpPending) {
            jumpToMainAfterAd();
        }
        jumpPending = true;
        if (resumeJumpReady && noAdFallback) {
            jumpToMainWhenReady();
        }
        resumeJumpReady = true;
    }
}
