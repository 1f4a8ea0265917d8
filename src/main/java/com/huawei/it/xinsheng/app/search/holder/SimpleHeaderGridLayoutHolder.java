/*
 * Shows a header title above a three-column grid of selectable items and reports which item is
 * selected. A tap on a cell goes through the touch listener to setCurrentThemePos. That method
 * stores the index, moves the adapter highlight, redraws the grid and calls itemClickListener with
 * the stored type tag and the index. setViewData replaces both the items and the adapter but does
 * not notify the listener. The type tag is returned unchanged, so one listener can tell several of
 * these holders apart.
 */
package com.huawei.it.xinsheng.app.search.holder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.LayoutManagerFactory;
import com.huawei.it.xinsheng.lib.publics.widget.itemdecoration.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.holder.helper.OnRecyclerItemClickListener;
import z.td.component.utils.ResourceUtil;

public class SimpleHeaderGridLayoutHolder extends BoxBaseHolder {

    private View rootView;
    private TextView headerTitleTv;
    /**
     * -1 matches no grid index, so nothing is highlighted until a tap or setViewData supplies a
     * position.
     */
    private int currentThemePos = -1;
    private RecyclerView gridView;
    private SimpleGridLayoutAdapter adapter;
    private IItemClickListener itemClickListener;
    private int type;

    public SimpleHeaderGridLayoutHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        rootView = inflate(R.layout.simple_header_grid_layout);
        gridView = (RecyclerView) rootView.findViewById(R.id.gridview);
        gridView.setItemAnimator(new DefaultItemAnimator());
        // The grid is kept out of nested scrolling, so it does not scroll on its own inside an
        // enclosing scrolling parent.
        gridView.setNestedScrollingEnabled(false);
        gridView.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(mContext, 3));
        gridView.addItemDecoration(new DividerGridItemDecoration(ResourceUtil.getDrawable(2046952719), (int) ResourceUtil.getDimension(2047213666), (int) ResourceUtil.getDimension(2047213666)));
        headerTitleTv = (TextView) rootView.findViewById(R.id.header_title);
        // An empty adapter lets the grid and setCurrentThemePos work before setViewData provides
        // real items.
        adapter = new SimpleGridLayoutAdapter(mContext, new ArrayList<>(), currentThemePos);
        gridView.setAdapter(adapter);
        initDayOrNight();
        return rootView;
    }

    /**
     * type is opaque here and is only handed back in onItemClick; it can be set at any time before
     * a tap.
     */
    public void setItemClickListener(IItemClickListener itemClickListener, int type) {
        this.itemClickListener = itemClickListener;
        this.type = type;
    }

    /**
     * The listener is called even when position equals the current one, so tapping the selected
     * cell again reports it again. notifyDataSetChanged rebinds every cell, which clears the old
     * highlight.
     */
    public void setCurrentThemePos(int position) {
        currentThemePos = position;
        adapter.setCurrentPosition(position);
        adapter.notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(type, position);
        }
    }

    public void setViewData(String headerTitle, List<BaseDataBean> data, int currentThemePos) {
        this.currentThemePos = currentThemePos;
        headerTitleTv.setText(headerTitle);
        // A fresh adapter is built rather than updating the old one, so any position set earlier
        // on the old adapter is replaced by currentThemePos.
        adapter = new SimpleGridLayoutAdapter(mContext, data, currentThemePos);
        gridView.setAdapter(adapter);
    }

    public int getCurrentThemePos() {
        return currentThemePos;
    }

    private void initDayOrNight() {
        rootView.setBackgroundResource(1191575562);
        headerTitleTv.setTextColor(ResourceUtil.getColor(2047344705));
    }

    @Override
    protected void initListener() {
        super.initListener();

        gridView.addOnItemTouchListener(new OnRecyclerItemClickListener(gridView) {
            @Override
            public boolean onItemClick(RecyclerView.ViewHolder vHolder) {
                // The layout position of the touched view holder is the same index the adapter
                // uses into its data list.
                setCurrentThemePos((vHolder.getLayoutPosition()));
                return true;
            }
        });
    }

    public interface IItemClickListener {
        void onItemClick(int type, int position);
    }

}
