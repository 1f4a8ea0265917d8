package com.huawei.it.xinsheng.lib.publics.publics.history;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import z.td.component.utils.ResourceUtil;

/**
 * Browsing history, one bucket per kind of content. The detail screens of the app record the ids
 * they show in the bucket of their kind (shared preferences "xs_browse_history", one string set
 * per bucket name); lists ask whether an item was already viewed, to grey it.
 */
public enum HistoryType {
    CIRCLE, VIDEO, PAPER, FORUM;

    public static final String PREFS = "xs_browse_history";

    /** True when the item with this id was already viewed. */
    public boolean isBrowser(String id) {
        if (id == null) {
            return false;
        }
        Set<String> ids = ResourceUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getStringSet(name(), Collections.<String>emptySet());
        return ids.contains(id);
    }
}
