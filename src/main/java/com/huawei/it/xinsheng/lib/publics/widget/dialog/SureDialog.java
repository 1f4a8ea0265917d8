package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

/**
 * A confirm dialog: a message, a confirm button and, with two buttons, a cancel button. The
 * listener is told the confirm button as DialogInterface.BUTTON_NEGATIVE and the cancel button as
 * DialogInterface.BUTTON_POSITIVE; it closes the dialog itself. Without a listener a button only
 * closes the dialog.
 */
public class SureDialog extends Dialog {

    SureDialog(Context context) {
        super(context, R.style.dialog_theme);
    }

    public static class Builder {
        private final Context context;
        private int buttonNum = 1;
        private String message;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setButtonNum(int buttonNum) {
            this.buttonNum = buttonNum;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtonClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Makes the dialog and shows it. */
        public Dialog build() {
            final SureDialog dialog = new SureDialog(context);
            dialog.setContentView(R.layout.sure_dialog);
            ((TextView) dialog.findViewById(R.id.sure_dialog_message)).setText(message);
            bind(dialog, dialog.findViewById(R.id.sure_dialog_confirm), DialogInterface.BUTTON_NEGATIVE);
            View cancel = dialog.findViewById(R.id.sure_dialog_cancel);
            cancel.setVisibility(buttonNum >= 2 ? View.VISIBLE : View.GONE);
            bind(dialog, cancel, DialogInterface.BUTTON_POSITIVE);
            dialog.show();
            return dialog;
        }

        private void bind(final SureDialog dialog, View button, final int which) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
