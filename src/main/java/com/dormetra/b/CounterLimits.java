/*
 * Gives the character limit for typed counter values: one less than the length of
 * Counter.MAX_VALUE's decimal string.
 */
package com.dormetra.b;

import com.dormetra.Counter;

public class CounterLimits {
    private static final String TAG = CounterLimits.class.getSimpleName();


    /**
     * Counter.MAX_VALUE (999999999) has 9 digits, so this returns 8.
     */
    public static int getMaxDigits() {
        return String.valueOf(Counter.MAX_VALUE).length() - 1;
    }
}
