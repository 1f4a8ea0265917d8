package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * A line of short infos (e.g. a row's view and reply counts), each a text with an optional icon
 * before it.
 */
public class SimpleInfoHodler extends BaseHolder<List<SimpleInfoHodler.SimpleInfobean>> {

    private LinearLayout line;

    public SimpleInfoHodler(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        line = new LinearLayout(mContext);
        line.setOrientation(LinearLayout.HORIZONTAL);
        return line;
    }

    @Override
    protected void refreshView() {
        line.removeAllViews();
        List<SimpleInfobean> infos = getData();
        if (null == infos) {
            return;
        }
        for (SimpleInfobean info : infos) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(12);
            tv.setTextColor(ResourceUtil.getColor(R.color.list_text_secondary));
            tv.setText(info.text);
            if (info.icon != 0) {
                tv.setCompoundDrawablesWithIntrinsicBounds(info.icon, 0, 0, 0);
                tv.setCompoundDrawablePadding(ResourceUtil.dip2px(2));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = ResourceUtil.dip2px(10);
            line.addView(tv, params);
        }
    }

    /** One info: an icon (a drawable id, 0 for none) and its text. */
    public static class SimpleInfobean {
        public final int icon;
        public final String text;

        public SimpleInfobean(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }

        /** The infos from pairs of icon and text, e.g. {0, "12 views"} gives one info without icon. */
        public static List<SimpleInfobean> createList(Object... objs) {
            List<SimpleInfobean> list = new ArrayList<SimpleInfobean>();
            for (int i = 0; i + 1 < objs.length; i += 2) {
                list.add(new SimpleInfobean((Integer) objs[i], String.valueOf(objs[i + 1])));
            }
            return list;
        }
    }
}
