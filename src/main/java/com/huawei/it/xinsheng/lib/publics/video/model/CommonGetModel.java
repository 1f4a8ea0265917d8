package com.huawei.it.xinsheng.lib.publics.video.model;

/**
 * The video library's loader of lists. The module only names the type in fields it never sets.
 */
public class CommonGetModel {
}
