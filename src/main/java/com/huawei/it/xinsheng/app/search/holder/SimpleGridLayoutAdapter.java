/*
 * Binds a list of data beans into text cells for a RecyclerView, showing each bean's name. The
 * cell whose index equals currentPosition gets the selected text color and background, and every
 * other cell gets the normal ones. A value such as -1 matches no cell, so nothing is highlighted.
 * setCurrentPosition only stores the index, so the caller must call notifyDataSetChanged for the
 * change to show.
 */
package com.huawei.it.xinsheng.app.search.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;

import java.util.List;

import z.td.component.holder.base.BaseRecyclerViewAdapter;
import z.td.component.utils.ResourceUtil;

public class SimpleGridLayoutAdapter extends BaseRecyclerViewAdapter<BaseDataBean, SimpleGridLayoutAdapter.SimpleGridItemViewHolder> {
    private int currentPosition;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public SimpleGridLayoutAdapter(Context context, List<BaseDataBean> data, int currentPosition) {
        super(context, 2047017254, data);
        this.currentPosition = currentPosition;
    }

    @Override
    public SimpleGridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are inflated with the parent but not attached (false), which RecyclerView
        // requires; it attaches them itself.
        View itemView = ResourceUtil.inflate(parent.getContext(), mLayoutResId, parent, false);

        return new SimpleGridItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SimpleGridItemViewHolder holder, final int position) {
        // position indexes mData directly, so the list must not shrink between the size report and
        // binding.
        holder.tv_filter.setText(mData.get(position).getName());
        // Both branches set text color and background, so a recycled cell that was once selected
        // is fully reset when it is bound at another position.
        if (currentPosition == position) {
            holder.tv_filter.setTextColor(ResourceUtil.getColor(2047344712));
            holder.tv_filter.setBackgroundResource(2046951657);
        } else {
            holder.tv_filter.setTextColor(ResourceUtil.getColor(2047344705));
            holder.tv_filter.setBackgroundResource(2046952535);
        }
    }

    public class SimpleGridItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_filter;
        public LinearLayout layout;

        public SimpleGridItemViewHolder(View itemView) {
            super(itemView);
            tv_filter = (TextView) itemView.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.tv_filter);
            // This initial color is always replaced in onBindViewHolder before the cell is shown.
            tv_filter.setTextColor(ResourceUtil.getColor(2047344675));
        }
    }
}
