package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * A list row: it wraps the holder of the row's kind (thread, join, file, web ...) and draws a line
 * under it. Its item is a wrapper (see {@link #createIListHoderable(int, Object)}) that carries
 * the holder type and the data the inner holder shows.
 */
public class ListHolder extends BaseHolder<ListHolder.IListHolderable> {

    private LinearLayout container;
    private View line;
    private BaseHolder<?> child;

    public ListHolder(Context context, BaseHolder<?> child) {
        super(context);
        this.child = child;
        container.addView(child.getRootView(), 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected View initView() {
        container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        line = new View(mContext);
        container.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return container;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void refreshView() {
        Object data = getData().getHolderData();
        ((BaseHolder<Object>) child).setData(data);
        boolean closeLine = data instanceof IListItemBaseable && ((IListItemBaseable) data).isCloseLine();
        line.setVisibility(closeLine ? View.GONE : View.VISIBLE);
        line.setBackgroundColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.split_line_day : R.color.split_line_night));
    }

    /** A list item: which holder type draws it, and the data that holder shows. */
    public interface IListHolderable {
        int getHolderType();

        Object getHolderData();
    }

    /** The item for data drawn by the holder of the given type. */
    public static IListHolderable createIListHoderable(int holderType, Object data) {
        return new Item(holderType, data);
    }

    private static class Item implements IListHolderable {
        private final int holderType;
        private final Object data;

        Item(int holderType, Object data) {
            this.holderType = holderType;
            this.data = data;
        }

        @Override
        public int getHolderType() {
            return holderType;
        }

        @Override
        public Object getHolderData() {
            return data;
        }
    }
}
