package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog shown while a file uploads. The module only keeps one to dismiss it.
 */
public class UploadProgressDialog extends Dialog {

    public UploadProgressDialog(Context context) {
        super(context);
    }
}
