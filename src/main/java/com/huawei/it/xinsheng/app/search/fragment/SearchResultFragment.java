/*
 * Shows paged search results for one result type in a pull-to-refresh list and routes taps on
 * items to detail screens, join and follow requests, and attachment downloads. The paged protocol
 * built in initProtocol holds a request URL made from the search key and the current filter
 * fields. doSearch and filterComplete update those fields and call loadNet, which rebuilds the URL
 * and starts a refresh. Each response is merged into m_obj, replacing it on the first page and
 * appending otherwise, and refreshView4Data rebuilds targetList, which both the list and the click
 * handlers index. For "normal" and "group" types a download broadcast receiver updates attachment
 * items in targetList and is unregistered in onDestroy.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.SearchResultItemBean;
import com.huawei.it.xinsheng.app.search.bean.SearchResultObj;
import com.huawei.it.xinsheng.app.search.holder.WebViewHolder;
import com.huawei.it.xinsheng.app.search.interfaces.IFilterDrawerToggle;
import com.huawei.it.xinsheng.app.search.interfaces.IFilterListener;
import com.huawei.it.xinsheng.app.search.interfaces.ISearchController;
import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;
import com.huawei.it.xinsheng.lib.publics.app.publics.CircleInfoManager;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.downloadaccessory.DownloadAccessoryService;
import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.QueryDialog;
import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.DiskLogUtils;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.request.AppRequest;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.FileUtils;
import com.huawei.it.xinsheng.lib.publics.request.Requester;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListFileItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemExtHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListJoinItemHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import z.td.component.constant.Broadcast;
import z.td.component.holder.PullListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.ZShowView;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IBaseCall;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.StringUtil;

/**
 * 搜索结果列表Fragment
 */
public class SearchResultFragment extends BaseSearchFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IFilterListener, ListJoinItemHolder.IJoinClickListener {

	private PullListViewHolder<ListHolder.IListHolderable>	pullListViewHolder;
	private TextView										tvResultNum;
	private ImageView										ivFilter;
	private RelativeLayout									rlyTitle;
	private View											rootView;
	private ISearchController								searchController;
	private IProtPageAble<SearchResultObj>					protocol;
	private String											searchKey;		// 用户搜索关键字
	private String											type;			// 类型
	private String											countFormat;
	protected Context										context;

	/**
	 * Accumulated response: replaced wholesale on the first page and appended to on later pages,
	 * so it always holds every loaded item in list order.
	 */
	private SearchResultObj									m_obj				= new SearchResultObj();
	private BaseFilterManager								filterManager;										// 过滤管理类
	private String											moduleId			= "";
	private String											filterDate			= "";
	private String											filterType			= "";
	private String											sort				= "";
	/**
	 * Sent as the filter_return request parameter; it starts as "1" and is set to "0" after every
	 * processed response.
	 */
	private String											filter_return		= "1";
	private String											filter_location		= "";
	/**
	 * Rebuilt from m_obj on each refreshView4Data; its positions match the list rows, so
	 * onItemClick and the download receiver look items up in it directly.
	 */
	private List<ListHolder.IListHolderable>				targetList;
	// 请求初始化
	private boolean											initParam			= true;
	private boolean											hideFilterBtn		= false;

	/** 下载广播 */
	private DownloadBroadcastReceivers						downloadBroReceive;

	/**
	 * Only "type" and "manage" are read back in onCreate; the controller travels through the
	 * Bundle as a Serializable.
	 */
	public static SearchResultFragment newInstance(String type, String boardId, ISearchController searchController, int hwa_module_tok) {
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("boardId", boardId);
		args.putSerializable("manage", searchController);
		args.putInt("hwa_module_tok", hwa_module_tok);

		SearchResultFragment fragment = new SearchResultFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this.getActivityZ();
		if (getArguments() != null) {
			type = getArguments().getString("type", "");
			searchController = (ISearchController) getArguments().getSerializable("manage");
		}
		initData();
		super.onCreate(savedInstanceState);
	}

	private void initData() {
		// The filter manager comes from the controller, and its index map is reset for this
		// fragment.
		if (null != searchController) {
			filterManager = searchController.getFilterManager();
		}
		if (null != filterManager) {
			filterManager.initFilterIndexMap();
		}
	}

	@Override
	protected View initContentView(Bundle savedInstanceState) {
		rootView = inflate(R.layout.fragment_search_result);

		rlyTitle = (RelativeLayout) rootView.findViewById(R.id.rly_title);
		tvResultNum = (TextView) rootView.findViewById(R.id.tv_result_num);
		ivFilter = (ImageView) rootView.findViewById(R.id.iv_filter);
		// The pull list's root view is added into this container below.
		FrameLayout flContain = (FrameLayout) rootView.findViewById(2047476075);

		if (null == filterManager) {// 无过滤器
			ivFilter.setVisibility(View.GONE);
		}

		// Row type picks the holder: 1 image-list item, 2 join item with this fragment as its join
		// listener, 3 file item, 4 web view, and anything else the extended item; the count of 5
		// matches these branches.
		pullListViewHolder = new PullListViewHolder<ListHolder.IListHolderable>(getActivity()) {
			@Override
			protected BaseHolder<ListHolder.IListHolderable> getHolder(int position) {
				ListHolder holder;
				switch (getHolderType(position)) {
				case 1:
					holder = new ListHolder(mContext, new ListItemHolder2(SearchResultFragment.this.context, new Attach7ImgListHodler(mContext)));
					break;
				case 2:
					holder = new ListHolder(mContext, new ListJoinItemHolder(SearchResultFragment.this.context, SearchResultFragment.this));
					break;
				case 3:
					holder = new ListHolder(mContext, new ListFileItemHolder(SearchResultFragment.this.context));
					break;
				case 4:
					holder = new ListHolder(mContext, new WebViewHolder(mContext));
					break;
				default:
					holder = new ListHolder(mContext, new ListItemExtHolder(SearchResultFragment.this.context));
					break;
				}
				return holder;
			}

			@Override
			protected int getHolderTypeCount() {
				return 5;
			}

			@Override
			protected int getHolderType(int position) {
				return getData().get(position).getHolderType();
			}

		};
		flContain.addView(pullListViewHolder.getRootView());

		// Wraps the root view in a state view whose error-retry reloads with the current search
		// and filter fields.
		IZShowable izShowable = new ZShowView(context, rootView) {
			@Override
			public void onErrorRetry() {
				super.onErrorRetry();
				loadNet();
			}
		};

		countFormat = ResourceUtil.getString(R.string.search_result_number);
		// The counter reads zero until the first page reports its total.
		tvResultNum.setText(String.format(countFormat, "0"));

		initProtocol();

		// Only these two types can list attachments, so the download receiver is registered just
		// for them.
		if ("normal".equals(type) || "group".equals(type)) {
			this.registerDownloadBroadcast();
		}

		return izShowable.getRootViewZshow();
	}

	@Override
	protected void initViewData() {

	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public void hideFilterBtn() {
		hideFilterBtn = true;
	}

	/**
	 * 初始化分页请求
	 */
	private void initProtocol() {
		protocol = ProtocolEngine.get().getUnionPageNetProtocol(context);
		ZPageCallImpl<SearchResultObj> zPageCall = new ZPageCallImpl<SearchResultObj>(context, protocol, SearchResultObj.class, pullListViewHolder, 2) {
			@Override
			public void onResponse(SearchResultObj response, int startP, int page, int limit) {
				super.onResponse(response, startP, page, limit);
				if (SearchResultFragment.this.isAdded()) {
					// A first page replaces m_obj and sets the total count; later pages append
					// their items to m_obj's data, so refreshView4Data rebuilds the whole list
					// each time.
					if (this.isFirstPage()) {
						m_obj = response;
						tvResultNum.setText(String.format(countFormat, m_obj.result.getCount()));
					} else {
						// Responses arriving after the fragment is detached are dropped by the
						// isAdded check above.
						m_obj.result.getData().addAll(response.result.getData());
					}
					filter_return = "0";
					refreshView4Data();
				}
			}

			@Override
			protected int curDataSize(SearchResultObj response, int startP, int page, int limit) {
				if (isFirstPage() && response.result.getData().size() < 8) {
					limit = response.result.getData().size();
				} else if (response.result.getData().size() <= 0) {
					limit = 0;
				}
				return limit;
			}

			@Override
			public void onErrorResponse(@NonNull String msg) {
				super.onErrorResponse(msg);
				ToastEngine.$(msg);
			}

			@Override
			public void onRequestPre() {
				super.onRequestPre();
			}
		}.setIPerformPull(new IPerformPull() {
			@Override
			public boolean onPull(int mode) {
				// A pull-to-refresh resets the visible counter to zero until the new first page
				// arrives.
				if (mode == IPerformPull.MODE_REFRESH) {
					tvResultNum.setText(String.format(countFormat, "0"));
				}
				return false;
			}
		});
		zPageCall.showSearchLogo();
		// Page number goes out as "ipage" and page size as "limit", counting from page 1; the URL
		// is set after the listener is attached.
		protocol.setPagePName("ipage").setPageLimitName("limit").setPageStartPage(1).setListener(zPageCall);

		protocol.setReqUrl(getSearchResultUrl());

	}

	/**
	 * The protocol keeps the URL it was given, so it is rebuilt from the current fields before
	 * each refresh; before initContentView the protocol is null and this does nothing.
	 */
	private void loadNet() {
		if (null != protocol) {
			protocol.setReqUrl(getSearchResultUrl());
			pullListViewHolder.setRefresh(true);
		}
	}

	@NonNull
	private String getSearchResultUrl() {
		return UrlManager.phpUrlMobile("search", "common", new String[] { "type", type,
				"key", StringUtil.encodeURL(searchKey), "filter_type", filterType, "sort", sort,
				"filter_date", filterDate, "filter_nodes", moduleId, "filter_return", filter_return,
				"filter_location", filter_location });
	}

	private void refreshView4Data() {
		// Filter data is handed to the manager once, on the first processed response, and only
		// when the button is not hidden; the icon then becomes visible and usable.
		if (null != filterManager && initParam && !hideFilterBtn) {
			filterManager.setFilterResultBean(m_obj.result.getAllFilter());
			initParam = false;
			filter_return = "0";
			ivFilter.setVisibility(View.VISIBLE);
		}

		targetList = new ArrayList<>();

		// Custom content, when present, becomes the first row with holder type 4, so result items
		// then start at list position 1.
		if (null != m_obj.result.getCustom() && null != m_obj.result.getCustom().getContent()) {
			targetList.add(ListHolder.createIListHoderable(4, m_obj.result.getCustom()));
		}
		for (int i = 0; i < m_obj.result.getData().size(); i++) {
			SearchResultItemBean itemBean = m_obj.result.getData().get(i);

			// 填充搜索结果要显示的数据
			itemBean.searchContent = searchKey;
			// Each item learns its index and the total, e.g. with 3 results the items get 0, 1 and
			// 2 with a count of 3.
			itemBean.setPosition7Count(i, m_obj.result.getData().size());

			targetList.add(ListHolder.createIListHoderable(itemBean.getDataHolderType(), itemBean));
		}

		pullListViewHolder.setData(targetList);

	}

	/**
	 * True only when the genre changes and either side is a join genre: "group" after "video"
	 * gives true, "paper" after "video" gives false, and two equal genres give false.
	 */
	private boolean isAddBigLine(String lastType, String curType) {
		return !curType.equals(lastType) && (isJoinHolderType(curType) || isJoinHolderType(lastType));
	}

	private boolean isJoinHolderType(String genre) {
		return "group".equals(genre) || "group_album".equals(genre)
				|| "space".equals(genre) || "space_album".equals(genre)
				|| "space_sign".equals(genre);
	}

	@Override
	protected void initViewListener() {
		pullListViewHolder.setOnItemClickListener(this);
		ivFilter.setOnClickListener(this);
	}

	@Override
	protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
		pullListViewHolder.notifyDataSetChangedForce(isDay);
		rootView.setBackgroundColor(getColorZ(1191575562));
		rlyTitle.setBackgroundColor(Color.parseColor("#f2f2f2"));
		tvResultNum.setTextColor(ResourceUtil.getColor(2047344701));
		ivFilter.setBackgroundResource(2046952212);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (null != protocol) {
			protocol.stopLoad();
		}
	}

	@Override
	public void onResume() {
		// Redraws rows on return, as their state may have changed on another screen.
		super.onResume();
		if (null != pullListViewHolder) {
			pullListViewHolder.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_filter:
			// The drawer opens only after the first response has filled the filter manager, and
			// only if the hosting activity implements IFilterDrawerToggle; this fragment is passed
			// so filterComplete is called back.
			if (!initParam) {
				if (getActivityZ() instanceof IFilterDrawerToggle) {
					IFilterDrawerToggle toggle = (IFilterDrawerToggle) getActivityZ();
					toggle.openFilter(type, filterManager, this);
				}
			} else {
				ToastEngine.$("\u8bf7\u6c42\u6570\u636e\u4e2d, \u8bf7\u7b49\u5f85...");
			}
			break;
		}
	}

	@Override
	public void filterComplete() {
		if (getActivityZ() instanceof IFilterDrawerToggle) {
			IFilterDrawerToggle toggle = (IFilterDrawerToggle) getActivityZ();
			toggle.closeFilter();
		}
		if (null != searchController) {
			filterDate = searchController.setupFilterDate(filterManager);
			sort = searchController.setupSort(filterManager);
			filterType = searchController.setupFilterType(filterManager);
			moduleId = searchController.setupFilterNodes(filterManager);
			// A chosen city index other than -1 is sent one-based, e.g. index 0 becomes "1", and
			// the node filter is replaced by the admin board id.
			if (-1 != filterManager.filterIndexMap.get("city")) {
				filter_location = String.valueOf(filterManager.filterIndexMap.get("city") + 1);
				moduleId = ConfigInfoManager.Companion.getAdminBoardId();
			}

		}
		loadNet();
	}

	@Override
	public void doSearch(String searchKey) {
		this.searchKey = searchKey;
		loadNet();
	}

	@Override
	public void onJoinClick(BaseHolder<ListJoinItemHolder.IListJoinItemable> baseHolder, View view, final ListJoinItemHolder.IListJoinItemable data) {
		// Visitors are sent to login before any join or follow request.
		if (UserInfo.isVisitor()) {
			ActivitySkipUtils.customerLoginSkipVisitor(context);
			return;
		}
		final SearchResultItemBean itemBean = (SearchResultItemBean) data;
		// For a group: pending review and already-joined each only show a toast; otherwise a join
		// request is sent.
		if ("group".equals(itemBean.genre)) { // 申请加入群
			if (itemBean.isNeedExamine()) {
				ToastEngine.$(2047149119);
			} else if (itemBean.isJoined()) {
				ToastEngine.$(2047148478);
			} else if (UserInfo.isVisitor()) {
				ActivitySkipUtils.customerLoginSkipVisitor(context);
			} else {
				requestJoinCircle(itemBean);
			}
		} else if ("space".equals(itemBean.genre) || "space_sign".equals(itemBean.genre)) { // 关注好友
			requestFollowFriend(itemBean);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dispatches on the item's genre; genres not listed below do nothing.
		SearchResultItemBean result = (SearchResultItemBean) targetList.get(position).getHolderData();
		if ("forum_topic".equals(result.genre)) { // 标准话题
			result.open(mContext);
		} else if ("paper".equals(result.genre)) { // 期刊列表
			if (result.url != null) {
				result.open(mContext);
			} else {
				// When parsing fails the defaults are kept, e.g. a bad id leaves infoId and
				// issueId at 0 and pid empty, while a good id with a bad issueId keeps infoId and
				// leaves issueId 0 and pid empty.
				int infoId = 0;
				int issueId = 0;
				String pid = "";
				try {
					infoId = Integer.valueOf(result.id);
					issueId = Integer.valueOf(result.issueId);
					pid = result.pid;
				} catch (NumberFormatException e) {
				}

				ActivitySkipUtils.paperCardDetailSkip(context, result.cateId + "", infoId, issueId, pid, false);
			}

		} else if ("video".equals(result.genre)) { // 视频列表
			ActivitySkipUtils.videoPlayVodSkip(context, result.id);
		} else if ("group_topic".equals(result.genre)) {// 进入圈子话题详情
			onItemClickGroup(result);
		} else if ("group".equals(result.genre)) {// 进入圈子内容列表
			ActivitySkipUtils.circleContentListSkip(context, result.id, result.title);
		} else if ("group_album".equals(result.genre)) { // 圈子相册列表
			Intent intent = ActivitySkipUtils.getCircleImageListTwoIntent(context);
			intent.putExtra("gid", result.gid);
			intent.putExtra("gName", result.groupName);
			intent.putExtra("albumname", result.title);
			intent.putExtra("albumcover", "");
			intent.putExtra("albumId", result.id);
			// Join state and permissions are added only when this circle's info is already cached.
			if (null != CircleInfoManager.get().getCircleInfo(result.gid)) {
				intent.putExtra("isjoin", CircleInfoManager.get().getCircleInfo(result.gid).getResult().getInfo().isJoinCircle());
				intent.putExtra("listPopedom", (Serializable) CircleInfoManager.get().getCircleInfo(result.gid).getResult().getPopedoms());
			}
			context.startActivity(intent);
		} else if ("group_file".equals(result.genre)) { // 群文件附件
			downLoadAccessory(result);
		} else if ("space".equals(result.genre) || "space_sign".equals(result.genre)) { // 好友首页
			ActivitySkipUtils.friendSpaceSkip(context, result.maskId);
		} else if ("space_album".equals(result.genre)) {// 好友相册
			context.startActivity(ActivitySkipUtils.getFriendSpacePhotosDetailIntent(getActivity(), result.maskId, result.id, result.title));
		}
	}

	private void onItemClickGroup(SearchResultItemBean result) {
		result.open(mContext);
	}

	/**
	 * Non-members and items with status "0" get a toast; an existing local copy is opened, and a
	 * missing record or deleted file leads to the download prompt.
	 */
	private void downLoadAccessory(SearchResultItemBean bean) {
		boolean isAuditing = "0".equals(bean.status);
		if (!bean.isJoined()) {
			ToastEngine.$(R.string.circle_download_file);
			return;
		}
		if (isAuditing) {
			String info = getResources().getString(R.string.auditing_download_warn);
			ToastEngine.$(info);
			return;
		}
		TAttachResult result = bean.performQueryAttachResult(getActivityZ());

		if (result == null) {
			showDialog(bean);
			return;
		}

		String sDownLoad = result.getPath();
		File file = new File(sDownLoad);
		if (!file.exists()) {
			showDialog(bean);
			return;
		}

		try {
			// A failure to start a viewer for the file is ignored.
			context.startActivity(FileUtils.openFile(result.getPath()));
		} catch (Exception e) {
		}
	}

	private void showDialog(final SearchResultItemBean result) {
		QueryDialog.Companion.show(getActivity(), R.string.download_attach_dialog_content, R.string.download_attach_dialog_content_explain, new QueryDialog.OnQueryListener() {
			@Override
			public void onConfirm() {
				startDownload(result);
			}
		});
	}

	/**
	 * backTotaldowns snapshots the count so the success broadcast raises downloadCount at most
	 * once.
	 */
	private void startDownload(SearchResultItemBean oResult) {
		oResult.backTotaldowns = oResult.downloadCount;
		// Extension is the text after the last dot, e.g. "report.pdf" gives "pdf"; with no dot
		// lastIndexOf returns -1 and the whole title is used.
		String extension = oResult.title.substring(oResult.title.lastIndexOf(".") + 1, oResult.title.length());

		try {
			// If the service class cannot be loaded, ClassNotFoundException is caught and written
			// to the disk log instead of starting the download.
			Class.forName("com.huawei.it.xinsheng.lib.publics.bbs.downloadaccessory.DownloadAccessoryService");
			Intent intent = new Intent(context, DownloadAccessoryService.class);
			intent.putExtra("attachid", "" + oResult.attachId);
			intent.putExtra("downloadpath", oResult.downloadUrl);
			intent.putExtra("needencrypt", oResult.zNeedEncrypt());
			intent.putExtra("extension", extension);
			intent.putExtra("size", "" + oResult.fileSize);
			intent.putExtra("mask_id", NickInfo.getMaskId());
			intent.putExtra("uid", UserInfo.getUserId());
			context.startService(intent);
		} catch (Exception e) {
			DiskLogUtils.write(e);
		}
	}

	public class DownloadBroadcastReceivers extends BroadcastReceiver {
		/**
		 * Finds the item in targetList by attachId and updates its download state; unknown ids and
		 * any exception leave the list unchanged.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			PullListViewHolder holder = pullListViewHolder;
			try {
				if (null != holder) {
					int status = intent.getIntExtra("status", -1);
					int attchId = intent.getIntExtra("attachId", -1);
					SearchResultItemBean bean = SearchResultItemBean.serachOne(targetList, attchId);
					switch (status) {
					case 0:// 原始状态
					case 2:// 下载失败
						if (null != bean) {
							bean.downLoadstatus = status;
							pullListViewHolder.notifyDataSetChanged();
						}
						break;
					case 1: // 下载成功
						if (null != bean) {
							// Increments only while the count still equals the snapshot: with
							// downloadCount 7 and backTotaldowns 7 it becomes 8, and a repeated
							// success broadcast sees 8 against 7 and leaves it.
							if (bean.downloadCount == bean.backTotaldowns) {
								++bean.downloadCount;
							}
							bean.downLoadstatus = 1;
							pullListViewHolder.notifyDataSetChanged();
							// After a successful download the user is offered to open the file.
							showDialogOpen(bean);
						}
						break;
					}
				}
			} catch (Exception e) {
			}
		}

	}

	private void registerDownloadBroadcast() {
		// The null check keeps the receiver registered at most once; unregistering clears the
		// field so it can be registered again.
		if (downloadBroReceive == null) {
			downloadBroReceive = new DownloadBroadcastReceivers();
			Broadcast.DOWNLOAD.registerReceiver(downloadBroReceive);
		}
	}

	private void unregisterDownloadBroadcast() {
		if (downloadBroReceive != null) {
			Broadcast.unregisterReceiver(downloadBroReceive);
			downloadBroReceive = null;
		}
	}

	@Override
	public void onDestroy() {
		this.unregisterDownloadBroadcast();
		super.onDestroy();
	}

	private void showDialogOpen(final SearchResultItemBean bean) {
		QueryDialog.Companion.show(getActivity(), 2047148703, R.string.download_attach_dialog_content_explain, new QueryDialog.OnQueryListener() {
			@Override
			public void onConfirm() {
				openFile(bean);
			}
		});
	}

	/**
	 * With no attachment record nothing happens; if the recorded file is gone the download prompt
	 * is shown again.
	 */
	private void openFile(SearchResultItemBean bean) {
		TAttachResult result = bean.performQueryAttachResult(getActivityZ());

		if (result == null) {
			return;
		}

		String sDownLoad = result.getPath();
		File file = new File(sDownLoad);
		if (!file.exists()) {
			showDialog(bean);
			return;
		}

		try {
			Intent intent = FileUtils.openFile(result.getPath());
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 请求加入圈子
	 */
	private void requestJoinCircle(final SearchResultItemBean itemBean) {
		// The join status comes from the response's result object, defaulting to "2" when absent;
		// a missing result object throws inside the try and leaves the item unchanged.
		AppRequest.reqCircleJoin(context, itemBean.id, itemBean.joined, new ZBaseCallImpl<JSONObject>() {
			@Override
			public void onResponseClass(@NonNull JSONObject response) {
				super.onResponseClass(response);
				ToastEngine.$(response.optString("desc"));
				try {
					JSONObject result = response.optJSONObject("result");
					refreshData4JoinAction(itemBean, result.optString("status", "2"));
				} catch (Exception e) {
				}
			}

			@Override
			public void onRequestAfter() {
				super.onRequestAfter();
				endLoading();
			}

			@Override
			public void onRequestPre() {
				super.onRequestPre();
				startLoading(2047148698);
			}
		});
	}

	/**
	 * itemBean is one of m_obj's items, so rebuilding the list from m_obj shows the new status.
	 */
	private void refreshData4JoinAction(SearchResultItemBean itemBean, String joinStatus) {
		itemBean.joined = joinStatus;
		refreshView4Data();
	}

	/**
	 * 关注好友
	 */
	private void requestFollowFriend(final SearchResultItemBean itemBean) {
		IBaseCall<JSONObject> call = new ZBaseCallImpl<JSONObject>() {
			@Override
			public void onResponseClass(@NonNull JSONObject response) {
				super.onResponseClass(response);
				try {
					ToastEngine.$(response.optString("desc"));
					// The flag flips on every successful response, whatever its content.
					refreshData4JoinAction(itemBean, itemBean.joined.equals("1") ? "0" : "1");
				} catch (Exception e) {
				}
			}

			@Override
			public void onRequestPre() {
				super.onRequestPre();
				startLoading(2047148698);
			}

			@Override
			public void onErrorResponse(int code, @NonNull String msg) {
				super.onErrorResponse(code, msg);
				ToastEngine.$(msg);
			}

			@Override
			public void onRequestAfter() {
				super.onRequestAfter();
				endLoading();
			}
		};

		String url = UrlManager.phpUrlMobile("follow", "dofollow", new String[] { "type",
				itemBean.joined.equals("1") ? "unfollow" : "dofollow", "maskId", itemBean.maskId});
		Requester.reqJson(context, url, call);
	}

}
