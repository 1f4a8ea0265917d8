package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

/**
 * Where a thread comes from; value is the sync type handed to the thread screen.
 */
public enum ThreadSource {
    GROUP("2");

    public final String value;

    ThreadSource(String value) {
        this.value = value;
    }
}
