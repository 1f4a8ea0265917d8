/*
 * Runs the forum part of a search screen: a tab strip over a ViewPager of SearchForumNewFragment
 * pages, plus a filter panel of radio groups for content type, city board, topic/reply scope, sort
 * order and time range. onCreate loads board and city rows from two local database adapters.
 * initContentView inflates the layout and adds one radio button per city. onActivityCreated
 * attaches the pager adapter, which also fills titleIds. Each filter change or page selection
 * stores its choice in string fields and calls ForumSearchRefresh, which moves the pager to the
 * page matching forumId and passes the keyword and filters to that page's fragment.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ForumHeadClassResult;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TForumClassAdapter;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TSettingModuleAdapter;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;
import com.huawei.it.xinsheng.stub.AppConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z.td.component.utils.ResourceUtil;

/**
 * 新版搜索论坛fragment
 */
public class NewSearchForumFragment extends BaseSearchFragment implements
         View.OnClickListener,  ViewPager.OnPageChangeListener,
		 RadioGroup.OnCheckedChangeListener {

	/**
	 * 所属的搜索活动
	 */
	private BaseSearchActivity activity;
	/**
	 * fragment页面适配器
	 */
	private NewForumPagerAdapter adapter;

	/**
	 * 加载界面上放的里内容
	 */
	private LayoutInflater inflater;
	/**
	 * 根界面
	 */
	private View rootview;

	/**
	 * Screen width in pixels, read in getInitData; initView compares it to exactly 1080 to pick
	 * the tab text size.
	 */
	private int widthPixels;
	/**
	 * Inner layout that setScrollView hands a scroll target to when it is a RefreshLinearLayout.
	 */
	private View root;
	private View line;
	/**
	 * 筛选
	 */
	private TextView btnFilter;
	/**
	 * 筛选按钮下方的指示线
	 */
	private View filter_indicator;
	/**
	 * tab下面放筛选条件的横条
	 */
	private LinearLayout filterWrapper;
	/**
	 * viewpager
	 */
	private ViewPager pager;

	/**
	 * 是否有公有区，默认都没有
	 */
	private boolean isHasPublic;
	/**
	 * 公有区的位置
	 */
	private int publicPosition;
	/**
	 * Filter panel whose visibility changeFilterState toggles; initDayOrNight null-checks it
	 * before styling.
	 */
	private LinearLayout lly_filter;
	private String searchContent;
	private RadioGroup orderList;
	private RadioGroup cityList;
	private RadioGroup timeList;
	private RadioGroup optionList;
	private RadioGroup sTypeGroup;
	private ImageView img_filter;
	private View left_filter;
	/**
	 * "0" for day and "1" for night, recomputed from ModeInfo in onCreate, getInitData and
	 * initDayOrNight; all styling branches compare against "1".
	 */
	private String disMode;
	String[] str;
	ArrayList<String> data = null;
	private Typeface tabTypeface = Typeface.SERIF;
	private int tabTypefaceStyle = Typeface.NORMAL;

	@Override
	public void onCreate(Bundle bundle) {
		// getInitData runs first so that context, inflater, disMode and the city rows are ready
		// for initView, which reads all four.
		getInitData();
		disMode = ModeInfo.isDay() ? "0" : "1";
		super.onCreate(bundle);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is built here, after the view exists, because it needs pager and tabs; its
		// constructor also resets titleIds, which getCurrentPositon and getForumId index into.
		setAdapter();
	}

	@Override
	protected View initContentView(Bundle bundle) {
		// Relies on getInitData having stored the inflater and loaded cities.
		initView();
		return rootview;
	}

	/**
	 * 初始化所有监听
	 */
	@Override
	protected void initViewListener() {
		btnFilter.setOnClickListener(this);
		// Page changes arrive through the tab strip, so onPageSelected fires for both swipes and
		// tab taps.
		tabs.setOnPageChangeListener(this);
		orderList.setOnCheckedChangeListener(this);
		timeList.setOnCheckedChangeListener(this);
		cityList.setOnCheckedChangeListener(this);
		optionList.setOnCheckedChangeListener(this);
		sTypeGroup.setOnCheckedChangeListener(this);
	}

	@Override
	protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
		disMode = ModeInfo.isDay() ? "0" : "1";
		changeTabsAttribute();
		img_filter.setBackgroundResource(disMode.equals("1") ? R.drawable.select_mode_night
				: R.drawable.select_mode_day);
		left_filter.setBackgroundResource(disMode.equals("1") ? R.color.c_35
				: R.color.c_18);
		// Night mode uses the c_34/c_02 palette and the triangle indicator; day mode uses
		// c_51/c_50 and the day tag drawable.
		if (disMode.equals("1")) {
			rootview.setBackgroundResource(R.color.c_34);
			pager.setBackgroundResource(R.color.c_34);
			filterWrapper.setBackgroundResource(R.drawable.ic_tag_night);
			btnFilter.setTextColor(getResources().getColor(R.color.c_02));
			filter_indicator.setBackgroundResource(R.drawable.ic_triangle_drawable);
			if (lly_filter != null) {
				lly_filter.setBackgroundResource(R.color.c_34);
			}
		} else {
			rootview.setBackgroundResource(R.color.c_51);
			pager.setBackgroundResource(R.color.c_51);
			filterWrapper.setBackgroundResource(R.drawable.ic_tag_day);
			btnFilter.setTextColor(getResources().getColor(R.color.c_50));
			filter_indicator.setBackgroundResource(R.drawable.ic_tag_day);
			if (lly_filter != null) {
				lly_filter.setBackgroundResource(R.color.c_51);
			}
		}

		// Local broadcast so any receiver registered for this action in the same process can
		// restyle after a mode switch.
		LocalBroadcastManager.getInstance(getActivity() ).sendBroadcast(new Intent("action_search_froum_update_mode"));
	}

	public void setScrollView(View scrollView) {
		// Does nothing unless root is a RefreshLinearLayout.
		if (root instanceof RefreshLinearLayout) {
			((RefreshLinearLayout) root).setTargetView(scrollView);
		}
	}

	protected void initView() {
		// Inflated without a parent; initContentView returns this view to the caller.
		rootview = inflater.inflate(R.layout.new_search_forum_fragment_layout, null);
		root = rootview.findViewById(R.id.new_forum_ss_all_layout);

		tabs = (CustomPagerSlidingTabScrip) rootview.findViewById(R.id.new_forum_tabs);
		pager = (ViewPager) rootview.findViewById(R.id.new_forum_pager);
		line = rootview.findViewById(R.id.new_forum_line);
		btnFilter = (TextView) rootview.findViewById(R.id.new_forum_btn_filter);
		filter_indicator = rootview.findViewById(R.id.new_forum_filter_indicator);
		filterWrapper = (LinearLayout) rootview.findViewById(R.id.new_forum_filter_wrapper);

		float textSize;
		// 屏幕宽度不同，字体的大小要变化一下
		if (widthPixels == 1080) {
			textSize = getResources().getDimension(R.dimen.new_main_tab_text_size);
		} else {
			textSize = getResources().getDimension(R.dimen.new_md_tab_text_size_640px);
		}
		// getDimension already returns pixels, so the size is applied in PX units after truncation
		// to int.
		btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) textSize);

		lly_filter = (LinearLayout) rootview
				.findViewById(R.id.new_forum_search_fragment_gridding_content);

		img_filter = (ImageView) rootview.findViewById(R.id.new_forum_img_filter);
		left_filter = (View) rootview.findViewById(R.id.left_view_line);
		left_filter.setBackgroundResource(disMode.equals("1") ? R.color.c_35
				: R.color.c_18);
		img_filter.setBackgroundResource(disMode.equals("1") ? R.drawable.select_mode_night
				: R.drawable.select_mode_day);

		sTypeGroup = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_type);
		cityList = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_citylist);
		optionList = (RadioGroup) rootview
				.findViewById(R.id.new_forum_search_fragment_search_option);
		orderList = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_order);

		timeList = (RadioGroup) rootview
				.findViewById(R.id.new_forum_search_fragment_time_limited);
		// 城市版块选项的初始化
		 RadioButton btn;
         RadioGroup.LayoutParams lp;
		// One radio button per city row; the row whose forumId equals the default city id string
		// starts checked. The view id is forumId plus 20000 (e.g. "15" gives 20015), and parseInt
		// throws NumberFormatException on a non-numeric id. The raw id string goes into the tag,
		// which onCheckedChanged and getForumId read back.
		for (HashMap<String, String> map : cities) {
			btn = (RadioButton) inflater.inflate(R.layout.search_fragment_checkbox_layout, null);
			if (map.get("forumId").equals(ResourceUtil.getString(R.string.str_common_default_city_id))) {
				btn.setChecked(true);
			}
			btn.setText(map.get("forumName"));
			btn.setId(Integer.parseInt(map.get("forumId")) + 20000);
			btn.setTag(map.get("forumId"));
			lp = new  RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
			// 14 dp left margin converted by screen density, e.g. 42 px at density 3.
			lp.setMargins((int) (14 *  ScreenManager.getDensity(getContext())), 0, 0, 0);
			btn.setLayoutParams(lp);
			cityList.addView(btn);
		}
		// In English builds the lly_head block is hidden.
		if (AppConfigs.isEnglish) {
			rootview.findViewById(R.id.lly_head).setVisibility(View.GONE);
		}

	}

	protected void setAdapter() {

		// 生成适配器
		adapter=new NewForumPagerAdapter(getChildFragmentManager());

		pager.setAdapter(adapter);

		// 4 dp converted to pixels, e.g. 12 px at density 3.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				4, getResources().getDisplayMetrics());
		pager.setPageMargin(pageMargin);

		// The strip is bound after the pager has its adapter.
		tabs.setViewPager(pager);
		tabs.setTypeface(tabTypeface, tabTypefaceStyle);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the database adapter and the cached board rows when the fragment is destroyed.
		db = null;
		if (lstResult != null) {
			lstResult.clear();
			lstResult = null;
		}
	}

	protected void getInitData() {
		// Called from onCreate, which comes after onAttach, so getActivity is set; it is cast to
		// Activity to get its layout inflater.
		context = getActivity();
		disMode = ModeInfo.isDay() ? "0" : "1";
		widthPixels =  ScreenManager.getWidth(getContext());
		inflater = ((Activity) context).getLayoutInflater();
		// The database reads run synchronously on the calling thread.
		getForumData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The filter button is the only view registered with this listener.
		case R.id.new_forum_btn_filter:
			changeFilterState();
			break;
		}
	}

	// 论坛的数据
	private ArrayList<HashMap<String, String>> forumInfos = new ArrayList<HashMap<String, String>>();
	// 城市的数据
	private ArrayList<HashMap<String, String>> cities = new ArrayList<HashMap<String, String>>();
	/**
	 * An empty string maps to page 0 in getCurrentPositon; ForumSearchRefresh also turns "-1" and
	 * "-2" into it.
	 */
	private String forumId = "";
	// 0表示只搜索回复，1表示只搜索主题，
	private String istopic = "";
	/**
	 * Sort key sent to the page fragment: "" for default, "weight" or "cTime".
	 */
	private String order = "";
	/**
	 * Time range in days ("1", "7", "30", "365"), or "" for no limit.
	 */
	private String cTime = "";
	/**
	 * Query fragment prefix: "&key=" searches content, "&maskName=" searches author.
	 */
	private String contentType = "";

	private TSettingModuleAdapter db = null;
	private ArrayList<TBoardBlockResult> lstResult = null;

	/**
	 * Parallel to the adapter's titles: entry i is the board id for page i, starting with "" for
	 * the default page.
	 */
	private List<String> titleIds;

	/**
	 * 从数据库读取论坛版块和城市数据
	 */
	private void getForumData() {
		// Both lists are rebuilt on each call.
		forumInfos = new ArrayList<HashMap<String, String>>();
		cities = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		//论坛从数据库中获取
		TForumClassAdapter tForumClassDao = new TForumClassAdapter(
				context);
		// The connection is closed before iterating, so the loop works on the returned list only.
		tForumClassDao.open();
		ArrayList<ForumHeadClassResult> forumHeadClassResult = tForumClassDao
				.queryAllTClassResultData();
		if(tForumClassDao!=null){
			tForumClassDao.close();
		}
		for(ForumHeadClassResult tClassResult :forumHeadClassResult){
			map = new HashMap<String, String>();
			map.put("forumId", tClassResult.getFid());
			map.put("forumName", tClassResult.getName());
			// Rows whose parent id equals the admin board id are treated as cities, and their ids
			// also go into cityIds; the parent id is concatenated with "" to compare as strings.
			if (!ConfigInfoManager.getAdminBoardId().equals(tClassResult.getParent_id() + "")) {
				forumInfos.add(map);
			} else {
				cities.add(map);
				cityIds.add(tClassResult.getFid());
			}
		}
		// Board block rows stay in lstResult until onDestroy clears them.
		db = new TSettingModuleAdapter(context);
		db.open();
		lstResult = db.queryAllBoardBlockData();
		db.close();
	}

	public void changeFilterState() {
		// Visible panel: hide it and restore the normal colours for the current mode.
		if (lly_filter.getVisibility() == View.VISIBLE) {
			lly_filter.setVisibility(View.GONE);
			img_filter.setBackgroundResource(disMode.equals("1") ? R.drawable.select_mode_night
					: R.drawable.select_mode_day);
			if (disMode.equals("1")) {
				btnFilter.setTextColor(getResources().getColor(R.color.c_02));
				tabs.setUnderlineColorResource(R.color.c_35);
				filter_indicator.setBackgroundResource(R.drawable.ic_triangle_drawable);
			} else {
				btnFilter.setTextColor(getResources().getColor(R.color.c_21));
				tabs.setUnderlineColorResource(R.color.c_18);
				filter_indicator.setBackgroundResource(R.color.c_18);
			}

		} else {
			// Hidden panel: show it, then the lines after the mode branch override the image,
			// underline, text and indicator with the c_39 highlight for the open state.
			lly_filter.setVisibility(View.VISIBLE);
			img_filter.setBackgroundResource(disMode.equals("1") ? R.drawable.select_mode_night
					: R.drawable.select_mode_day);
			if (disMode.equals("1")) {
				btnFilter.setTextColor(getResources().getColor(R.color.c_02));
				tabs.setUnderlineColorResource(R.color.c_35);
				line.setBackgroundResource(R.drawable.ic_triangle_drawable);
				filter_indicator.setBackgroundResource(R.drawable.ic_triangle_drawable);
			} else {
				btnFilter.setTextColor(getResources().getColor(R.color.c_21));
				tabs.setUnderlineColorResource(R.color.c_18);
				line.setBackgroundResource(2046951643);
				filter_indicator.setBackgroundResource(R.color.c_18);
			}
			// Raw resource ids are passed directly here and above.
			img_filter.setBackgroundResource(2046951753);
			tabs.setUnderlineColorResource(R.color.c_39);
			btnFilter.setTextColor(getResources().getColor(R.color.c_39));
			filter_indicator.setBackgroundResource(R.color.c_39);

		}
	}

	// 记录页面滚动状态，用于区分滑动切换和点击切换
	private Set<Integer> judgeScrollOrClick = new HashSet<Integer>();
	@Override
	public void onPageScrollStateChanged(int arg0) {
		// Collects every scroll state reported since the last selection; onPageSelected checks for
		// DRAGGING.
		judgeScrollOrClick.add(arg0);

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// The page index comes from the pager, not from the callback argument.
		currentPage = pager.getCurrentItem();
		getForumId(currentPage);
		// The city list is shown only on the public board page.
		if (isHasPublic && currentPage == publicPosition) {
			cityList.setVisibility(View.VISIBLE);
		} else {
			cityList.setVisibility(View.GONE);
		}
		//部分界面更新了改变界面tab的样式
		changeTabsAttribute();


		String keyWord = activity.getSearchContent();
		ForumSearchRefresh(keyWord, forumId);

		// A DRAGGING state means a swipe, so one analytics event is sent for swipes and a
		// different one for tab taps.
		if (judgeScrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {//出现过拖动状态，表示滑动切换
			HwaManager.get().performEvent(2047475800, 2047149641, "1");
		} else {
			//点击切换板块
			HwaManager.get().performEvent(2047475800, 2047149358, "1");

		}

		// Cleared so the next selection is judged only on its own scroll states.
		judgeScrollOrClick.clear();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each group writes one filter field; every change then triggers a refresh and an
		// analytics event.
		switch (group.getId()) {
		case R.id.new_forum_search_fragment_type:
			switch (checkedId) {
			case  R.id.new_forum_search_fragment_type_content:
				contentType = "&key=";
				break;
			case  R.id.new_forum_search_fragment_type_author:
				contentType = "&maskName=";
				break;
			default:
				break;
			}
			break;
		case R.id.new_forum_search_fragment_citylist:
			// getCheckedRadioButtonId returns -1 once the selection is cleared, and then the
			// method returns before refreshing.
			if (forumId != null) {
				Integer coID = cityList.getCheckedRadioButtonId();
				if (coID == null || coID == -1) {
					return;
				} else {
					// The tag holds the raw forumId string set in initView.
					forumId = (String) (cityList.findViewById(coID)).getTag();
				}
			}
			break;
		case R.id.new_forum_search_fragment_search_option:
			switch (checkedId) {
			case R.id.new_forum_search_fragment_show_all_content:
				istopic = "";
				break;
			case  R.id.new_forum_search_fragment_show_just_reply:
				istopic = "0";
				break;
			case R.id.new_forum_search_fragment_show_just_title:
				istopic = "1";
				break;
			default:
				break;
			}
			break;
		case R.id.new_forum_search_fragment_order:
			switch (checkedId) {
			case R.id.new_forum_search_fragment_default_order:
				order = "";
				break;
			case  R.id.new_forum_search_fragment_order_by_about:
				order = "weight";
				break;
			case  R.id.new_forum_search_fragment_order_by_release_time:
				order = "cTime";
				break;
			default:
				break;
			}
			break;
		case R.id.new_forum_search_fragment_time_limited:
			switch (checkedId) {
			case R.id.new_forum_search_fragment_time_no_limited:
				cTime = "";
				break;
			case  R.id.new_forum_search_fragment_within_one_day:
				cTime = "1";
				break;
			case  R.id.new_forum_search_fragment_within_one_week:
				cTime = "7";
				break;
			case  R.id.new_forum_search_fragment_within_one_month:
				cTime = "30";
				break;
			case  R.id.new_forum_search_fragment_within_one_year:
				cTime = "365";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		String keyWord = activity.getSearchContent();
		ForumSearchRefresh(keyWord, forumId);

		// Alternating label/value pairs describing the current filter state for the analytics
		// event.
		String[] expandData = { getString(R.string.type), contentType,
				getString(R.string.forumId), forumId,
				getString(R.string.istopic), istopic,
				getString(R.string.order), order,
				getString(R.string.c_TimeDuration), cTime };
		HwaManager.get().performEvent(2047475865, 2047149370, "1", expandData);
	}

	/**
	 * 重新查询数据
	 *
	 * @param searchContent
	 *            当前版面的查询内容
	 * @param forumId 当前的板块id
	 */
	@Override
	public void ForumSearchRefresh(String searchContent, String forumId) {

		// "-1" and "-2" are stored as "", which selects the default page.
		this.searchContent = searchContent;
			if (!"-1".equals(forumId) && ! "-2".equals(forumId))
		this.forumId = forumId;
		else
			this.forumId = "";
		//顺便做下定位
		pager.setCurrentItem(getCurrentPositon());
		currentPage = pager.getCurrentItem();
		// instantiateItem returns the existing fragment for this position or creates one through
		// getItem.
		SearchForumNewFragment forFragment = (SearchForumNewFragment) adapter
				.instantiateItem(pager, currentPage);
		forFragment.doForumRefresh(searchContent, forumId, istopic, order,
				cTime, contentType);
	}

	/**
	 * 获取当前的page
	 * @return 最新的page
	 */
	private int getCurrentPositon() {
		// Trace: forumId "" keeps 0. An id missing from titleIds gives -1; if the public page
		// exists and the id is in cityIds, publicPosition is returned, otherwise 0.
		int position=0;
		if(forumId != null) {
			if(!forumId.equals(""))
			 position= titleIds.indexOf(forumId);
			if(position==-1){
				if(isHasPublic) {
					int toptionid=cityIds.indexOf(forumId);
					if(toptionid!=-1) return publicPosition;
				}
				position = 0;
			}
		}

		return position;
	}
	private void getForumId(int selectedItem) {
		// titleIds must have an entry for selectedItem. The admin board page is replaced by the
		// checked city's id, or by the default city id when no city is checked.
		forumId = titleIds.get(selectedItem);
		if (forumId != null && forumId.equals(ConfigInfoManager.getAdminBoardId())) {
			Integer coID = cityList.getCheckedRadioButtonId();
			if (coID == null || coID == -1) {
				forumId = getString(R.string.str_common_default_city_id);
			} else {
				forumId = (String) (cityList.findViewById(coID)).getTag();
			}
		}
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host is kept only when it is a BaseSearchActivity; onPageSelected and
		// onCheckedChanged read the search text from it.
		if (activity != null && activity instanceof BaseSearchActivity) {
			this.activity = (BaseSearchActivity) activity;
		}

	}

	/**
	 * Ids of city boards, filled in getForumData and searched by getCurrentPositon.
	 */
	private List<String> cityIds=new ArrayList<String>();

	/**
	 * Pages are keyed by title, and the outer titleIds is kept in step with titles.
	 */
	public class NewForumPagerAdapter extends FragmentPagerAdapter {

		/**
		 * tab标题对应的fragment
		 */
		private Map<String, SearchForumNewFragment> map =null;
		/**
		 * 每个tab对应的title
		 */
		private List<String> titles;

		/**
		 * As constructed it holds one default title, with "" as its id.
		 */
		public NewForumPagerAdapter(FragmentManager fm) {
			super(fm);
			map = new HashMap<String,SearchForumNewFragment>();
			titles = new ArrayList<String>();
			titles.add(ResourceUtil.getString(R.string.str_search_result_default));
			titleIds = new ArrayList<String>();
			titleIds.add("");
		}

		@Override
		public Fragment getItem(int arg0) {
			// Fragments are cached by title and reused. The "position" argument is the page index
			// plus one (page 0 gets 1), and this fragment is set as the target with request code
			// 10.
			SearchForumNewFragment fragment;
			Bundle args = new Bundle();
			args.putInt("position", arg0+1);
			if (map.get(titles.get(arg0)) == null) {
				fragment = new SearchForumNewFragment();
				map.put(titles.get(arg0), fragment);
				fragment.setArguments(args);
			} else  {
				fragment = map.get(titles.get(arg0));
				fragment.getArguments().putInt("position", arg0+1);
			}


			fragment.setTargetFragment(NewSearchForumFragment.this, 10);
			return fragment;
		}



		@Override
		public int getCount() {
			// The page count follows the title list.
			return titles.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

	}



}
