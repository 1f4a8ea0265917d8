/*
 * Shows paged video search results in a pull-to-refresh list. A caller passes the search text,
 * category, label, sort and time slot through doVideoRefresh, which stores them in fields and
 * starts a list refresh. The pull callbacks call LoadVideoData, which builds a request from those
 * fields and the current pageNum. Its response callback fills resultList, which the adapter
 * displays, then advances pageNum and turns pull-up on or off depending on whether a full page
 * came back.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.adapter.SearchResultAdapter;
import com.huawei.it.xinsheng.app.search.bean.VideoListResultObject;
import com.huawei.it.xinsheng.app.search.bean.param.VideoSearchListParam;
import com.huawei.it.xinsheng.app.search.parsers.Parsers;
import com.huawei.it.xinsheng.app.search.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoSortBean;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.NetUtils;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

public class SearchVideoNewFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

	private SearchResultAdapter adapter = null;
	private PullToRefreshListView listView;
	/**
	 * Holds the last parsed response; only its result list is read, to fill resultList and to
	 * decide whether more pages exist.
	 */
	private VideoListResultObject m_obj = null;

	// 请求参数
	private int pageNum = 1;
	/**
	 * Page size sent with each request, and also the threshold below which a returned page is
	 * treated as the last one.
	 */
	private int rowCount = 10;
	private String sSearchContent = null;
	private VideoSortBean mVideoSortBean = new VideoSortBean();
	// 搜索条件部分
	private String videoCateId = null;
	private String labelId = null;
	/**
	 * Passed to the adapter when it is created; the response callback clears or appends to this
	 * same list and then notifies the adapter.
	 */
	private ArrayList<VideoItemObj> resultList = new ArrayList<VideoItemObj>();
	private Context context;
	private String timeslot = "";
	private LinearLayout noDataimg;
    private TextView searchcontent;
	private View rootView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The context is captured here because onCreateView, the network checks and the request
		// all use it.
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.search_fragment_layout,null);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
		noDataimg = (LinearLayout)rootView.findViewById(R.id.no_nodata_img_parent);
		searchcontent = (TextView)rootView.findViewById(R.id.search_content);
		// Both branches disable the scrolling cache and set a zero cache color hint; the night
		// branch also darkens the root view.
		if(!ModeInfo.isDay()){
			listView.setBackgroundResource(R.color.transparent_black);
			listView.getRefreshableView().setScrollingCacheEnabled(false);
			listView.getRefreshableView().setCacheColorHint(0);
			rootView.setBackgroundResource(R.color.transparent_black);
		}else{
			listView.setBackgroundResource(R.color.transparent_white);
			listView.getRefreshableView().setScrollingCacheEnabled(false);
			listView.getRefreshableView().setCacheColorHint(0);
		}
		
		adapter = new SearchResultAdapter((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				resultList,context);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		
		listView.getRefreshableView().setHeaderDividersEnabled(false);
		listView.getRefreshableView().setFooterDividersEnabled(false);
		listView.getRefreshableView().setDivider(ResourceUtil.getDrawable(R.drawable.search_item_divider));
		listView.getRefreshableView().setDividerHeight(0);
		// The parent receives the inner ListView only when it is a NewSearchVideoFragment; other
		// target fragments are ignored.
		final Fragment mParent = this.getTargetFragment();
		if (mParent != null && mParent instanceof NewSearchVideoFragment) {
			((NewSearchVideoFragment) mParent).setScrollView(listView.getRefreshableView());
		}
		
		return rootView;
	}

	/**
	 * Only the start (pull-down) loading layout gets the label: a resource prefix followed by the
	 * time from TimeUtils.
	 */
	private void setUpdateTime() {
		String currentTime = TimeUtils.getUpdateTime();
		listView.getLoadingLayoutProxy(true, false)
				.setLastUpdatedLabel(ResourceUtil.getString(R.string.QdUpdate) + currentTime);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Reports the view through HwaManager, then requests page pageNum with the current filter and
	 * sort fields.
	 */
	private void LoadVideoData() {

		HwaManager.get().changeData(2047475867, mVideoSortBean.getSortTyp() + "", getString(R.string.TypeKey),
				sSearchContent);
		HwaManager.get().performPv(2047475867);

		VideoSearchListParam videoSearchListParam = new VideoSearchListParam();
		
		videoSearchListParam.setVideoCateId(videoCateId);
		videoSearchListParam.setLabelId(labelId);
		videoSearchListParam.setSize(rowCount);
		videoSearchListParam.setCurrentPage(pageNum);
		videoSearchListParam.setSearch(sSearchContent);
		videoSearchListParam.setCurrentSortName(mVideoSortBean.getCateName());
		videoSearchListParam.setTimeslot(timeslot);
		videoSearchListParam.setSortType(mVideoSortBean.getSortTyp());
		
		SearchRequest.reqVideoSearchList(context, videoSearchListParam,new ZBaseCallImpl<JSONObject>() {
			@Override
			public void onResponseClass(@NonNull JSONObject response) {
				super.onResponseClass(response);
				m_obj = Parsers.getVideoListObj(response);
		

				// Page 1 means a new search or a pull-down, so the new page replaces the old
				// results instead of being appended.
				if (pageNum == 1) {
					resultList.clear();
				}
	

				// Items are added only while the list is in a pull-from-start or pull-from-end
				// mode; in any other mode the page is parsed but not shown.
				switch (listView.getCurrentMode()) {

				case PULL_FROM_START:
					resultList.addAll(m_obj.getResultList());
					break;
				case PULL_FROM_END:

					resultList.addAll(m_obj.getResultList());
					break;
				default:
					break;
				}

				// The page counter advances only on success, so a failed request leaves pageNum
				// unchanged and the next pull asks for the same page again.
				pageNum++;// 查询结果成功后方进入

				listView.onRefreshComplete();

				// With rowCount 10, a page of 7 items sets PULL_FROM_START and disables loading
				// more, while a page of 10 sets BOTH.
				if (m_obj.getResultList().size() < rowCount) {// 数据完成，禁止上拉操作
					listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					listView.setMode(PullToRefreshBase.Mode.BOTH);
				}

				// An empty result shows the no-data view with the search text wrapped in quotes.
				if (resultList != null) {
					if (resultList.size() > 0)
						noDataimg.setVisibility(View.GONE);
					else {
						noDataimg.setVisibility(View.VISIBLE);
						searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str,"\" "+sSearchContent+"\" "));
					}
				}
				if (adapter != null) {
					adapter.setSearch(sSearchContent);
					adapter.notifyDataSetChanged();
				}
				
				// pageNum is 2 right after the first page has loaded, so the list jumps back to
				// the top only for fresh results.
				if(pageNum == 2){
					listView.getRefreshableView().setSelection(0);
				}
			}

			@Override
			public void onErrorResponse(int code, @NonNull String msg) {
				super.onErrorResponse(code, msg);
				
				// The refresh indicator is stopped first; the toast then reports no network, the
				// server message, or a generic busy text when the message is empty.
				listView.onRefreshComplete();
				
				if(!NetUtils.isNetworkConnected(context)){
					ToastEngine.$(R.string.NoNetworkTip);
				}else{
					ToastEngine.$((TextUtils.isEmpty(msg))? ResourceUtil.getString(R.string.strSystemBusy) : msg);
				}
			}
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Without a network the refresh ends at once and pageNum is left as it was.
		if(!NetUtils.isNetworkConnected(context)){
			ToastEngine.$(R.string.NoNetworkTip);
			listView.onRefreshComplete();
		}else{
		setUpdateTime();
		pageNum = 1;
		LoadVideoData();
		HwaManager.get().performEvent(2047475867, 2047149730, "1");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(!NetUtils.isNetworkConnected(context)){
			ToastEngine.$(R.string.NoNetworkTip);
			listView.onRefreshComplete();
		}else{
			// Requests the page that pageNum already points to, since the last successful response
			// incremented it.
			LoadVideoData();
			HwaManager.get().performEvent(2047475867, 2047149616, "1");
		}
	}

	/**
	 * listView must already exist, so this should only be called after onCreateView; with empty or
	 * null search text the criteria are stored but nothing is loaded.
	 */
	public void doVideoRefresh(String searchcontent, String videoCateId, String labelId, VideoSortBean sortBean,String timeslot) {		
		this.sSearchContent = searchcontent;
		this.videoCateId = videoCateId;
		this.labelId = labelId;
		this.mVideoSortBean = sortBean;
		this.timeslot = timeslot;
		pageNum = 1;
		
		if(sSearchContent != null && !"".equals(sSearchContent))
			listView.setRefreshing(false);
		
	}
	
	/**
	 * Each view is null-checked, so this can run before the views are created or after the
	 * day/night mode changes.
	 */
	public void setDismode(){
		if(listView != null){
			listView.setBackgroundResource((ModeInfo.isDay())?R.color.transparent_white:R.color.transparent_black);
		}
		if(rootView != null){
			rootView.setBackgroundResource((ModeInfo.isDay())?R.color.transparent_white:R.color.transparent_black);
		}
		if(adapter != null && adapter instanceof SearchResultAdapter){
			adapter.notifyDataSetChanged();
		}
		
	}
	
	@Override
	public void onResume() {
		// Redraws the list items on every resume, before the base class handles resume.
		if(adapter != null)
			adapter.notifyDataSetChanged();
		super.onResume();
	}

}
