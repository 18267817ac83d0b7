package com.dormetra.utils;

import android.content.Context;
import android.widget.Toast;

public class CommonUtils {
    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_DELAY = 1000;
    /**
     * Static, so the one-second window is shared by every caller: a tap on one button can block a
     * tap on another.
     */
    private static long lastClickTime;

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for a tap that comes within FAST_CLICK_DELAY of the last one that was let through.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A blocked tap does not move lastClickTime. With taps at 0, 600 and 1200 ms, the first
        // and third pass. The very first call always passes.
        if (now - lastClickTime < FAST_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
