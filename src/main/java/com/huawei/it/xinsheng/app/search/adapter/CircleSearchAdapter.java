/*
 * Binds circle search hits to list rows. Each row shows a flag-decorated title with the search
 * term highlighted, emoji-parsed content, a board / mask-name / time meta line, a logo and an
 * optional badge. The caller supplies the result list through the constructor or changeData and
 * the term through setSearch; getView reads the term on every bind, so set it before the list is
 * refreshed. getView reuses rows through ViewHolder, setTheme then recolours the row for day or
 * night mode, and a click opens the card detail for the row's tid and logs an event.
 */
package com.huawei.it.xinsheng.app.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.huawei.it.xinsheng.lib.publics.publics.manager.text.EmotionUtil;
import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;

import java.util.ArrayList;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.TimeUtils;

/**
 * 搜索结果ListView的适配器
 * 
 *
 */
public class CircleSearchAdapter extends BaseAdapter {

	private Context                     context;

	/**
	 * Replaced wholesale by the constructor and changeData; the adapter holds the caller's list
	 * reference itself.
	 */
	private ArrayList<CircleCenterSearchResult> items = new ArrayList<CircleCenterSearchResult>();
	/**
	 * Term highlighted in titles; it stays null until setSearch is called.
	 */
	private String sSearchContent;

	public CircleSearchAdapter(Context context, ArrayList<CircleCenterSearchResult> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Swaps in the new list reference and asks attached views to rebind, so rows pick up the new
	 * results and whatever term was set before.
	 */
	public void changeData(ArrayList<CircleCenterSearchResult> results) {
		items = results;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the element's hashCode, not from its position.
		return items.get(position).hashCode();
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// On a row's first bind, its child views are inflated, looked up once and cached in a
		// holder stored as the tag. Recycled rows read the holder back from the tag instead of
		// searching again.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
			holder.ivw_image = (ImageView) convertView.findViewById(com.huawei.it.xinsheng.lib.publics.R
					.id.ivw_image);
			holder.tvw_title = (TextView) convertView.findViewById(com.huawei.it.xinsheng.lib.publics.R
					.id.tvw_title);
			holder.tvw_content = (TextView) convertView.findViewById(com.huawei.it.xinsheng.lib.publics.R
					.id.tvw_content);
			holder.riv_from = (ImageView) convertView.findViewById(com.huawei.it.xinsheng.lib.publics.R
					.id.riv_from);
			holder.tvw_board_name = (TextView) convertView.findViewById(com.huawei.it.xinsheng.lib.publics.R
					.id.tvw_board_name);
			holder.tvw_tip_name = (TextView) convertView.findViewById(com.huawei.it.xinsheng.lib.publics.R
					.id.tvw_tip_name);
			holder.tvw_time = (TextView) convertView.findViewById(com.huawei.it.xinsheng.lib.publics.R
					.id.tvw_time);
             holder.subLineLayout = convertView.findViewById(R.id.ll_item_line);
            holder.subLine = convertView.findViewById(R.id.ll_item_lines);
            holder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (null != items && items.size() > 0) {

			final CircleCenterSearchResult result = items.get(position);
			if (null != result) {
			
			// Two flag slots are passed for the title: a circle icon when hide is "1" and a card
			// icon when isCircleCard is true. Each slot is 0 when its condition fails.
			CharSequence str_title = XsViewUtil.appenXsTitleFlagIcon(context, result.getTitle(), holder.tvw_title, new int[] {result.hide.equals("1") ?
                    com.huawei.it.xinsheng.lib.publics.R.drawable.icon_board_circle_ico_s : 0, result.isCircleCard() ?
                    com.huawei.it.xinsheng.lib.publics.R.drawable.icon_search_circle_card_ico : 0});
			SpannableString sps_title = new SpannableString(str_title);
			// Marks matches of the search term in the flagged title with the fixed highlight
			// colour. The spannable is built from that same flagged text, so match offsets line up
			// with what is shown.
			CommonUtil.heightLight(sSearchContent, str_title, sps_title,Color.parseColor("#fa8c00"));
			holder.tvw_title.setText(sps_title);

			Spannable sps_tvw_content = EmotionUtil.handleFaceSpanable(context, result.getContent()); // 处理表情
			holder.tvw_content.setText(sps_tvw_content);
			String str_tvw_tip_name = result.getGroup_maskName();
			String boardName = result.getGroup_name();
			String time = TimeUtils.getDistanceTime(context, result.getcTime(), "yyyy-MM-dd HH:mm");
			// The meta line is shown when at least one of board name, mask name or time is
			// non-empty. Example: board "A", empty mask name and time "T" give "A", "" and " • T".
			// All three empty hides the three views. Both branches set visibility because a
			// recycled row may carry either state.
			if (TextUtils.isEmpty(boardName) && TextUtils.isEmpty(str_tvw_tip_name) && TextUtils.isEmpty(time)) {
				holder.tvw_board_name.setVisibility(View.GONE);
				holder.tvw_tip_name.setVisibility(View.GONE);
				holder.tvw_time.setVisibility(View.GONE);
			} else {
				holder.tvw_board_name.setVisibility(View.VISIBLE);
				holder.tvw_tip_name.setVisibility(View.VISIBLE);
				holder.tvw_time.setVisibility(View.VISIBLE);
				holder.tvw_board_name.setText(TextUtils.isEmpty(boardName) ? "" : boardName);
				holder.tvw_tip_name.setText(TextUtils.isEmpty(str_tvw_tip_name) ? "" : " • " + str_tvw_tip_name);
				holder.tvw_time.setText(TextUtils.isEmpty(time) ? "" : " • " + time);
			   }
			holder.riv_from.setVisibility(View.VISIBLE);
			ImageEngine.get().displayImage(context, holder.riv_from, result.logo);

			// Badge rule: commend "1" shows the fine icon and wins over dist. Dist "1" alone shows
			// the amazing icon. With neither, the image is hidden.
			boolean dist = result.getDist().equals("1");
			boolean commend = result.getCommend().equals("1");
			if (dist || commend) {
				holder.ivw_image.setVisibility(View.VISIBLE);
				holder.ivw_image.setImageResource(commend ? R.drawable.icon_board_ele_fine : (dist ? R.drawable.icon_board_ele_amazing : 0) );
			} else {
				holder.ivw_image.setVisibility(View.GONE);
			}
			}
		// Hides the separator only on the last row; with five results, only position 4 has no
		// line.
		holder.subLineLayout.setVisibility(position == getCount() - 1? View.GONE:View.VISIBLE);
		// Theme styling runs after the texts are set and resets title, content and meta text
		// styling on every bind.
		setTheme(position, convertView, holder);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				// The item is read when the click happens, so it comes from whatever list
				// changeData last installed. Rows with an empty tid do nothing on click.
				if (!TextUtils.isEmpty(items.get(position).getTid())) {
					ActivitySkipUtils.circleCardDetailSkip(context, items.get(position).getTid(),items.get(position).getGroup_name());
					HwaManager.get().performEvent(2047475968, 2047149582, items.get(position).getTid());
				}
			}
		});
		}
		return convertView;
	}

	/**
	 * Caches a row's child views. subLineLayout wraps the separator; subLine and subLineNight are
	 * its day and night variants, toggled by setTheme.
	 */
	static class ViewHolder {
		private ImageView ivw_image;
		private TextView tvw_title;
		private TextView tvw_content;
		private ImageView riv_from;
		private TextView tvw_board_name;
		private TextView tvw_tip_name;
		private TextView tvw_time;
        private View subLineLayout, subLine, subLineNight;
	}


	public void setSearch(String sSearchContext){
		this.sSearchContent=sSearchContext;
	}





	/**
	 * Applies day or night styling to a bound row. If SetTitleGrayUtils reports the row's tid as
	 * browsed, title and content get a fixed muted colour; otherwise they get the mode's list
	 * styles. The meta texts always get the mode's content style, and only the separator variant
	 * matching the mode stays visible.
	 */
	private void setTheme(int position, View v, ViewHolder holder){
		if (!ModeInfo.isDay()){
			v.setBackgroundResource(R.drawable.item_bg_night);
			if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(items.get(position).getTid(), 2)) {
				holder.tvw_title.setTextColor(context.getResources().getColor(R.color.xs_yellow_6b6860));
				holder.tvw_content.setTextColor(context.getResources().getColor(R.color.xs_yellow_6b6860));
			}else {
				holder.tvw_title.setTextAppearance(context, R.style.xs_list_style_title_n);
				holder.tvw_content.setTextAppearance(context, R.style.xs_list_style_content_n);
			}
			holder.tvw_board_name.setTextAppearance(context, R.style.xs_list_style_content_n);
			holder.tvw_tip_name.setTextAppearance(context, R.style.xs_list_style_content_n);
			holder.tvw_time.setTextAppearance(context, R.style.xs_list_style_content_n);
            holder.subLine.setVisibility(View.GONE);
            holder.subLineNight.setVisibility(View.VISIBLE);
		}else{
			v.setBackgroundResource(R.drawable.item_bg_day);
			if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(items.get(position).getTid(), 2)) {
				holder.tvw_title.setTextColor(context.getResources().getColor(R.color.xs_gray_86888e));
				holder.tvw_content.setTextColor(context.getResources().getColor(R.color.xs_gray_86888e));
			}else {
				holder.tvw_title.setTextAppearance(context, R.style.xs_list_style_title);
				holder.tvw_content.setTextAppearance(context, R.style.xs_list_style_content);
			}
			holder.tvw_board_name.setTextAppearance(context, R.style.xs_list_style_content);
			holder.tvw_tip_name.setTextAppearance(context, R.style.xs_list_style_content);
			holder.tvw_time.setTextAppearance(context, R.style.xs_list_style_content);
            holder.subLine.setVisibility(View.VISIBLE);
            holder.subLineNight.setVisibility(View.GONE);
		}
	}
}
