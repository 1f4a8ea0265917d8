/*
 * Binds circle search hits to rows showing the group image, the group name with the search term
 * highlighted, and a summary built from the group's topic and member values. Rows are inflated
 * from a day or night layout, chosen by ModeInfo at inflation time, and reused through ViewHolder.
 * setSearch supplies the term read during binding. Clicking a row opens the circle's content list
 * for its gid and logs an event carrying that gid.
 */
package com.huawei.it.xinsheng.app.search.adapter;

import android.content.Context;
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
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.video.model.CommonGetModel;

import java.util.ArrayList;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.ResourceUtil;

/**
 * 搜索结果中圈子板块Adapter
 *
 */
public class CircleSearchItemCricleAdapter extends BaseAdapter{
	private Context                     context;
	private ArrayList<CircleCenterSearchResult> dataList = new ArrayList<CircleCenterSearchResult>();
	private CommonGetModel               dataModel;
	/**
	 * Term highlighted in group names; it stays null until setSearch is called.
	 */
	private String sSearchContext;

	public CircleSearchItemCricleAdapter(Context context, ArrayList<CircleCenterSearchResult> data) {
		this.context = context;
		dataList = data;
	}

	/**
	 * Replaces the list reference and triggers a rebind of attached views.
	 */
	public void changeData(ArrayList<CircleCenterSearchResult> results) {
		dataList = results;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return dataList.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The layout follows the mode only when a row is first inflated; a recycled row keeps
			// the layout it was created with.
			convertView = LayoutInflater.from(context).inflate((!ModeInfo.isDay()) ? R.layout.circle_icon1_text2_btn1_width__night : R.layout.circle_icon1_text2_btn1_width_, null);
			holder.ll_list_line=convertView.findViewById(R.id.ll_list_line);
			holder.iv_list_left_one=(ImageView)convertView.findViewById(R.id.iv_list_left_one);
			holder.tv_list_title=(TextView)convertView.findViewById(R.id.tv_list_title);
			holder.tv_list_summary=(TextView)convertView.findViewById(R.id.tv_list_summary);
			holder.tv_list_right_one=(TextView)convertView.findViewById(R.id.tv_list_right_one);
			holder.iv_list_right_one=(ImageView)convertView.findViewById(R.id.iv_list_right_one);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the last row hides its separator line; with three groups, position 2 has none.
		holder.ll_list_line.setVisibility(position==getCount()-1?View.GONE:View.VISIBLE);
		CircleCenterSearchResult circleCenterSearchResult=dataList.get(position);
		// In this list the right-side image is always shown and the right-side text is always
		// hidden.
		holder.iv_list_right_one.setVisibility(View.VISIBLE);
		holder.tv_list_right_one.setVisibility(View.GONE);
     if (dataList!=null && dataList.size()>0) {
   
 			holder.iv_list_left_one.setVisibility(View.VISIBLE);
 	     ImageEngine.get().displayImage(context,holder.iv_list_left_one, circleCenterSearchResult.getGroup_img());
 			String str_title=circleCenterSearchResult.getGroup_name();
 			SpannableString sps_title = new SpannableString(str_title);
 			// Highlights matches of the term within the group name using the fixed highlight
 			// colour.
 			CommonUtil.heightLight(sSearchContext,circleCenterSearchResult.getGroup_name(),sps_title,Color.parseColor("#fa8c00"));
 			holder.tv_list_title.setVisibility(View.VISIBLE);
 			holder.tv_list_title.setText(sps_title);
 			// The format string comes from resources and is filled with the topic value first,
 			// then the member value.
 			String sSummaryFormat = ResourceUtil.getString(R.string.search_result_circle_summftposf);
    	    holder.tv_list_summary.setVisibility(View.VISIBLE);
    	    holder.tv_list_summary.setText(String.format(sSummaryFormat, circleCenterSearchResult.getGroup_topic(), circleCenterSearchResult.getGroup_members()));
    	
 	}
		convertView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
	        	// The item is looked up at click time, so it comes from the list current when the
	        	// row is tapped.
	        	ActivitySkipUtils.circleContentListSkip(context, dataList.get(position).getGid(),dataList.get(position).getGroup_name());
	  			HwaManager.get().performEvent(2047475968, 2047149649, dataList.get(position).getGid());
	        }});
		return convertView;
	}

	static class ViewHolder {
		private View ll_list_line;
		private ImageView iv_list_left_one;
		private TextView tv_list_title;
		private TextView tv_list_summary;
		private TextView tv_list_right_one;
		private ImageView iv_list_right_one;

	}


	public void setSearch(String sSearchContext){
		this.sSearchContext=sSearchContext;
	}
	
}
