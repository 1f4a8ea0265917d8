package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

/**
 * Kind of thread; value is the thread type handed to the comment screen.
 */
public enum ThreadType {
    UNKNOWN("0");

    public final String value;

    ThreadType(String value) {
        this.value = value;
    }
}
