package com.huawei.it.xinsheng.lib.publics.publics.manager.hwa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the app's analytics manager: the analytics service is not part of this project, so
 * events, page views and data changes are only recorded in memory, in the order they happen, and
 * nothing is sent.
 */
public class HwaManager {

    private static final HwaManager INSTANCE = new HwaManager();

    private final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static HwaManager get() {
        return INSTANCE;
    }

    public void performEvent(int moduleRes, int eventRes, String value, String... params) {
        record("event", moduleRes, String.valueOf(eventRes), value, params);
    }

    public void performEvent(int moduleRes, String event, String value, String... params) {
        record("event", moduleRes, event, value, params);
    }

    public void performPv(int moduleRes, String... params) {
        record("pv", moduleRes, null, null, params);
    }

    public void changeData(int moduleRes, String value, String... params) {
        record("data", moduleRes, null, value, params);
    }

    private void record(String kind, int moduleRes, String event, String value, String[] params) {
        records.add(kind + " " + moduleRes + (event == null ? "" : " " + event)
                + (value == null ? "" : " " + value)
                + (params == null ? "" : " " + Arrays.toString(params)));
    }
}
