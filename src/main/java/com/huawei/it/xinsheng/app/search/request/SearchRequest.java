/*
 * Starts the search module's network requests. Each method sets the callback's response class to
 * JSONObject and then asks ProtocolEngine for a network protocol bound to the context. It gives
 * that protocol a URL built by SearchUrlSet or UrlSet, registers the same callback as listener and
 * calls loadData. The methods hold no state, and results reach the caller only through the
 * callback. The URL is computed synchronously before loadData, so any exception thrown while
 * building it reaches the caller before a request is started.
 */
package com.huawei.it.xinsheng.app.search.request;

import android.content.Context;

import com.huawei.it.xinsheng.app.search.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search.bean.param.ForumSearchListParam;
import com.huawei.it.xinsheng.app.search.bean.param.VideoSearchListParam;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlSet;

import org.json.JSONObject;

import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * 搜索模块请求
 */
public class SearchRequest {

    /**
     * 圈子群搜索请求
     */
    public static void reqCircleSearchList(Context context, String type, CircleSearchType searchType,
                                           int page, IBaseCall<JSONObject> call) {
        // The response class is set on the callback before it is registered as listener and the
        // load begins; type is passed through unchanged as the URL's type parameter.
        call.setResponseClazz(JSONObject.class);
        ProtocolEngine.get()
                .getNetProtocol(context)
                .setReqUrl(SearchUrlSet.getCircleSearchListUrl(context, type, searchType, page))
                .setListener(call)
                .loadData();
    }

    /**
     * 论坛，帖子，作者，请求
     */
    public static void reqForumSearchList(Context context,
                                          ForumSearchListParam forumSearchListParam,
                                          IBaseCall<JSONObject> call) {
        call.setResponseClazz(JSONObject.class);
        // Only the getters of ForumSearchListParam are read here; SearchUrlSet appends the search
        // type string raw in front of the encoded content, so that string must carry its own query
        // prefix.
        ProtocolEngine.get()
                .getNetProtocol(context)
                .setReqUrl(SearchUrlSet.getForumSearchListUrl(context
                        , forumSearchListParam.getsSearchType()
                        , forumSearchListParam.getsSearchContent()
                        , forumSearchListParam.getPage()
                        , forumSearchListParam.getForumId()
                        , forumSearchListParam.getIstopic()
                        , forumSearchListParam.getOrder()
                        , forumSearchListParam.getcTime()))
                .setListener(call)
                .loadData();
    }

    /**
     * 视频标签请求lable
     */
    public static void reqVideoLable(Context context, IBaseCall<JSONObject> call) {
        call.setResponseClazz(JSONObject.class);
        // The label list and tag list take no parameters and get their URLs from UrlSet rather
        // than SearchUrlSet.
        ProtocolEngine.get()
                .getNetProtocol(context)
                .setReqUrl(UrlSet.getVideoLabelListUrl())
                .setListener(call)
                .loadData();
    }

    /**
     * 视频标签列表请求 video taglist
     */
    public static void reqVideoTagList(Context context, IBaseCall<JSONObject> call) {
        call.setResponseClazz(JSONObject.class);
        ProtocolEngine.get()
                .getNetProtocol(context)
                .setReqUrl(UrlSet.getTagListUrl())
                .setListener(call)
                .loadData();
    }

    /**
     * 视频搜索
     */
    public static void reqVideoSearchList(Context context,
                                          VideoSearchListParam videoSearchListParam,
                                          IBaseCall<JSONObject> call) {
        call.setResponseClazz(JSONObject.class);
        // All seven video parameters are forwarded in the order getVideoListUrl declares them;
        // empty category, label or search values are dropped there.
        ProtocolEngine.get()
                .getNetProtocol(context)
                //获取url
                .setReqUrl(SearchUrlSet.getVideoListUrl(videoSearchListParam.getVideoCateId()
                        , videoSearchListParam.getLabelId()
                        , videoSearchListParam.getSize()
                        , videoSearchListParam.getCurrentPage()
                        , videoSearchListParam.getSearch()
                        , videoSearchListParam.getTimeslot()
                        , videoSearchListParam.getSortType()))
                .setListener(call)
                .loadData();
    }

    /**
     * 报纸搜索列表请求
     */
    public static void reqPaperSearchList(Context context, PaperSearchType pearchType,
                                          int page, int rowCount, IBaseCall<JSONObject> call) {
        call.setResponseClazz(JSONObject.class);
        // page and rowCount become the paper URL's showPage and size parameters.
        ProtocolEngine.get()
                .getNetProtocol(context)
                .setReqUrl(SearchUrlSet.getPaperSearchListUrl(pearchType, page, rowCount))
                .setListener(call)
                .loadData();
    }
}
