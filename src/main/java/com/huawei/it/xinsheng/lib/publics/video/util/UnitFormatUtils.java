package com.huawei.it.xinsheng.lib.publics.video.util;

import java.text.DecimalFormat;

/**
 * Units for display.
 */
public class UnitFormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** A byte count as text with its unit, e.g. 1048576 gives "1 MB", 1300 gives "1.3 KB". */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        int group = Math.min(UNITS.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + UNITS[group];
    }
}
