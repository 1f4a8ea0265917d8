package com.huawei.it.xinsheng.lib.publics.request;

import android.content.Context;

import org.json.JSONObject;

import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * Plain requests of the shared library.
 */
public class Requester {

    /** GETs the URL and hands the answer to the call as a JSONObject. */
    public static void reqJson(Context context, String url, IBaseCall<JSONObject> call) {
        call.setResponseClazz(JSONObject.class);
        ProtocolEngine.get().getNetProtocol(context).setReqUrl(url).setListener(call).loadData();
    }
}
