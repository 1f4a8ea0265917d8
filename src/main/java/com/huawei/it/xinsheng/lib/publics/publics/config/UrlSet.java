package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * Fixed URLs of the video module: the class labels and the tag list. Both take no parameters.
 */
public class UrlSet {

    public static String getVideoLabelListUrl() {
        return UrlController.getServerUrl() + "/video/labels?";
    }

    public static String getTagListUrl() {
        return UrlController.getServerUrl() + "/video/tags?";
    }
}
