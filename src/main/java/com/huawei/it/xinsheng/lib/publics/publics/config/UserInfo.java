package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * STAND-IN for the app's sign-in: the signed-in user is read from system properties, since the
 * sign-in service is not part of this project.
 * <ul>
 * <li>{@code xinsheng.user.id}: the user id (an int); unset, 0 or not a number means a visitor;</li>
 * <li>{@code xinsheng.user.name}: the user name ("" when unset);</li>
 * <li>{@code xinsheng.user.maskid}: the id of the user's mask (nickname), read by
 * {@link NickInfo}.</li>
 * </ul>
 */
public class UserInfo {

    public static int getUserId() {
        try {
            return Integer.parseInt(System.getProperty("xinsheng.user.id", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getUserName() {
        return isVisitor() ? "" : System.getProperty("xinsheng.user.name", "");
    }

    /** True when no user is signed in (guest login). */
    public static boolean isVisitor() {
        return getUserId() == 0;
    }
}
