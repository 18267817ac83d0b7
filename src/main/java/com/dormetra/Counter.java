package com.dormetra;

import com.dormetra.b.a.LimitExceededException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A named count. Its value stays within the limits that NewMainActivity.updateViews shows:
 * from MIN_VALUE up to MAX_VALUE.
 */
public class Counter {
    /**
     * Both limits print nine characters wide: nine digits at the top, a minus sign and eight
     * digits at the bottom.
     */
    public static final int MAX_VALUE = 999999999;
    public static final int MIN_VALUE = -99999999;

    private String name;
    private int value;
    private final long timestamp;
    private boolean selectMode;
    /**
     * Only as fresh as the read that set it; any insert or delete in the store after that read
     * makes it stale.
     */
    private int index;
    /** Ticked in the list's select mode. */
    public boolean checked;

    /**
     * The value is taken unchecked here; only setValue enforces the limits.
     */
    public Counter(String name, int value, long timestamp, boolean selectMode) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.selectMode = selectMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Refuses a value outside the limits and keeps the old one.
     */
    public void setValue(int value) throws LimitExceededException {
        if (value > MAX_VALUE || value < MIN_VALUE) {
            throw new LimitExceededException(value + " is outside " + MIN_VALUE + ".." + MAX_VALUE);
        }
        this.value = value;
    }

    /** Counts up, stopping at MAX_VALUE. */
    public void increment() {
        // At the limit the call is a silent no-op, so counting never throws and never wraps.
        if (value < MAX_VALUE) {
            value++;
        }
    }

    /** Counts down, stopping at MIN_VALUE. */
    public void decrement() {
        if (value > MIN_VALUE) {
            value--;
        }
    }

    public void reset() {
        value = 0;
    }

    /** Position in the stored list, set when the counter is read from it. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** The creation time as the list row shows it. */
    public String getCreateTime() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the time shown
        // follows the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
