/*
 * Highlights every case-insensitive regex match in a piece of text with a foreground colour.
 * getHeightLightSpannable wraps the text in a SpannableString and passes it to heightLight.
 * heightLight compiles the pattern, asks getStartAndEnd for the match offsets and sets one colour
 * span per match. The offsets travel as string values under the START and END keys, so both
 * methods must use the same keys. getIstopic is a separate lookup from a page index to a name.
 */
package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import z.td.component.utils.LogUtil;

public class CommonUtil {
    /**
     * Map keys shared by getStartAndEnd, which writes offsets under them, and heightLight, which
     * reads them back.
     */
    private static final String START = "start";
    private static final String END = "edn";

    /**
     * Maps page 0, 1 and 2 to "topic", "group" and "photo". Any other page gives "topic".
     */
    public static String getIstopic(int currentPage) {
        String istopic = "topic";
        switch (currentPage) {
            case 0:
                istopic = "topic";
                break;
            case 1:
                istopic = "group";
                break;
            case 2:
                istopic = "photo";
                break;
        }
        return istopic;
    }

    /**
     * 希望返回的结果，如文章标题、文章内容、或者评论等
     * 正则表达式  如 "关键字1","关键字2"
     */
    public static void heightLight(String pattern, CharSequence str_all, Spannable sps, int color) {
        // A null pattern leaves the spannable unchanged.
        if (pattern != null) {
            // An invalid regex or an offset outside sps is logged here, and any spans set before
            // the failure stay in place.
            try {
                Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                ArrayList<Map<String, String>> lists = getStartAndEnd(p, str_all);
                for (Map<String, String> str : lists) {
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    // EXCLUSIVE_INCLUSIVE lets text inserted right after a match take the colour
                    // too.
                    sps.setSpan(span, Integer.parseInt(str.get(START)), Integer.parseInt(str.get(END)), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (Exception e) {
                LogUtil.$_sys("---Exception---" + e.getMessage());
            }
        }
    }

    /**
     * Returns every match as string offsets, with the end exclusive. For example, a
     * case-insensitive "ab" over "xAbyab" gives 1..3 and 4..6.
     */
    public static ArrayList<Map<String, String>> getStartAndEnd(Pattern p, CharSequence str_all) {
        ArrayList<Map<String, String>> lists = new ArrayList<Map<String, String>>(0);
        Matcher m = p.matcher(str_all);
        while (m.find()) {
            Map<String, String> map = new HashMap<String, String>(0);
            int start = m.start();
            map.put(START, start + "");
            int end = m.end();
            map.put(END, end + "");
            lists.add(map);
        }
        return lists;
    }

    @NonNull
    public static SpannableString getHeightLightSpannable(String keys, CharSequence showStr) {
        SpannableString spannableString = new SpannableString(showStr);
        // keys is used as a regular expression, so characters such as '.' or '(' are not matched
        // literally.
        CommonUtil.heightLight(keys, showStr, spannableString, Color.parseColor("#fa8c00"));
        return spannableString;
    }
}
