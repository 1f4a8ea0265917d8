/*
 * Query-string fragments, each starting with "&" for appending after existing parameters, plus an
 * integer code.
 */
package com.huawei.it.xinsheng.app.search.config;

public class Constants {

    public final static String HTTP_SEARCH_CARD_CONTENT = "&key=";

    public final static String HTTP_SEARCH_MASK_NAME = "&maskName=";

    public final static int PAPER_HIGH_SEARCH_CODE = 10;
}
