package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * The display mode, day or night, which picks the colours. Day is the default; the setting is the
 * system property {@code xinsheng.mode}: "night" selects night mode.
 */
public class ModeInfo {

    public static boolean isDay() {
        return !"night".equals(System.getProperty("xinsheng.mode"));
    }
}
