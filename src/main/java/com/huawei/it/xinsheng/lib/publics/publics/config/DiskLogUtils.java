package com.huawei.it.xinsheng.lib.publics.publics.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

/**
 * The app's log on disk: errors worth keeping are appended to log/disk_log.txt in the app's
 * files folder.
 */
public class DiskLogUtils {

    /** Appends the time and the stack trace of the error to the disk log. */
    public static synchronized void write(Throwable e) {
        File dir = new File(ResourceUtil.getContext().getFilesDir(), "log");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "disk_log.txt"), true))) {
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            e.printStackTrace(out);
        } catch (IOException io) {
            LogUtil.$_sys("---Exception---" + io.getMessage());
        }
    }
}
