/*
 * Builds the search module's request URLs. Each builder gets a base URL with its fixed parameters
 * from a UrlController format helper, then appends optional parameters as literal "&name=value"
 * text, so appended parts must already be query-safe. Free-text search terms are URL-encoded as
 * UTF-8 first; if encoding throws, the exception is logged and the raw text is used. The class
 * holds no state, and the Context arguments are not read.
 */
package com.huawei.it.xinsheng.app.search.request;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.it.xinsheng.app.search.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;

import java.net.URLEncoder;

import z.td.component.utils.LogUtil;

/**
 * 搜索模块，URL构建
 */
public class SearchUrlSet {

    /**
     * 帖子/群/作者搜索结果
     */
    public static String getSearchResultUrl(String type, String key, String filter_type, String sort, String filter_date,

                                            String filter_nodes, String filter_return, String filter_location) {
        // The eight filters go into the helper's array as alternating name and value entries under
        // mobile/search/common; none of them is encoded here.
        return UrlController.getPHPUrlByFormat("mobile",
                "search",
                "common",
                new String[]{"type", type, "key", key, "filter_type", filter_type, "sort", sort, "filter_date", filter_date,
                        "filter_nodes", filter_nodes, "filter_return", filter_return, "filter_location", filter_location});
    }

    /**
     * 报纸搜索URL
     */
    public static String getPaperSearchListUrl(PaperSearchType pearchType, int pageNum, int size) {
        String jo_str = pearchType.getSearchContent();
        String jo_Author = pearchType.getAuthor();
        try {

            //utf-8编码
            jo_str = URLEncoder.encode(jo_str, "UTF-8");
            jo_Author = URLEncoder.encode(jo_Author, "UTF-8");

        } catch (Exception e) {
            LogUtil.$_sys("---Exception---" + e.getMessage());
        }
        StringBuffer param = new StringBuffer();
        // The author is appended only when searchType is "2"; for example, an author of "a b" adds
        // "&author=a+b" after the formatted URL, since URLEncoder turns spaces into plus signs.
        if ("2".equals(pearchType.getSearchType())) {
            param.append("&author=" + jo_Author);
        }
        // showPage and size are turned into strings by concatenation with an empty string, and the
        // optional author text goes after the whole formatted URL.
        String url = UrlController.getPaperUrlByFormat("searchNewspaper"
                , new String[]{
                        "searchType", pearchType.getSearchType(),
                        "searchScale", pearchType.getSearchScale(),
                        "searchContent", jo_str,
                        "sortId", pearchType.getSortId(),
                        "showPage", "" + pageNum,
                        "size", "" + size
                });
        return url + param.toString();
    }

    /**
     * Shortcut for other mobile/search actions; extendParame follows the same alternating
     * name/value order as the arrays built in this class.
     */
    public static String getSearchPHPUrlByFormat(String act, String... extendParame) {
        return UrlController.getPHPUrlByFormat("mobile", "search", act, extendParame);
    }

    /**
     * 圈子搜索URL
     */
    public static String getCircleSearchListUrl(Context content,
                                                String type,
                                                CircleSearchType searchType, int pageNum) {
        String jo_str = searchType.getSearchContent();
        try {
            jo_str = URLEncoder.encode(jo_str, "UTF-8");
        } catch (Exception e) {
            LogUtil.$_sys("---Exception---" + e.getMessage());
        }
        StringBuffer param = new StringBuffer();
        // Search type "0" sends the text as key and "1" as maskName; any other type sends no
        // search text at all.
        if (searchType.getSearchType().equals("0")) {
            param.append("&key=" + jo_str);
        } else if (searchType.getSearchType().equals("1")) {
            param.append("&maskName=" + jo_str);
        }

        // gid is appended for every value except the exact empty string, and it is not encoded.
        if (!"".equals(searchType.getGid())) {
            param.append("&gid=" + searchType.getGid());
        }

        // order and cTime are trimmed before use, so leading or trailing spaces from the type
        // object never reach the URL.
        String url = UrlController.getPHPUrlByFormat("mobile", "search", "group",
                new String[]{"p", "" + pageNum, "type", type, "order", searchType.getOrder().trim(),
                        "cTime", searchType.getcTime().trim()});
        if (!TextUtils.isEmpty(param.toString())) {
            url += param.toString();
        }
        return url;
    }

    /**
     * 论坛搜索URL
     */
    public static String getForumSearchListUrl(Context content, String sSearchType, String sSearchContent, int pageNum, String forumId, String istopic, String order, String cTime) {
        // Null content becomes an empty string before encoding.
        String jo_str = TextUtils.isEmpty(sSearchContent) ? "" : sSearchContent;
        try {
            jo_str = URLEncoder.encode(jo_str, "UTF-8");
        } catch (Exception e) {
            LogUtil.$_sys("---Exception---" + e.getMessage());
        }
        // sSearchType is appended raw right before the encoded text, so for a well-formed query it
        // holds the leading &, the name and the =; with "&key=" and text "a b" the URL gains
        // "&key=a+b" after p.
        StringBuffer param = new StringBuffer();
        //type 必填
        param.append(sSearchType).append(jo_str);
        //根据不同参数，组装URL参数
        if (!TextUtils.isEmpty(istopic)) {
            param.append("&istopic=" + istopic);
        }
        if (!TextUtils.isEmpty(forumId)) {
            param.append("&forum=" + forumId);
        }
        if (!TextUtils.isEmpty(order)) {
            param.append("&order=" + order);
        }
        if (!TextUtils.isEmpty(cTime)) {
            param.append("&cTime=" + cTime);
        }

        String url = UrlController.getPHPUrlByFormat("mobile", "search", "index",
                new String[]{"p", "" + pageNum});
        // param is empty only when the type and content are both empty and no optional value is
        // set.
        if (!param.toString().isEmpty()) {
            url += param.toString();
        }
        return url;
    }

    /**
     * 视频搜索URL
     */
    public static String getVideoListUrl(String videoCateId, String labelId, int size,
                                         int currentPage, String search, String timeslot,
                                         String sortType) {
        // timeslot and sortType always go into the base URL, even when empty, while category,
        // label and search are appended only when non-empty.
        String url = UrlController.getVideoUrlByFormat("IntegrationVideoServlet",
                "doQueryBaseInfoListInterface",
                new String[]{"size", "" + size, "currentPage", "" + currentPage,
                        "timeslot", timeslot, "sortType", sortType});
        StringBuffer params = new StringBuffer();
        if (!TextUtils.isEmpty(videoCateId)) {
            params.append("&videoCateId=" + videoCateId);
        }
        if (!TextUtils.isEmpty(labelId)) {
            params.append("&labelId=" + labelId);
        }
        // Search text is encoded only when present; for example, labelId "3" and search "a b" add
        // "&labelId=3&search=a+b".
        if (!TextUtils.isEmpty(search)) {
            try {
                search = URLEncoder.encode(search, "UTF-8");
            } catch (Exception e) {
                LogUtil.$_sys("---Exception---" + e.getMessage());
            }
            params.append("&search=" + search);
        }
        url += params.toString();
        return url;
    }
}
