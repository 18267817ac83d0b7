/*
 * Asks for confirmation before deleting the counter named at construction. build() creates an
 * AlertDialog whose Delete button removes that counter through a new CounterDao and shows a
 * success toast with the name. It then broadcasts a selection of a remaining counter. show() must
 * follow build(); Cancel does nothing.
 */
package com.dormetra.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.dormetra.Counter;
import com.dormetra.R;
import com.dormetra.c.CounterBroadcaster;
import com.dormetra.d.CounterDao;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DeleteDialog {
    public static final String TAG = DeleteDialog.class.getSimpleName();
    private Context context;
    private Dialog dialog;
    private String counterName;

    public DeleteDialog(Context context, String counterName) {
        this.context = context;
        this.counterName = counterName;
    }


    /**
     * Must run before show(). setCancelable(false) keeps the back key and outside touches from
     * dismissing it, so only the two buttons close it.
     */
    public DeleteDialog build() {
        dialog = new AlertDialog.Builder(context)
                .setMessage(
                        context.getResources().getText(
                                R.string.dialog_delete_title))
                .setCancelable(false)

                .setPositiveButton(
                        context.getResources().getText(
                                R.string.dialog_button_delete),

                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {

                                CounterBroadcaster counterBroadcaster = new CounterBroadcaster(context);
                                CounterDao counterDao = new CounterDao(context, counterBroadcaster,
                                        (String) context.getResources().getText(R.string.default_counter_name));


                                // Deletion is looked up by the name captured in the constructor,
                                // so the dialog acts on that name even if the list has changed
                                // since it was built.
                                counterDao.deleteCounter(counterName, -1);
                                // The toast text is a format resource, and counterName fills its
                                // placeholder.
                                Toast.makeText(
                                        context,
                                        String.format(((String) context
                                                .getResources()
                                                .getText(
                                                        R.string.toast_delete_success))

                                                , counterName),
                                        Toast.LENGTH_SHORT).show();
                                // Reversing and then taking index 0 selects the last counter in
                                // getCounters(true) order. For example, with [A, B, C] left, C is
                                // selected. get(0) needs at least one counter to remain after the
                                // deletion.
                                List<Counter> counters = counterDao.getCounters(true);
                                Collections.reverse(counters);
                                counterBroadcaster.broadcastSelection(counters.get(0).getName());
                            }
                        })
                .setNegativeButton(context.getResources().getText(R.string.dialog_button_cancel), null)
                .create();

        // Sized after create(), as in the other dialogs: full width, with height wrapping the
        // message.
        Objects.requireNonNull(dialog.getWindow()).setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
