package com.huawei.it.xinsheng.lib.publics.publics.bean;

/**
 * A downloaded attachment as recorded in the local attachment table.
 */
public class TAttachResult {
    private String path;

    public TAttachResult(String path) {
        this.path = path;
    }

    /** Local path of the downloaded file (it may have been deleted since). */
    public String getPath() {
        return path;
    }
}
