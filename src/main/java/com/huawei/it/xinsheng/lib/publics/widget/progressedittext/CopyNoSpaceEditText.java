/*
 * Handles paste itself: the first clipboard item is turned into text, every white space character
 * is removed, and the result replaces the selection. Other menu items and an empty clipboard go to
 * the normal EditText handling.
 */
package com.huawei.it.xinsheng.lib.publics.widget.progressedittext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that drops the white space of pasted text.
 */
public class CopyNoSpaceEditText extends EditText {

    public CopyNoSpaceEditText(Context context) {
        super(context);
    }

    public CopyNoSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                // \s matches spaces, tabs and line breaks, e.g. ab c, a line break, then 12
                // becomes abc12.
                String pasted = text.toString().replaceAll("\\s", "");
                Editable editable = getText();
                // min and max order a backward selection, and -1 (no cursor) becomes 0, so the
                // text then goes in at the start; with no selection, start equals end and nothing
                // is replaced.
                int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
                int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
                editable.replace(start, end, pasted);
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
