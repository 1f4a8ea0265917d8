/*
 * Binds a list of strings to a ListView, with one TextView row per string. The row equal to
 * currTittle takes the selected colour, and the other rows take a day or night colour chosen by
 * dis_mod. changeData and changeTitleColor change state and then call notifyDataSetChanged, so the
 * visible rows rebind.
 */
package com.huawei.it.xinsheng.app.search.view.MtitlePopupWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;

import java.util.ArrayList;
import java.util.List;

import z.td.component.utils.ResourceUtil;

public class SearchPopAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> list = new ArrayList<String>();
	private boolean dis_mod;
	// 用于改变颜色
	private String currTittle = ResourceUtil.getString(R.string.allTitle);

	public SearchPopAdapter(Context mContext, boolean dis_mod, List<String> list) {
		this.mContext = mContext;
		this.dis_mod = dis_mod;
		// Keeps the caller's list reference, so changeData refills the caller's list in place.
		this.list = list;
	}

	/**
	 * 
	 * 改变list
	 * 
	 * @param mList
	 */
	public void changeData(List<String> mList) {
		list.clear();
		list.addAll(mList);
		notifyDataSetChanged();
	}
	/**
	 * 
	 * 改变颜色
	 * 
	 * @param currtittle
	 */
	public void changeTitleColor(String currtittle) {
		this.currTittle = currtittle;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		return (list == null || list.isEmpty()) ? 0 : list.size();
	}

	@Override
	public String getItem(int position) {
		// An empty list yields an empty string, but an out-of-range position on a non-empty list
		// still throws.
		return (list == null || list.isEmpty()) ? "" : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Equal strings produce equal ids.
		return list.get(position).hashCode();
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The night or normal layout is chosen only when a new row is inflated, and recycled
			// rows keep theirs.
			if (!dis_mod) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.search_popupwindow_item_night, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.search_popupwindow_item, null);
			}
			holder.tv_title = (TextView) convertView.findViewById(R.id.popup_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_title.setText(list.get(position));
		// The match is an exact, case-sensitive equals, so a title of "A" highlights only the row
		// "A".
		if (list.get(position).equals(currTittle)) {
			holder.tv_title.setTextColor(mContext.getResources().getColorStateList(R.color.search_popup_intemselected));
		} else {
			if (!dis_mod) {
				holder.tv_title.setTextColor(mContext.getResources().getColorStateList(R.color.tittle_item_color));// item夜间模式
			} else {
				holder.tv_title.setTextColor(mContext.getResources().getColorStateList(R.color.tittle_item_color_jianyue));// item正常模式
			}
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_title;
	}
}
