/*
 * Binds photo-related circle search hits to rows with an icon, a highlighted title and name, and
 * an upload-time line. The item's type id picks the fields: "4" binds the album name and album
 * mask name under the group image, and "3" binds the title and photo mask name under the photo
 * image. Each bind applies day or night styles and the separator state first, then the content. A
 * click builds an intent for the circle image list with the album and circle details, adds the
 * join state and permission list when CircleInfoManager holds info for the gid, starts it and logs
 * an event.
 */
package com.huawei.it.xinsheng.app.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.lib.publics.app.publics.CircleInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

public class CircleSearchItemPhotosAdapter extends BaseAdapter {
    /**
     * The caller's list, replaced by the constructor and changeData.
     */
    private ArrayList<CircleCenterSearchResult> items = new ArrayList<CircleCenterSearchResult>();
    private Context                     context;
    /**
     * Term highlighted in both title and name; it stays null until setSearch is called.
     */
    private String sSearchContext;

    public CircleSearchItemPhotosAdapter(Context context, ArrayList<CircleCenterSearchResult> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and rebinds attached views.
     */
    public void changeData(ArrayList<CircleCenterSearchResult> results) {
        items = results;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On a row's first bind, its child views are inflated and cached in a tagged holder; later
        // binds reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_search_item_photos_layout, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_circle_search_icon);
            holder.title = (TextView)convertView.findViewById(R.id.tv_circle_search_title);
            holder.name = (TextView)convertView.findViewById(R.id.tv_circle_search_name);
            holder.time = (TextView)convertView.findViewById(R.id.tv_circle_search_time);
            holder.subLineLayout = convertView.findViewById(R.id.ll_item_line);
            holder.subLine = convertView.findViewById(R.id.ll_item_lines);
            holder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Only the last row hides its separator.
        holder.subLineLayout.setVisibility(position == getCount() - 1? View.GONE:View.VISIBLE);
        // Styling comes before content. Each branch sets all three texts, the background and both
        // separator variants, so a recycled row does not keep the other mode's look.
        if(!ModeInfo.isDay()){
            convertView.setBackgroundResource(R.drawable.item_bg_night);
            holder.title.setTextAppearance(context, R.style.xs_list_style_title_n);
            holder.name.setTextAppearance(context, R.style.xs_list_style_small_time_n);
            holder.time.setTextAppearance(context, R.style.xs_list_style_small_time_n);
            holder.subLine.setVisibility(View.GONE);
            holder.subLineNight.setVisibility(View.VISIBLE);
        }else{
            convertView.setBackgroundResource(R.drawable.item_bg_day);
            holder.title.setTextAppearance(context, R.style.xs_list_style_title);
            holder.name.setTextAppearance(context, R.style.xs_list_style_small_time);
            holder.time.setTextAppearance(context, R.style.xs_list_style_small_time);
            holder.subLine.setVisibility(View.VISIBLE);
            holder.subLineNight.setVisibility(View.GONE);
        }
        
        CircleCenterSearchResult circleCenterSearchResult = items.get(position);

        if(null != items && items.size() > 0){
            // Album hit: the group image serves as the icon, and the album name and album mask
            // name fill title and name.
            if(circleCenterSearchResult.getTypeId().equals("4")){
                ImageEngine.get().displayImage(context,holder.icon, circleCenterSearchResult.getGroup_img());
                String str_title=circleCenterSearchResult.getAlbum_name();
                SpannableString sps_title = new SpannableString(str_title);
                // Title and name are highlighted with the same term and colour.
                CommonUtil.heightLight(sSearchContext,str_title, sps_title,Color.parseColor("#fa8c00"));
                holder.title.setText(sps_title);
                String str_name = circleCenterSearchResult.getAlbum_maskName();
                SpannableString sps_name = new SpannableString(str_name);
                CommonUtil.heightLight(sSearchContext,str_name, sps_name,Color.parseColor("#fa8c00"));
                holder.name.setText(sps_name);
            }else if(circleCenterSearchResult.getTypeId().equals("3")){
                ImageEngine.get().displayImage(context,holder.icon, circleCenterSearchResult.getPhoto_img());
                String str_title = circleCenterSearchResult.getTitle();
                SpannableString sps_title = new SpannableString(str_title);
                CommonUtil.heightLight(sSearchContext,str_title, sps_title,Color.parseColor("#fa8c00"));
                holder.title.setText(sps_title);
                String str_name = circleCenterSearchResult.getPhoto_maskName();
                SpannableString sps_name = new SpannableString(str_name);
                CommonUtil.heightLight(sSearchContext,str_name, sps_name,Color.parseColor("#fa8c00"));
                holder.name.setText(sps_name);
            }
            // The time line is the upload_from string, a space, then the distance text that
            // TimeUtils builds from cTime using the "yyyy-MM-dd HH:mm" pattern.
            holder.time.setText(ResourceUtil.getString(R.string.upload_from) + " " + TimeUtils.getDistanceTime(context, circleCenterSearchResult.getcTime(), "yyyy-MM-dd HH:mm"));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ActivitySkipUtils.getCircleImageListTwoIntent(context);
                intent.putExtra("gid", items.get(position).getGid());
                intent.putExtra("gName", items.get(position).getGroup_name());
                intent.putExtra("albumname", items.get(position).getAlbum_name());
                // The album cover extra is always passed as an empty string.
                intent.putExtra("albumcover", "");
                intent.putExtra("albumId", items.get(position).getAlbum_id());
                // Join state and permission list are added only when cached circle info exists for
                // the gid. Otherwise the intent carries only the gid, the circle and album names,
                // the cover and the album id.
                if(null != CircleInfoManager.get().getCircleInfo(items.get(position).getGid())) {
                    intent.putExtra("isjoin", CircleInfoManager.get().getCircleInfo(items.get(position).getGid()).getResult().getInfo().isJoinCircle());
                    intent.putExtra("listPopedom", (Serializable)CircleInfoManager.get().getCircleInfo(items.get(position).getGid()).getResult().getPopedoms());
                }
                context.startActivity(intent);
                // The event is logged after the activity is started, with the row's gid.
                HwaManager.get().performEvent(2047475968, 2047149645, items.get(position).getGid());
            }
        });
        return convertView;
    }

    /**
     * Caches a row's views. The three separator views have the same roles as in the other search
     * adapters: wrapper, day line and night line.
     */
    static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView name;
        TextView time;
        private View subLineLayout, subLine, subLineNight;
    }

    public void setSearch(String sSearchContext){
        this.sSearchContext=sSearchContext;
    }

}
