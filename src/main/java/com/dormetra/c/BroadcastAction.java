package com.dormetra.c;

public enum BroadcastAction {
    COUNTER_SET_CHANGE,

    SELECT_COUNTER;

    /**
     * Prefixes the constant name, e.g. "com.dormetra.SELECT_COUNTER". Receivers must filter on
     * this exact string.
     */
    public String getActionName() {
        return String.format("%s.%s", "com.dormetra", toString());

    }

}
