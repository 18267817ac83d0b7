package com.dormetra.b;

public class CounterLimits {
    private static final String TAG = CounterLimits.class.getSimpleName();


    /**
     * 999999999 has 9 digits, so this returns 8.
     */
    public static int getMaxDigits() {
        return String.valueOf(999999999).length() - 1;
    }
}
