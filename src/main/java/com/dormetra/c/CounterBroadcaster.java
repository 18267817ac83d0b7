/*
 * Sends broadcasts telling receivers which counter to select; each instance keeps the Context it
 * sends through.
 */
package com.dormetra.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CounterBroadcaster {
    /**
     * This formats to "123.EXTRA_COUNTER_NAME", and receivers must read the counter name under
     * exactly this key.
     */
    public static final String EXTRA_COUNTER_NAME = String.format("%s.EXTRA_COUNTER_NAME", "123");

    private static final String TAG = CounterBroadcaster.class.getSimpleName();

    private final Context context;

    public CounterBroadcaster(Context context) {
        this.context = context;
    }

    private void sendIntent(Intent intent) {
        context.sendBroadcast(intent);
    }


    /**
     * The action comes from BroadcastAction.SELECT_COUNTER, and the intent carries the default
     * category. The log line is written after the send.
     */
    public void broadcastSelection(String counterName) {
        Intent intent = new Intent();
        intent.setAction(BroadcastAction.SELECT_COUNTER.getActionName());
        intent.putExtra(EXTRA_COUNTER_NAME, counterName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        sendIntent(intent);
        Log.d(TAG, String.format("Sending counter selection broadcast [counterName=%s]",
                counterName));
    }

}
