/*
 * Shows the counter edit dialog prefilled with one counter's name and value, and applies the
 * changes. The position given at construction indexes the list from getCounters(true), so it must
 * match that list's order when Apply is pressed. On Apply, the name and value are checked as for a
 * new counter, except that the edited counter may keep its own name. The list is then changed in
 * place, saved whole with saveCounters, and the resulting name is broadcast as selected. build()
 * must run before show().
 */
package com.dormetra.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

public class EditDialog {
    public static final String TAG = EditDialog.class.getSimpleName();
    private Context context;
    private Dialog dialog;

    private String counterName;
    private int value;
    private int position;


    /**
     * Values are captured once. The dialog shows them as initial text and never reloads the
     * counter.
     */
    public EditDialog(Context context, String counterName, int value, int position) {
        this.context = context;
        this.counterName = counterName;
        this.value = value;
        this.position = position;

    }

    public EditDialog build() {


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);

        final EditText edName = view.findViewById(R.id.edit_name);
        edName.setText(counterName);

        final EditText edValue = view.findViewById(R.id.edit_value);
        // Shown as its decimal string, for example -42 becomes "-42".
        edValue.setText(String.valueOf(value));

        edValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CounterLimits.getMaxDigits())});

        dialog = new AlertDialog.Builder(context).setView(view)
                .setTitle(context.getString(R.string.dialog_edit_title))
                .setPositiveButton(context.getResources().getText(R.string.dialog_button_apply),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                String name = edName.getText().toString().trim();
                                // Empty after trimming, including input of only spaces, means a
                                // toast and no change.
                                if (name.equals("")) {
                                    Toast.makeText(context, context.getResources().getText(R.string.toast_no_name_message),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    String   value = edValue.getText().toString().trim();
                                    // A blank value field saves 0, so clearing the field resets
                                    // the counter to 0.
                                    int intValue = 0;

                                    if (!value.equals("")) {

                                        // A lone sign would also fail parseInt; it is caught here
                                        // only so it gets its own invalid-number message.
                                        if (value.equals("+") || value.equals("-")) {
                                            Toast.makeText(context,
                                                    value + "不是有效的数值，请输入正确的数值！",
                                                    Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        try {
                                            // A value that cannot be parsed is refused with a
                                            // toast and nothing is saved.
                                            intValue = Integer.parseInt(value);
                                        } catch (NumberFormatException nfe) {
                                            Log.w(TAG, "Unable to parse new value", nfe);
                                            Toast.makeText(context, context.getResources().getText(R.string.toast_unable_to_modify),
                                                    Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    CounterBroadcaster counterBroadcaster = new CounterBroadcaster(context);
                                    CounterDao counterDao = new CounterDao(context, counterBroadcaster,
                                            (String) context.getResources().getText(R.string.default_counter_name));

                                    // Reads the stored list again. The counter at position is the
                                    // one being edited; it must be in range or get throws.
                                    List<Counter> counters = counterDao.getCounters(true);
                                    Counter counter = counters.get(position);
                                    // As in AddDialog, a name that another counter has is refused.
                                    for (int i = 0; i < counters.size(); i++) {
                                        // Skipping index position lets the counter keep its own
                                        // name. With [A, B] and position 0, "B" is refused but "A"
                                        // passes.
                                        if (i != position && counters.get(i).getName().equals(name)) {
                                            CommonUtils.showToast(context, name + "已存在，请换名重试。");
                                            return;
                                        }
                                    }
                                    // The changes go onto the object inside counters, so saving
                                    // that same list stores them.
                                    counter.setName(name);
                                    try {
                                        counter.setValue(intValue);
                                    } catch (Exception e) {
                                    }
                                    // Writes the whole list back, then broadcasts the possibly
                                    // renamed counter so receivers select it under its new name.
                                    counterDao.saveCounters(counters);
                                    counterBroadcaster.broadcastSelection(name);

                                }
                            }
                        }).setNegativeButton(context.getResources().getText(R.string.dialog_button_cancel), null).create();


        // Touching outside closes the dialog without applying changes.
        dialog.setCanceledOnTouchOutside(true);

        // Sized after create(): full width, with height wrapping the content. requireNonNull
        // throws if there is no window.
        Objects.requireNonNull(dialog.getWindow()).setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
