/*
 * Keeps an in-memory copy of the stored counters that backs the list adapter, and reload refills
 * it from a fresh CounterDao after each change. A selectMode flag decides what a tap does, and
 * reload copies that flag onto each counter so the rows can show checkboxes. Leaving select mode
 * reloads the list, which drops every tick. Counters chosen through the more popup's dialogs reach
 * this screen by broadcast only between onCreate and onDestroy. The active counter's name is kept
 * in PrefStore, and the main screen reads it there on return.
 */
package com.dormetra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.dormetra.a.DeleteDialog;
import com.dormetra.a.EditDialog;
import com.dormetra.c.BroadcastAction;
import com.dormetra.c.CounterBroadcaster;
import com.dormetra.d.CounterDao;
import com.dormetra.utils.PrefStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every counter. A tap makes a counter active and returns to the main screen; a long press
 * enters select mode, where taps tick rows and one button deletes the ticked counters.
 */
public class ItemListActivity extends Activity {
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place rather
     * than replaced.
     */
    private final List<Counter> counters = new ArrayList<>();
    private ItemListAdapter adapter;
    private Button deleteSelectedButton;
    private PrefStore prefs;
    private boolean selectMode = false;

    /** The dialogs announce the counter they select: it becomes active and the list is reloaded. */
    private final BroadcastReceiver selectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            prefs.setActiveCounter(intent.getStringExtra(CounterBroadcaster.EXTRA_COUNTER_NAME));
            reload();
        }
    };

    /**
     * A new DAO is made on each call, and its constructor writes the default counter when the
     * store is empty, so reload always finds at least one counter.
     */
    private CounterDao counterDao() {
        return new CounterDao(this, new CounterBroadcaster(this),
                (String) getResources().getText(R.string.default_counter_name));
    }

    private void reload() {
        counters.clear();
        // Every counter comes back from the store with select mode off and unticked, so the flag
        // is copied onto each one here and all ticks are lost on each reload.
        for (Counter counter : counterDao().getCounters(true)) {
            counter.setSelectMode(selectMode);
            counters.add(counter);
        }
        adapter.notifyDataSetChanged();
    }

    private void setSelectMode(boolean on) {
        selectMode = on;
        deleteSelectedButton.setVisibility(on ? View.VISIBLE : View.GONE);
        reload();
    }

    /** Deletes the ticked counters; the active one is moved to the last counter left if it went. */
    private void deleteSelected() {
        CounterDao counterDao = counterDao();
        for (Counter counter : counters) {
            if (counter.checked) {
                counterDao.deleteCounter(counter.getName(), -1);
            }
        }
        // This covers a deleted active counter and any active name that matches nothing stored.
        // For example, with DEFAULT, A, B and C stored, DEFAULT active and DEFAULT and B ticked, A
        // and C remain and C becomes active.
        if (counterDao.getCounter(prefs.getActiveCounter()) == null) {
            List<Counter> left = counterDao.getCounters(true);
            prefs.setActiveCounter(left.get(left.size() - 1).getName());
        }
        // Leaving select mode also hides the button and reloads, which clears the deleted rows and
        // the ticks.
        setSelectMode(false);
    }

    /** Offers edit and delete for the counter at this position. */
    public void showMorePopupAt(final int position, final String name) {
        new AlertDialog.Builder(this).setTitle(name)
                .setItems(R.array.more_actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 of more_actions edits and any other item deletes; the edit dialog
                        // is given the row's current value and its position.
                        if (which == 0) {
                            new EditDialog(ItemListActivity.this, name,
                                    counters.get(position).getValue(), position).build().show();
                        } else {
                            new DeleteDialog(ItemListActivity.this, name).build().show();
                        }
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        // This is the same file name CounterDao opens, so the active name and the records live in
        // one store.
        prefs = new PrefStore(this, "jishuqi");
        adapter = new ItemListAdapter(this, R.layout.item_counter, counters);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Counter counter = counters.get(position);
                if (selectMode) {
                    // In select mode a tap toggles the tick on the in-memory counter only, and
                    // nothing is stored until deleteSelected runs.
                    counter.checked = !counter.checked;
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside select mode the choice is saved before finishing, so the main screen
                    // can read it when it comes back.
                    prefs.setActiveCounter(counter.getName());
                    finish();
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!selectMode) {
                    setSelectMode(true);
                }
                // Returning true consumes the long press, so it does not also count as a tap.
                return true;
            }
        });
        deleteSelectedButton = findViewById(R.id.delete_selected);
        deleteSelectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        IntentFilter filter = new IntentFilter(BroadcastAction.SELECT_COUNTER.getActionName());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // From Android 13 the receiver is registered as not exported, so it takes only broadcasts
        // from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(selectionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(selectionReceiver, filter);
        }
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver stays registered for the whole life of the screen, so this is the only
        // place it is removed.
        unregisterReceiver(selectionReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode, then the screen.
        if (selectMode) {
            setSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }
}
