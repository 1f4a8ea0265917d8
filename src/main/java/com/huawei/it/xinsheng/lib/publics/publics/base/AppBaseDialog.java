package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs: a Dialog with the given theme; the caller sets its layout.
 */
public class AppBaseDialog extends Dialog {

    public AppBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
