/*
 * Builds SQL selection strings for the search history table by concatenating column names with the
 * given user id or content. The user-scoped builders reuse getSearchByUid, so their output ends
 * with its descending createDate ordering.
 */
package com.huawei.it.xinsheng.app.search.database;

public class SearchSQL {

    public static final String SEARCH_HISTORY_TABLE_NAME = "PaperSearchHistoryTable";

    public static final String USER_ID = "uid";

    public static final String SEARCH_CONTENT = "searchContent";

    public static final String SEARCH_HISTORY_CREAT_TIME = "createDate";

    /**
     * The subquery takes the oldest createDate for that uid, and if the uid has no rows, MIN gives
     * NULL and the equality matches nothing.
     */
    public static String getSearchDeleteEarlistRecode(int uid) {
        String where = "createDate = (select MIN(createDate) from "
                + SearchSQL.SEARCH_HISTORY_TABLE_NAME
                + " where "
                + SearchSQL.USER_ID + " = " + uid + ")";

        return where;
    }

    public static String getSearchIdSelection(int id) {

        String where = "ID=" + id;

        return where;
    }

    /**
     * For uid 7 this yields "(uid = 7) ORDER BY createDate DESC", so the ORDER BY must stay last
     * in any clause it joins.
     */
    public static String getSearchByUid(int uid) {

        String where = "(" + SearchSQL.USER_ID + " = " + uid + ") ORDER BY "
                + SEARCH_HISTORY_CREAT_TIME + " DESC";

        return where;
    }
    public static String delSearchByUid(int uid) {

        String where = "(" + SearchSQL.USER_ID + " = " + uid + ")";

        return where;
    }

    public static String getSearchByContent(String searchContent, int uid) {
        // double any quote so the content stays inside the quoted literal
        String escaped = searchContent == null ? null : searchContent.replace("\"", "\"\"");

        // The result ends in "ORDER BY createDate DESC" from getSearchByUid, so nothing can be
        // appended after it.
        String where = "(" + SearchSQL.SEARCH_CONTENT + " = \"" + escaped
                + "\") and " + getSearchByUid(uid);

        return where;
    }

    /**
     * The "?" is a placeholder, so the caller must pass the content as a bound selection argument.
     */
    public static String getSearchByContent(int uid) {

        String where = "(" + SearchSQL.SEARCH_CONTENT + " =?) and "
                + getSearchByUid(uid);

        return where;
    }
}
