package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * STAND-IN for the signed-in user's mask (nickname): its id is the system property
 * {@code xinsheng.user.maskid} (see {@link UserInfo}); "" for a visitor or when unset.
 */
public class NickInfo {

    public static String getMaskId() {
        return UserInfo.isVisitor() ? "" : System.getProperty("xinsheng.user.maskid", "");
    }
}
