/*
 * Collects the ids and flags for opening a thread's detail screen, then starts it. The
 * constructors fix the thread id and an optional post id, and the chainable setters fill the rest.
 * open packs every value into an Intent extra and hands it to ActivitySkipUtils.start, which adds
 * a new-task flag for a non-Activity context and only logs when the screen is not found.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

/**
 * Stand-in for the parameters of the thread screen of another module (not in this project): open
 * starts an Intent naming that screen and carrying the ids and flags set here.
 */
public class ThreadParams {

    public static final String THREAD_DETAIL = ActivitySkipUtils.TARGET + "ThreadDetail";

    private final String tid;
    private final String pid;
    private String url;
    private String gid;
    private String syncType;
    private boolean skipStorey;
    /**
     * skipHistory starts true, so the extra is sent as true unless setSkipHistory(false) is
     * called; skipStorey starts false.
     */
    private boolean skipHistory = true;

    /**
     * pid defaults to "", not null, so the "pid" extra is always a string.
     */
    public ThreadParams(String tid) {
        this(tid, "");
    }

    public ThreadParams(String tid, String pid) {
        this.tid = tid;
        this.pid = pid;
    }

    /**
     * Each setter returns this so calls chain, e.g. new
     * ThreadParams(tid).setGid(gid).setSyncType(ThreadSource.GROUP.value).open(c).
     */
    public ThreadParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public ThreadParams setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public ThreadParams setSyncType(String syncType) {
        this.syncType = syncType;
        return this;
    }

    public ThreadParams setSkipStorey(boolean skipStorey) {
        this.skipStorey = skipStorey;
        return this;
    }

    public ThreadParams setSkipHistory(boolean skipHistory) {
        this.skipHistory = skipHistory;
        return this;
    }

    /**
     * url, gid and syncType go in as null extras when their setters were never called; nothing is
     * checked before the screen starts.
     */
    public void open(Context c) {
        ActivitySkipUtils.start(c, ActivitySkipUtils.target(c, THREAD_DETAIL).putExtra("tid", tid).putExtra("pid", pid)
                .putExtra("url", url).putExtra("gid", gid).putExtra("syncType", syncType)
                .putExtra("skipStorey", skipStorey).putExtra("skipHistory", skipHistory));
    }
}
