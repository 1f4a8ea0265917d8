/*
 * Feeds search suggestions into a list view, one row per SearchBean. getView inflates
 * item_auto_search only when no recycled row is passed in, and caches the row's child views in a
 * ViewHolder stored as the row's tag. It then binds the bean: an icon chosen by its type, its name
 * with the search key highlighted, and a text colour picked by day or night mode. The adapter
 * keeps the caller's list reference, so getCount, getItem and getView all read that same list.
 */
package com.huawei.it.xinsheng.app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SearchBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import z.td.component.utils.ResourceUtil;

public class AutoSearchAdapter extends BaseAdapter {
    private Context context;
    private List<SearchBean> datas = new ArrayList<SearchBean>();
    private final String searchKey;
    
    /**
     * Stores the given list itself, replacing the field's initial empty list. datas must not be
     * null, because getCount calls size on it.
     */
    public AutoSearchAdapter(Context context, List<SearchBean> datas, String searchKey){
        this.context = context;
        this.datas = datas;
        this.searchKey = searchKey;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so inflate one and look up its
        // children once; later binds reuse them through the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = ResourceUtil.inflate(context, R.layout.item_auto_search);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_search_icon);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_search_content);
            viewHolder.subLineLayout = convertView.findViewById(R.id.ll_list_line_layout);
            viewHolder.subLine = convertView.findViewById(R.id.auto_search_list_line);
            viewHolder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SearchBean searchBean = datas.get(position);
        // Any type other than exactly "history", null included, gets the common icon. Both
        // branches set an image, so a recycled row never keeps the previous row's icon.
        if("history".equals(searchBean.getType())){
            viewHolder.icon.setImageResource(R.drawable.icon_search_history);
        }else{
            viewHolder.icon.setImageResource(R.drawable.icon_search_common);
        }

        viewHolder.content.setTextColor(ResourceUtil.getColor(
                ModeInfo.isDay() ?
                        R.color.bbs_search_age_item_title_content_day :
                        R.color.bbs_search_age_item_title_content_night));
        // Rebuilt on every bind from the constructor's searchKey and this bean's name.
        viewHolder.content.setText(CommonUtil.getHeightLightSpannable(searchKey, searchBean.getName()));

        // Both line views are reset on every bind, whatever the mode: the day line is shown and
        // the night line is hidden.
        viewHolder.subLine.setVisibility(View.VISIBLE);
        viewHolder.subLineNight.setVisibility(View.GONE);

        return convertView;
    }

    class ViewHolder{
        ImageView icon;
        TextView content;
        View subLineLayout;
        View subLine;
        View subLineNight;
    }

}
