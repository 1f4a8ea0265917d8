package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.BroadcastReceiver;
import android.content.Context;

import z.td.component.constant.Broadcast;
import z.td.component.utils.ResourceUtil;

/**
 * The text size the user picked in the app's settings. The settings screen stores the mode's
 * value under "font_mode" in the shared preferences "xs_config" and sends {@link #ACTION_CHANGED}.
 */
public enum FontMode {
    SMALL(0), NORMAL(1), BIG(2), HUGE(3);

    public static final String PREFS = "xs_config";
    public static final String KEY = "font_mode";
    public static final String ACTION_CHANGED = "font_mode_changed";

    private final int value;

    FontMode(int value) {
        this.value = value;
    }

    /** 0 for the smallest size, counting up. */
    public int getValue() {
        return value;
    }

    /** The mode set now; NORMAL until the user picks one. */
    public static FontMode getFontMode() {
        int stored = ResourceUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(KEY, NORMAL.value);
        for (FontMode mode : values()) {
            if (mode.value == stored) {
                return mode;
            }
        }
        return NORMAL;
    }

    /** The receiver hears every change of the mode until {@link #unListen(BroadcastReceiver)}. */
    public static void listen(BroadcastReceiver receiver) {
        Broadcast.registerReceiver(receiver, ACTION_CHANGED);
    }

    public static void unListen(BroadcastReceiver receiver) {
        Broadcast.unregisterReceiver(receiver);
    }
}
