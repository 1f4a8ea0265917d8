package com.huawei.it.xinsheng.lib.publics.app.publics;

/**
 * The app's configuration values, read through the static forms or through {@link #Companion}.
 * They are settings (system properties): {@code xinsheng.config.adminBoardId}, the id of the
 * board that is the parent of the "same city" boards, and {@code xinsheng.config.customKeyword},
 * the configured search keyword shown as the hint; each "" when unset.
 */
public class ConfigInfoManager {

    public static final Companion Companion = new Companion();

    public static String getAdminBoardId() {
        return Companion.getAdminBoardId();
    }

    public static String getCustomKeyword() {
        return Companion.getCustomKeyword();
    }

    public static final class Companion {

        private Companion() {
        }

        public String getAdminBoardId() {
            return System.getProperty("xinsheng.config.adminBoardId", "");
        }

        public String getCustomKeyword() {
            return System.getProperty("xinsheng.config.customKeyword", "");
        }
    }
}
