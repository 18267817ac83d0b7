/*
 * Shows a dialog for creating a counter from a typed name and an optional integer value. build()
 * inflates the shared edit layout, limits the value field's length and wires the Add button, and
 * show() must come after build(), since dialog is only set there. On Add, the name is trimmed and
 * checked against existing counters, and the value is parsed, with blank meaning 0. saveCounter
 * then stores the counter through a fresh CounterDao and broadcasts its selection. Every rejected
 * input ends with a toast and nothing is saved.
 */
package com.dormetra.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.Toast;

import com.dormetra.Counter;
import com.dormetra.R;
import com.dormetra.b.CounterLimits;
import com.dormetra.c.CounterBroadcaster;
import com.dormetra.d.CounterDao;
import com.dormetra.utils.CommonUtils;

import java.util.List;
import java.util.Objects;

public class AddDialog {
    public static final String TAG = AddDialog.class.getSimpleName();
    private Context context;
    private Dialog dialog;
    /**
     * 屏幕宽高
     */
    private Display display;

    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private boolean flag4 = false;


    /**
     * Only looks up the default display through the window service; no dialog exists yet, so
     * build() is still required before show().
     */
    public AddDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Builds the counter with the current timestamp from CommonUtils and false as its last
     * argument, then adds it through a new CounterDao with -1 and false. The DAO receives the
     * localized default counter name from resources. The selection broadcast runs only after
     * addCounter returns, so listeners are told to switch to the name that was just added.
     */
    private void saveCounter(String counterName, int value) {
        long timestamp = CommonUtils.getTimestamp();
        CounterBroadcaster counterBroadcaster = new CounterBroadcaster(context);
        CounterDao counterDao = new CounterDao(context, counterBroadcaster,
                (String) context.getResources().getText(R.string.default_counter_name));

        int tempPosition = -1;
        Counter counter = new Counter(counterName, value, timestamp, false);
        counterDao.addCounter(counter, tempPosition, false);
        counterBroadcaster.broadcastSelection(counterName);

    }

    /**
     * Must run before show(). It returns this so calls can chain, as in new
     * AddDialog(ctx).build().show().
     */
    public AddDialog  build() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);

        final EditText edName = view.findViewById(R.id.edit_name);
        final EditText edValue = view.findViewById(R.id.edit_value);

        // The length filter counts every character, a sign included. With getMaxDigits() returning
        // 8, the field takes "12345678", but a negative value can have at most seven digits, as in
        // "-1234567".
        edValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CounterLimits.getMaxDigits())});



        dialog = new AlertDialog.Builder(context).setView(view)
                .setTitle(context.getString(R.string.dialog_add_title))
                .setPositiveButton(context.getResources().getText(R.string.dialog_button_add),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Spaces are trimmed before both the empty check and the duplicate
                                // check, so " a " and "a" are the same name.
                                String name = edName.getText().toString().trim();
                                if (!name.isEmpty()) {
                                    CounterBroadcaster counterBroadcaster = new CounterBroadcaster(context);
                                    CounterDao counterDao = new CounterDao(context, counterBroadcaster,
                                            (String) context.getResources().getText(R.string.default_counter_name));

                                    // Compares against every stored counter with case-sensitive
                                    // equals. On a match it shows an already-exists toast and
                                    // returns; the dialog still closes, and nothing is saved.
                                    List<Counter> counters = counterDao.getCounters(true);
                                    for(Counter counter:counters){
                                        String counterName = counter.getName();
                                        if(counterName.equals(name)){
                                            CommonUtils.showToast(context, name+"已存在，请换名重试。");
                                            return;
                                        }
                                    }

                                    String   value = edValue.getText().toString().trim();
                                    // A blank value field is accepted and stores 0.
                                    int intValue = 0;

                                    if (!value.isEmpty()) {

                                        // A lone sign would also fail parseInt; it is caught here
                                        // only so it gets its own invalid-number message.
                                        if (value.equals("+") || value.equals("-")) {
                                            Toast.makeText(context,
                                                    value + "不是有效的数值，请输入正确的数值！",
                                                    Toast.LENGTH_SHORT).show();
                                            return ;
                                        }
                                        // parseInt accepts an optional leading sign, so "+5" gives
                                        // 5. Text outside the int range also throws here.
                                        try {
                                            // If parsing fails, a toast is shown and nothing is
                                            // saved.
                                            intValue = Integer.parseInt(value);
                                        } catch (NumberFormatException nfe) {
                                            Log.w(TAG, "Unable to parse new value", nfe);
                                            Toast.makeText(context,
                                                    context.getResources().getText(R.string.toast_unable_to_modify),
                                                    Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    saveCounter(name, intValue);

                                } else {
                                    // Reached when the name is empty after trimming, including
                                    // input made only of spaces.
                                    Toast.makeText(context, context.getResources().getText(R.string.toast_no_name_message),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton(context.getResources().getText(R.string.dialog_button_cancel), null).create();


        // Touching outside closes the dialog without saving, just like Cancel.
        dialog.setCanceledOnTouchOutside(true);

        // The window exists only after create(), so its size is set afterwards. requireNonNull
        // throws if there is no window. The width fills the screen and the height wraps the
        // content.
        Objects.requireNonNull(dialog.getWindow()).setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }


}
