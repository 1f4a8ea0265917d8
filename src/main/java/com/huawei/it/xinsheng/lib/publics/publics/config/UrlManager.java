package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * URLs of the mobile PHP interfaces: phpUrlMobile("search", "common", kv) is the same URL as
 * UrlController.getPHPUrlByFormat("mobile", "search", "common", kv).
 */
public class UrlManager {

    public static String phpUrlMobile(String module, String action, String... kv) {
        return UrlController.getPHPUrlByFormat("mobile", module, action, kv);
    }
}
