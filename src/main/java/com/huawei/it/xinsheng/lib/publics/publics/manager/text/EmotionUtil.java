package com.huawei.it.xinsheng.lib.publics.publics.manager.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.huawei.it.xinsheng.lib.publics.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's emoticons: users write them as codes in brackets, e.g. "[smile]"; shown text gets an
 * image in place of each known code.
 */
public class EmotionUtil {
    private static final Pattern CODE = Pattern.compile("\\[[a-z]+\\]");
    private static final Map<String, Integer> FACES = new HashMap<String, Integer>();

    static {
        FACES.put("[smile]", R.drawable.emotion_smile);
        FACES.put("[laugh]", R.drawable.emotion_laugh);
        FACES.put("[sad]", R.drawable.emotion_sad);
    }

    /** The text with an image span over each known emoticon code; null gives empty text. */
    public static Spannable handleFaceSpanable(Context context, String text) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // As tall as text of 16sp.
        int size = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
        Matcher m = CODE.matcher(s);
        while (m.find()) {
            Integer res = FACES.get(m.group());
            if (res == null) {
                continue;
            }
            Drawable face = context.getResources().getDrawable(res, context.getTheme());
            face.setBounds(0, 0, size, size);
            s.setSpan(new ImageSpan(face, ImageSpan.ALIGN_BASELINE), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
