package com.huawei.it.xinsheng.lib.publics.video.util;

import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.FileUtils;

/**
 * File helpers of the video library.
 */
public class FileService {

    /** An Intent that views the file with an app for its type; see FileUtils.openFile. */
    public static Intent openFile(String path) {
        return FileUtils.openFile(path);
    }
}
