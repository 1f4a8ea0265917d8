package com.huawei.it.xinsheng.lib.publics.publics.request;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * Requests shared by the app's modules.
 */
public class AppRequest {

    /**
     * Applies to join the circle gid; joined is the state the caller shows ("0" not joined). The
     * answer carries "desc" and result.status: "1" joined, "2" waiting for review.
     */
    public static void reqCircleJoin(Context context, String gid, String joined, IBaseCall<JSONObject> call) {
        Requester.reqJson(context, UrlManager.phpUrlMobile("group", "join", "gid", gid, "joined", joined), call);
    }
}
