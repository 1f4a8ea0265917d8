/*
 * Shows a two-button confirm dialog through the single Companion instance. Each public show
 * overload turns its string resources into text and hands them to the private show, which builds
 * and shows an AlertDialog whose OK button calls the listener.
 */
package com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog: a message (and an optional explanation), Cancel and OK. Only OK calls
 * {@link OnQueryListener#onConfirm()}. Shown through {@link #Companion}.
 */
public class QueryDialog {

    /**
     * The only instance, since the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();

    public interface OnQueryListener {
        void onConfirm();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * With one resource the dialog has no title; the text is the message alone.
         */
        public void show(Context context, int msgRes, OnQueryListener listener) {
            show(context, context.getString(msgRes), null, listener);
        }

        /** The message is the dialog's title and the explanation its text. */
        public void show(Context context, int msgRes, int explainRes, OnQueryListener listener) {
            show(context, context.getString(msgRes), context.getString(explainRes), listener);
        }

        private void show(Context context, String msg, String explain, final OnQueryListener listener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (explain == null) {
                builder.setMessage(msg);
            } else {
                builder.setTitle(msg).setMessage(explain);
            }
            // Cancel has no listener, so it only dismisses the dialog; a null listener makes OK do
            // the same.
            builder.setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.onConfirm();
                            }
                        }
                    })
                    .show();
        }
    }
}
