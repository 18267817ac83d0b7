/*
 * Wraps one SharedPreferences file named by the caller. It offers typed getters and setters for
 * single settings under fixed keys, and stores the counter list as one JSON string. Every setter
 * writes with apply, so the new value can be read at once in this process while the disk write
 * happens later. Instances opened on the same file name see the same values, which is how the list
 * screen and CounterDao see each other's changes.
 */
package com.dormetra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormetra.Counter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences and its stored counters, kept in one SharedPreferences file.
 */
public class PrefStore {
    /**
     * These are the keys inside the file, and renaming one loses the value stored under the old
     * key.
     */
    private static final String ACTIVE_COUNTER = "active_counter";
    private static final String PRIVACY_AGREED = "privacy_agreed";
    private static final String SPLASH_COUNT = "splash_count";
    private static final String SOUND = "sound";
    private static final String SHAKE = "shake";
    private static final String HARDWARE = "hardware";
    private static final String CLICK = "click";
    private static final String KEEP_ON = "keep_on";
    private static final String RECORD_LIST = "record_list";

    private final SharedPreferences prefs;

    public PrefStore(Context context, String file) {
        prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The name of the counter shown on the main screen; "" until one is chosen. */
    public String getActiveCounter() {
        return prefs.getString(ACTIVE_COUNTER, "");
    }

    public void setActiveCounter(String name) {
        prefs.edit().putString(ACTIVE_COUNTER, name).apply();
    }

    public boolean isPrivacyAgreed() {
        return prefs.getBoolean(PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        put(PRIVACY_AGREED, agreed);
    }

    public int getSplashCount() {
        // Reads 0 until setSplashCount is first called.
        return prefs.getInt(SPLASH_COUNT, 0);
    }

    public void setSplashCount(int count) {
        prefs.edit().putInt(SPLASH_COUNT, count).apply();
    }

    public boolean isSound() {
        return prefs.getBoolean(SOUND, false);
    }

    public void setSound(boolean on) {
        put(SOUND, on);
    }

    public boolean isShake() {
        return prefs.getBoolean(SHAKE, false);
    }

    public void setShake(boolean on) {
        put(SHAKE, on);
    }

    public boolean isHardware() {
        return prefs.getBoolean(HARDWARE, false);
    }

    public void setHardware(boolean on) {
        put(HARDWARE, on);
    }

    public boolean isClick() {
        return prefs.getBoolean(CLICK, false);
    }

    public void setClick(boolean on) {
        put(CLICK, on);
    }

    public boolean isKeepOn() {
        // This is the only setting that defaults to on; the other flags read false until they are
        // set.
        return prefs.getBoolean(KEEP_ON, true);
    }

    public void setKeepOn(boolean on) {
        put(KEEP_ON, on);
    }

    /** The stored counters in their stored order, each knowing its position. */
    public List<Counter> getRecordList() {
        List<Counter> counters = new ArrayList<>();
        try {
            // A missing key reads as an empty array and gives an empty list, which CounterDao's
            // constructor takes as the cue to write the default counter.
            JSONArray records = new JSONArray(prefs.getString(RECORD_LIST, "[]"));
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                Counter counter = new Counter(record.getString("name"), record.getInt("value"),
                        record.getLong("time"), false);
                // The index is the counter's position in this read, and CounterDao.deleteCounter
                // removes by it; it matches the stored order only until the list is written again.
                counter.setIndex(i);
                counters.add(counter);
            }
        } catch (JSONException e) {
            // A record that is not an object, or that lacks name, value or time, makes the whole
            // read fail instead of skipping that record.
            throw new IllegalStateException("Unreadable record list", e);
        }
        return counters;
    }

    public void setRecordList(List<Counter> counters) {
        JSONArray records = new JSONArray();
        try {
            for (Counter counter : counters) {
                // Only name, value and time are written, so index, tick and select mode are not
                // kept and come back as defaults on the next read.
                records.put(new JSONObject().put("name", counter.getName())
                        .put("value", counter.getValue()).put("time", counter.getTimestamp()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The whole list replaces the previous string in one write, so callers read the full list,
        // change it and write it all back.
        prefs.edit().putString(RECORD_LIST, records.toString()).apply();
    }
}
