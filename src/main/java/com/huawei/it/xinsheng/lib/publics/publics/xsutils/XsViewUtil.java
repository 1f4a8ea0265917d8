package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * View helpers shared by the app's lists.
 */
public class XsViewUtil {

    /**
     * The title followed by one flag icon for each non-zero drawable id, each icon as tall as the
     * view's text. A 0 entry means no icon for that slot; with no icon the title is returned as
     * it is. A null title counts as empty.
     */
    public static CharSequence appenXsTitleFlagIcon(Context context, String title, TextView tv, int[] iconRes) {
        SpannableStringBuilder sb = new SpannableStringBuilder(title == null ? "" : title);
        if (iconRes == null) {
            return sb;
        }
        int size = (int) tv.getTextSize();
        for (int res : iconRes) {
            if (res == 0) {
                continue;
            }
            Drawable icon = context.getResources().getDrawable(res, context.getTheme());
            int width = icon.getIntrinsicHeight() > 0 ? size * icon.getIntrinsicWidth() / icon.getIntrinsicHeight() : size;
            icon.setBounds(0, 0, width, size);
            sb.append(' ');
            int start = sb.length();
            sb.append('\uFFFC');
            sb.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
