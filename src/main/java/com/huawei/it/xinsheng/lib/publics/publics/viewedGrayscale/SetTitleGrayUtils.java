package com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale;

import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;

/**
 * Tells whether a list item was viewed before, so that its title can be greyed. The type numbers
 * are 1 forum post, 2 circle post, 3 paper document, 4 video; the views are those recorded in the
 * browsing history (HistoryType).
 */
public class SetTitleGrayUtils {

    private static final SetTitleGrayUtils INSTANCE = new SetTitleGrayUtils();

    public static SetTitleGrayUtils getSetTitleGrayUtils() {
        return INSTANCE;
    }

    public boolean isBrowser(String id, int type) {
        switch (type) {
            case 1:
                return HistoryType.FORUM.isBrowser(id);
            case 2:
                return HistoryType.CIRCLE.isBrowser(id);
            case 3:
                return HistoryType.PAPER.isBrowser(id);
            case 4:
                return HistoryType.VIDEO.isBrowser(id);
            default:
                return false;
        }
    }
}
