/*
 * Shows post search results as a tabbed pager with one page per board from the paper home data,
 * plus a filter panel for scope and for normal versus advanced search. onCreate gathers user,
 * screen and board data, initContentView inflates the views, and onActivityCreated attaches
 * NewPaperPagerAdapter. Tab changes, scope choices and the public refresh calls rebuild pearchType
 * from searchContent, DsearchType and sortId and pass it to the current page's SearchPaperFragment
 * through doPaperRefresh; an advanced search passes hSearchType instead. Analytics events go
 * through HwaManager on tab changes and on scope or search-mode choices.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.huawei.it.xinsheng.app.search.activity.PaperSeachTypeActivity;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search.config.Constants;
import com.huawei.it.xinsheng.lib.publics.app.publics.PaperInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;
import com.huawei.it.xinsheng.stub.AppConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ResourceUtil;

/**
 * 新的社区列表搜索，含分页tab
 *
 */
public class NewSearchPaperFragment extends BaseSearchFragment implements View.OnClickListener,
		ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


	private Typeface tabTypeface = Typeface.SERIF;
	private int tabTypefaceStyle = Typeface.NORMAL;
	private BaseSearchActivity activity;
	private NewPaperPagerAdapter adapter;

	private View rootView;
	private LinearLayout filterWrapper;
	private LinearLayout lly_filter;
	private TextView btnFilter;
	private float density;
	private int widthPixels;
	private LayoutInflater inflater;
	private ViewPager pager;
	private String dis_mode;
	private ImageView img_filter;
	private View left_filter;
	private View filter_indicator;
	private View line;
	/**
	 * Query object rebuilt by setPaperSearchType for every normal refresh; hSearchType holds the
	 * advanced search query sent to and received from PaperSeachTypeActivity.
	 */
	private PaperSearchType pearchType = new PaperSearchType();

	private PaperSearchType hSearchType = new PaperSearchType();

	// 所有的筛选条件
	private String searchContent;
	private String searchScale = "0";
	private String DsearchType = "1"; // 全部及仅楼主为1 仅回复为0 高级搜索为2
	private String userName = "";
	private int uid = 0;
	/**
	 * Theme id of the board whose page is searched; getCurrentPosition maps it to a page and
	 * getCateId maps a page back to it.
	 */
	private String sortId = "";

	private PaperSearchType searchType = new PaperSearchType();
	private static final String TAG_ID_ALL = "1,2,3,4";
	private static final String TAG_ID_VISITOR_ALL = "1,4";
	private String searchtype = "0";// 普通搜索0 高级搜索1
	private View root;
	private RadioGroup orderList, conditionList;
	private RadioButton buttonDefault = null, buttonHigh = null;
	/**
	 * Tab boards; after handleData this always holds at least one entry, the all-boards page
	 * first.
	 */
	private List<BaseThemeResult> mBoardList = new ArrayList<BaseThemeResult>();// 分页的集合
	/**
	 * Scroll states seen since the last page selection, read and cleared in onPageSelected to tell
	 * a swipe from a tab tap.
	 */
	private Set<Integer> judgeScrollOrClick = new HashSet<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so inflater, widthPixels, user data and mBoardList are ready
		// before any later step builds views from them.
		getInitData();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View initContentView(Bundle savedInstanceState) {
		initView();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is attached only once the views exist, because setAdapter needs pager and
		// tabs from initView.
		setAdapter();
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initViewListener() {
		btnFilter.setOnClickListener(this);
		tabs.setOnPageChangeListener(this);
		orderList.setOnCheckedChangeListener(this);
		buttonDefault.setOnClickListener(this);
		buttonHigh.setOnClickListener(this);
	}

	@Override
	protected void initDayOrNight(boolean daymode, boolean isBroadcast) {
		// The mode comes from ModeInfo, not from the daymode argument: "0" means day and "1"
		// night, and every branch below keys on it.
		dis_mode = ModeInfo.isDay() ? "0" : "1";
		changeTabsAttribute();
		img_filter.setBackgroundResource(dis_mode.equals("1") ? 2046951750
				: 2046951749);
		left_filter.setBackgroundResource(dis_mode.equals("1") ? 1057488908
				: 1057488911);
		if (dis_mode.equals("1")) {
			rootView.setBackgroundResource(1057488907);
			pager.setBackgroundResource(1057488907);
			filterWrapper.setBackgroundResource(2046952510);
			filter_indicator.setBackgroundResource(2046951648);
			btnFilter.setTextColor(getResources().getColor(2047344799));
			if (lly_filter != null)
				lly_filter.setBackgroundResource(1057488907);
		} else {
			filter_indicator.setBackgroundResource(1057488911);
			rootView.setBackgroundResource(1057488918);
			pager.setBackgroundResource(1057488918);
			filterWrapper.setBackgroundResource(2046952463);
			btnFilter.setTextColor(getResources().getColor(2047344652));
			filter_indicator.setBackgroundResource(2047344763);
			if (lly_filter != null)
				lly_filter.setBackgroundResource(1057488918);
		}
		if (adapter != null && adapter.getCount() > 0) {
			// getItem returns the fragment cached for each page, or builds and caches one the pager
			// has not created yet, so every page is restyled without adding it outside the pager.
			for (int index = 0; index < adapter.getCount(); index++) {
				SearchPaperFragment fragment = (SearchPaperFragment) adapter.getItem(index);
				fragment.setDismode();
			}
		}
	}

	/**
	 * 设置刷新的滑动scrollview
	 */
	public void setScrollView(View target) {
		// Only a RefreshLinearLayout root can take a scroll target; any other root ignores the
		// call.
		if (root instanceof RefreshLinearLayout) {
			((RefreshLinearLayout) root).setTargetView(target);
		}
	}

	protected void initView() {
		// inflater was taken from the activity in getInitData, so this needs onCreate to have run
		// first.
		rootView = inflater.inflate(R.layout.new_search_paper_fragment_layout, null);
		root = rootView.findViewById(R.id.ll_search_root);
		tabs = (CustomPagerSlidingTabScrip) rootView.findViewById(R.id.new_paper_tabs);
		pager = (ViewPager) rootView.findViewById(R.id.new_paper_pager);
		line = rootView.findViewById(R.id.new_paper_line_indicator);
		btnFilter = (TextView) rootView.findViewById(R.id.new_paper_btn_filter);
		filter_indicator = rootView.findViewById(R.id.new_paper_filter_indicator);
		filterWrapper = (LinearLayout) rootView.findViewById(R.id.new_paper_filter_wrapper);
		// widthPixels here is still the value set in getInitData; a 1080 pixel wide screen picks
		// one text size dimension, any other width picks the other.
		if (widthPixels == 1080) {
			btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(2047213727));
		} else {
			btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(2047213728));
		}
		lly_filter = (LinearLayout) rootView.findViewById(R.id.new_paper_lly_filter);
		img_filter = (ImageView) rootView.findViewById(R.id.new_paper_img_filter);
		left_filter = rootView.findViewById(R.id.left_view_line);
		orderList = (RadioGroup) rootView.findViewById(R.id.new_paper_search_fragment_order);
		conditionList = (RadioGroup) rootView.findViewById(R.id.new_paper_search_fragment_condition);
		buttonDefault = (RadioButton) conditionList.findViewById(R.id.new_paper_search_fragment_condition_default);
		buttonHigh = (RadioButton) conditionList.findViewById(R.id.new_paper_search_fragment_condition_high);

		widthPixels = ScreenManager.getWidth(getContext());
		// English builds show a single page, so the header area is hidden.
		if (AppConfigs.isEnglish) {
			rootView.findViewById(R.id.lly_head).setVisibility(View.GONE);
		}
	}

	protected void setAdapter() {
		// Both checks keep the adapter from being set twice and from being set with no boards.
		if (pager.getAdapter() == null && mBoardList.size() > 0) {
			adapter = new NewPaperPagerAdapter(getChildFragmentManager());
			pager.setAdapter(adapter);
			// 4 dp converted to pixels for the current density, e.g. 8 px at a density of 2.
			final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
					.getDisplayMetrics());
			pager.setPageMargin(pageMargin);
			tabs.setViewPager(pager);
			tabs.setTypeface(tabTypeface, tabTypefaceStyle);
		}

	}

	protected void getInitData() {
		context = getActivity();
		userName = UserInfo.getUserName();
		uid = UserInfo.getUserId();
		density = ScreenManager.getDensity(getContext());
		widthPixels = ScreenManager.getWidth(getContext());
		inflater = ((Activity) context).getLayoutInflater();
		handleData(PaperInfoManager.get().getPaperHomeDate());

	}

	/**
	 * English builds get one page with theme id "4" and ignore list; other builds get an
	 * all-boards page first, whose id lists tags "1,4" for visitors and "1,2,3,4" otherwise,
	 * followed by the boards from list.
	 */
	private void handleData(List<BaseThemeResult> list) {
		mBoardList.clear();
		if (AppConfigs.isEnglish) {
			BaseThemeResult bean = new BaseThemeResult();
			bean.setThemeName(getString(2047148495));
			bean.setThemeId("4");
			mBoardList.add(bean);
		} else {
			BaseThemeResult bean = new BaseThemeResult();
			bean.setThemeName(getString(2047148062));
			bean.setThemeId(UserInfo.isVisitor() ? TAG_ID_VISITOR_ALL : TAG_ID_ALL);
			mBoardList.add(bean);
			mBoardList.addAll(list);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_paper_btn_filter:
			changeFilterState();
			break;
		// Choosing normal search closes the panel and logs the event with the current scope and
		// search mode "0".
		case R.id.new_paper_search_fragment_condition_default:
			changeFilterState();
			searchtype = "0";
			String[] value = new String[] { getString(2047149656), DsearchType, getString(2047149662),
					searchtype };
			HwaManager.get().performEvent(2047475883, 2047149582, "1", value);
			break;
		case R.id.new_paper_search_fragment_condition_high:
			// Advanced search needs the hosting BaseSearchActivity; without one (see onAttach) the
			// tap does nothing.
			if (activity != null) {
				changeFilterState();
				Intent intent = new Intent(activity.getApplicationContext(), PaperSeachTypeActivity.class);
				String currentContent = activity.getSearchContent();
				hSearchType.setSearchContent(currentContent);
				// An empty sort id defaults to all boards visible to this user, so the advanced
				// screen always starts with a board selection.
				if (TextUtils.isEmpty(hSearchType.getSortId())) {
					hSearchType.setSortId(UserInfo.isVisitor() ? TAG_ID_VISITOR_ALL : TAG_ID_ALL);
				}
				DsearchType = "2";
				hSearchType.setSearchType(DsearchType);
				intent.putExtra("searchtype", hSearchType);
				// The query goes out with DsearchType set to "2", which also marks later refreshes
				// as advanced so they copy the author from hSearchType.
				startActivityForResult(intent, Constants.PAPER_HIGH_SEARCH_CODE);
				searchtype = "1";
				String[] value_high = new String[] { getString(2047149656), DsearchType,
						getString(2047149662), searchtype };
				HwaManager.get().performEvent(2047475883, 2047149582, "1", value_high);
			}
			break;
		}
	}

	public void changeFilterState() {
		// Toggles the filter panel; the icon, tab underline, button text and indicator colours
		// follow the open or closed state and the day or night mode.
		if (lly_filter.getVisibility() == View.VISIBLE) {
			lly_filter.setVisibility(View.GONE);
			img_filter
					.setBackgroundResource(dis_mode.equals("1") ? 2046951750
							: 2046951749);
			if (dis_mode.equals("1")) {
				tabs.setUnderlineColorResource(1057488908);
				btnFilter.setTextColor(getResources().getColor(2047344799));
				filter_indicator.setBackgroundResource(2046951648);
			} else {
				tabs.setUnderlineColorResource(1057488911);
				btnFilter.setTextColor(getResources().getColor(2047344860));
				filter_indicator.setBackgroundResource(1057488911);
			}
		} else {
			lly_filter.setVisibility(View.VISIBLE);
			img_filter
					.setBackgroundResource(dis_mode.equals("1") ? 2046951750
							: 2046951749);
			if (dis_mode.equals("1")) {
				btnFilter.setTextColor(getResources().getColor(2047344799));
				tabs.setUnderlineColorResource(1057488908);
				filter_indicator.setBackgroundResource(2046951648);
				line.setBackgroundResource(2046951648);
			} else {
				btnFilter.setTextColor(getResources().getColor(2047344860));
				tabs.setUnderlineColorResource(1057488911);
				filter_indicator.setBackgroundResource(1057488911);
				line.setBackgroundResource(2046951643);
			}
			// After the mode-specific colours, these four calls give the opened panel a single
			// colour on the icon, underline, text and indicator.
			img_filter.setBackgroundResource(2046951753);
			tabs.setUnderlineColorResource(2047344903);
			btnFilter.setTextColor(getResources().getColor(2047344903));
			filter_indicator.setBackgroundResource(2047344903);

		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		judgeScrollOrClick.add(arg0);// 给set里面放值  区分滑动还是点击
	}


	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Selecting a page makes its board the search scope and re-runs the search there, so each
		// swipe or tap loads results for the new board.
		currentPage = pager.getCurrentItem();
		changeTabsAttribute();
		getCateId(currentPage);
		PaperSearchRefresh();
		// The event id logged depends on whether a drag state arrived since the last selection:
		// for example states 1, 2, 0 mean a swipe, while 2, 0 mean a tab tap.
		if (judgeScrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {// 如果set中含有1则判断为滑动，否则为点击
			HwaManager.get().performEvent(2047475883, 2047149641, "1");
		} else {
			HwaManager.get().performEvent(2047475883, 2047149358, "1");
		}
		judgeScrollOrClick.clear();// 判断之后清零  防止数据累加

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		case R.id.new_paper_search_fragment_order:
			// All content and thread-starter only both use scope "1", reply-only uses "0"; every
			// branch refreshes and then logs the scope with the search mode.
			switch (checkedId) {
			case R.id.new_paper_search_fragment_default_all_content:
				DsearchType = "1";
				PaperSearchRefresh();
				String[] value = new String[] { getString(2047149656), DsearchType, getString(2047149662),
						searchtype };
				HwaManager.get().performEvent(2047475883, 2047149582, "1", value);
				break;
			case R.id.new_paper_search_fragment_just_theme:
				DsearchType = "1";
				PaperSearchRefresh();
				String[] value1 = new String[] { getString(2047149656), DsearchType, getString(2047149662),
						searchtype };
				HwaManager.get().performEvent(2047475883, 2047149582, "1", value1);
				break;
			case R.id.new_paper_search_fragment_just_reply:
				DsearchType = "0";
				PaperSearchRefresh();
				String[] value2 = new String[] { getString(2047149656), DsearchType, getString(2047149662),
						searchtype };
				HwaManager.get().performEvent(2047475883, 2047149582, "1", value2);
				break;
			default:
				PaperSearchRefresh();
				String[] value3 = new String[] { getString(2047149656), DsearchType, getString(2047149662),
						searchtype };
				HwaManager.get().performEvent(2047475883, 2047149582, "1", value3);
				break;
			}
			break;
		default:
			PaperSearchRefresh();
			String[] value4 = new String[] { getString(2047149656), DsearchType, getString(2047149662),
					searchtype };
			HwaManager.get().performEvent(2047475883, 2047149582, "1", value4);
		}
	}

	private void setPaperSearchType(String SearchContent) {
		// The object is cleared first so no field from an earlier query carries over into this
		// one.
		pearchType.clear();
		pearchType.setSearchContent(SearchContent);
		pearchType.setSearchType(DsearchType);
		pearchType.setSortId(sortId);
		pearchType.setUserId(userName);
		pearchType.setUid(uid);
		pearchType.setSearchScale(searchScale);
		// Outside an advanced search (type 2) hSearchType and pearchType are then the same object,
		// so later edits through either field, and the clear() in setHighPaperSearch, act on both.
		// An advanced search keeps its own, whose author the callers carry over.
		if (!DsearchType.equals("2")) {
			hSearchType = pearchType;
		}
	}

	private void setPaperSearchType2() {
		hSearchType.setSearchType(DsearchType);
		hSearchType.setUserId(userName);
		hSearchType.setUid(uid);
		hSearchType.setSearchScale(searchScale);
	}

	@Override
	public void setHighPaperSearch(PaperSearchType SearchInfo) {
		// The old advanced query is cleared before the new one from the caller replaces it.
		hSearchType.clear();
		hSearchType = SearchInfo;
		// The page is picked from the advanced query's sort id, e.g. "1,2,3,4" selects the
		// all-boards page at index 0 for a signed-in user.
		sortId = hSearchType.getSortId();
		currentPage = getCurrentPosition();
		pager.setCurrentItem(currentPage);
		setPaperSearchType2();
		// instantiateItem returns the fragment the child FragmentManager already holds for this
		// page, or one built by getItem.
		SearchPaperFragment sFragment = (SearchPaperFragment) adapter.instantiateItem(pager, currentPage);
		sFragment.doPaperRefresh(hSearchType);
	}

	@Override
	public void PaperSearchRefresh(String sortId) {
		// Reads the current text from the host activity, so this needs onAttach to have stored a
		// BaseSearchActivity.
		searchContent = activity.getSearchContent();
		this.sortId = sortId;
		if (checkContent()) {
			SearchPaperFragment sFragment = getSearchPaperFragment();
			sFragment.doPaperRefresh(pearchType);
		}

	}

	private SearchPaperFragment getSearchPaperFragment() {
		// Moves the pager to the page for sortId, then getCateId reads sortId back from that page;
		// an unknown id such as "99" falls to page 0 and becomes "1,2,3,4" for a signed-in user in
		// a non-English build.
		currentPage = getCurrentPosition();
		pager.setCurrentItem(currentPage);
		getCateId(currentPage);
		setPaperSearchType(searchContent);
		SearchPaperFragment sFragment = (SearchPaperFragment) adapter.instantiateItem(pager, currentPage);
		if (DsearchType.equals("2")) {
			pearchType.setAuthor(hSearchType.getAuthor());
		}
		return sFragment;
	}

	public void PaperSearchRefresh(String searchContent, String sortId) {

		this.searchContent = searchContent;
		this.sortId = sortId;
		if (checkContent()) {
			SearchPaperFragment sFragment = getSearchPaperFragment();
			sFragment.doPaperRefresh(pearchType);
		}

	}

	/**
	 * Refreshes the page in currentPage with the stored sortId and text, without moving the pager;
	 * used by tab selection and scope changes.
	 */
	private void PaperSearchRefresh() {
		if (checkContent()) {
			setPaperSearchType(searchContent);
			SearchPaperFragment sFragment = (SearchPaperFragment) adapter.instantiateItem(pager, currentPage);
			if (DsearchType.equals("2")) {
				pearchType.setAuthor(hSearchType.getAuthor());
			}
			sFragment.doPaperRefresh(pearchType);
		}
	}

	@Override
	public void estimateDayOrNight() {

	}

	/**
	 * Empty or null search text shows a toast and returns false, so no page is refreshed.
	 */
	private boolean checkContent() {
		boolean result = true;
		if (TextUtils.isEmpty(searchContent)) {
			ToastEngine.$(getString(R.string.inputcontent_cannot_null));
			result = false;
		}
		return result;
	}

	/**
	 * Returns the index of the first board whose theme id equals sortId, or 0, the all-boards
	 * page, when none matches.
	 */
	private int getCurrentPosition() {
		int index = 0;
		for (BaseThemeResult result : mBoardList) {
			if (result.getThemeId().equals(sortId)) {
				return index;
			}
			++index;
		}
		return 0;
	}

	private void getCateId(int afterPos) {
		// A position past the end of mBoardList falls back to the all-boards id for the current
		// language and visitor state.
		if (afterPos < mBoardList.size()) {
			sortId = mBoardList.get(afterPos).getThemeId();
		} else {
			if (AppConfigs.isEnglish) {
				sortId = "4";
			} else {
				sortId = UserInfo.isVisitor() ? "1,4" : "1,2,3,4";
			}
		}

	}

	public class NewPaperPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Page fragments cached by tab title, so two boards with the same title would share one
		 * fragment.
		 */
		private Map<CharSequence, SearchPaperFragment> map = new HashMap<CharSequence, SearchPaperFragment>();

		public NewPaperPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle mInitArguments = new Bundle();
			SearchPaperFragment mSearchPaperFragment = null;
			if (map.get(getPageTitle(position)) == null) {
				mSearchPaperFragment = new SearchPaperFragment();
				map.put(getPageTitle(position), mSearchPaperFragment);
			} else {
				mSearchPaperFragment = map.get(getPageTitle(position));
			}
			// Each call gives the fragment fresh empty arguments and makes this fragment its
			// target, which lets the page reach this parent.
			mSearchPaperFragment.setArguments(mInitArguments);
			mSearchPaperFragment.setTargetFragment(NewSearchPaperFragment.this, Constants.PAPER_HIGH_SEARCH_CODE);
			return mSearchPaperFragment;
		}

		@Override
		public int getCount() {
			// English builds always report one page, matching the single entry handleData adds for
			// them.
			return AppConfigs.isEnglish ? 1 : mBoardList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return AppConfigs.isEnglish ? ResourceUtil.getString(R.string.str_search_result_default)
					: mBoardList.get(position).getThemeName();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that is not a BaseSearchActivity leaves activity null.
		if (activity != null && activity instanceof BaseSearchActivity) {
			this.activity = (BaseSearchActivity) activity;
		}
	}
}
