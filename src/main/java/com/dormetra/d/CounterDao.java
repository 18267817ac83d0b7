package com.dormetra.d;

import android.content.Context;

import com.dormetra.Counter;
import com.dormetra.c.CounterBroadcaster;
import com.dormetra.utils.CommonUtils;
import com.dormetra.utils.PrefStore;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the counters kept in PrefStore's record list. The list is never empty: a
 * counter with the default name stands in when there is none. Every read is fresh from the store
 * and every write is immediate, so the boolean flags of the callers' calls change nothing here;
 * the broadcaster stays with the callers, who announce their own changes.
 */
public class CounterDao {
    private final PrefStore store;
    private final String defaultName;

    /**
     * Creating a dao on an empty store writes the default counter, so even a caller that only
     * reads causes a write.
     */
    public CounterDao(Context context, CounterBroadcaster broadcaster, String defaultName) {
        this.store = new PrefStore(context, "jishuqi");
        this.defaultName = defaultName;
        if (store.getRecordList().isEmpty()) {
            wipeAll();
        }
    }

    /** The counters in stored order. */
    public List<Counter> getCounters(boolean fresh) {
        return store.getRecordList();
    }

    /** The counter with this name, or null if there is none. */
    public Counter getCounter(String name) {
        // When names repeat, the first match wins; its index is its position in this read.
        for (Counter counter : store.getRecordList()) {
            if (counter.getName().equals(name)) {
                return counter;
            }
        }
        return null;
    }

    /** Inserts the counter at position, or appends it when position is negative. */
    public void addCounter(Counter counter, int position, boolean fresh) {
        List<Counter> counters = store.getRecordList();
        if (position < 0) {
            counters.add(counter);
        } else {
            // A position equal to the size appends; a position beyond the size throws
            // IndexOutOfBoundsException.
            counters.add(position, counter);
        }
        store.setRecordList(counters);
    }

    /** Writes the counter over the one stored at index. */
    public void saveCounter(Counter counter, int index, boolean fresh) {
        List<Counter> counters = store.getRecordList();
        // The index must come from a read made after the last insert or delete, or it throws or
        // overwrites the wrong counter.
        counters.set(index, counter);
        store.setRecordList(counters);
    }

    public void saveCounters(List<Counter> counters) {
        store.setRecordList(counters);
    }

    /**
     * Removes the counter with this name; every caller passes -1 as the position. Deleting the
     * last one leaves the default counter.
     */
    public void deleteCounter(String name, int position) {
        Counter counter = getCounter(name);
        if (counter == null) {
            return;
        }
        List<Counter> counters = store.getRecordList();
        // getIndex returns an int, so this is List.remove(int) and removes by position. The
        // position comes from the read in getCounter, so both reads must see the same store.
        counters.remove(counter.getIndex());
        store.setRecordList(counters);
        // Deleting the last counter writes the default back, so the list is never left empty.
        if (counters.isEmpty()) {
            wipeAll();
        }
    }

    /** Deletes every counter, leaving only the default one at 0. */
    public void wipeAll() {
        // The default gets the current time as its creation time. The singleton list is only
        // iterated by setRecordList.
        store.setRecordList(Collections.singletonList(
                new Counter(defaultName, 0, CommonUtils.getTimestamp(), false)));
    }

    /** One line a counter: name, value, creation time. A name is quoted where it needs it. */
    public String getCsv() {
        StringBuilder csv = new StringBuilder();
        for (Counter counter : store.getRecordList()) {
            String name = counter.getName();
            // Embedded quotes are doubled inside the added quotes, so a"b becomes "a""b". Value
            // and time never contain commas and go out unquoted.
            if (name.contains(",") || name.contains("\"") || name.contains("\n")) {
                name = "\"" + name.replace("\"", "\"\"") + "\"";
            }
            // Every line ends in \n, the last one included.
            csv.append(name).append(',').append(counter.getValue()).append(',')
                    .append(counter.getCreateTime()).append('\n');
        }
        return csv.toString();
    }
}
