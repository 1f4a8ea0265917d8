/*
 * Shows circle search results as a tab strip over a ViewPager of SearchCircleFragment pages, with
 * a collapsible filter panel of three radio groups. Choosing a filter option or switching pages
 * rebuilds one shared CircleSearchType from the current order, time limit, content type, search
 * text and gid, and hands it to the visible page's fragment to reload. Each of these actions also
 * reports an analytics event through HwaManager. getInitData must run before the layout is
 * inflated, and the adapter is attached only in onActivityCreated, after the views exist.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchType;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 搜索-圈子结果列表
 */
public class NewSearchCircleFragment extends BaseSearchFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "NewSearchCircleFragment";
    private View rootview;
    private LayoutInflater inflater;
    private View root;

    private BaseSearchActivity activity;
    private float density;            //像素密度
    private int widthPixels;        //屏幕宽度像素
    ArrayList<String> data = null;
    private Typeface tabTypeface = Typeface.SERIF;

    private TextView btnFilter;//筛选
    private LinearLayout filterWrapper;//筛选单元格
    private LinearLayout llyFilter;//布局
    private ImageView img_filter;//选择
    private View line; // 左边文字下面的横线
    private View left_filter;
    //筛选列表option
    private RadioGroup orderList;
    private RadioGroup timeList;
    private RadioGroup CirclesearchType;
    private View filterIndicator;

    private int tabTypefaceStyle = Typeface.NORMAL;
    private View mNightView = null;
    private String searchContent;

    private ViewPager viewPager;//主圈子相关列表
    private NewCirclePagerAdapter adapter;

    String[] str;

    /**
     * One instance is reused for every refresh: setCircleSearchType clears and refills it before
     * it is passed to the current page.
     */
    private CircleSearchType searchType = new CircleSearchType();
    private String istopic = ""; // 按圈选项
    private String order = "";   // 按什么排序
    private String cTime = "";   // 时间限制
    private CircleSearchResultObject serObj = new CircleSearchResultObject();
    private ArrayList<Fragment> mFragmentlist = null;

    private String disMode;// "0" 日间，"1" 夜间

    /**
     * Search-by value sent with each refresh, "0" for content and "1" for author as set by
     * processSearchType; it is also reported in the filter analytics event.
     */
    private String contentType = "0";

    /**
     * Collects every ViewPager scroll state seen since the last page selection, so onPageSelected
     * can tell a swipe, where a dragging state was reported, from a tab tap; it is cleared after
     * each selection.
     */
    private Set<Integer> scrollOrClick = new HashSet<Integer>();

    /**
     * Group id carried into every search request and into each page's arguments; it stays empty
     * until setGid or CircleSearchRefresh supplies one.
     */
    private String gid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getInitData runs before super.onCreate so that the context, inflater, screen width and
        // mode are ready before initView inflates the layout.
        getInitData();
        disMode = ModeInfo.isDay() ? "0" : "1";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager adapter is attached here rather than in initView; setAdapter skips the work
        // when the pager already has one, so a repeated call does not rebuild the pages.
        setAdapter();

    }

    @Override
    protected void initViewListener() {
        btnFilter.setOnClickListener(this);
        tabs.setOnPageChangeListener(this);
        // All three radio groups share one listener, and onCheckedChanged tells them apart by
        // group id.
        orderList.setOnCheckedChangeListener(this);
        timeList.setOnCheckedChangeListener(this);
        CirclesearchType.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
        // Re-reads the global mode instead of using the isDay argument, then restyles the tabs,
        // filter icon and divider before the mode-specific backgrounds below.
        disMode = ModeInfo.isDay() ? "0" : "1";
        changeTabsAttribute();
        img_filter.setBackgroundResource(
                disMode.equals("1") ? R.drawable.selector_up_night : R.drawable.selector_up_day);
        left_filter.setBackgroundResource(
                disMode.equals("1") ? R.drawable.bg_shape_index_tab_line_night : R.drawable.bg_shape_index_tab_line_day);
        if (disMode.equals("1")) {

            rootview.setBackgroundResource(R.color.bgc_grey_048);

            viewPager.setBackgroundResource(R.color.bgc_grey_048);

            filterWrapper.setBackgroundResource(R.drawable.bg_shape_search_filter_night);
            btnFilter.setTextColor(getResources().getColor(R.color.color_grey_045));
            filterIndicator.setBackgroundResource(R.drawable.bg_shape_index_tab_line_day);

            // Guarded because findViewById yields null when the layout lacks the filter panel; the
            // other views here are used unguarded.
            if (llyFilter != null)
                llyFilter.setBackgroundResource(R.color.bgc_grey_048);

        } else {

            rootview.setBackgroundResource(R.color.c5_c7);

            viewPager.setBackgroundResource(R.color.c5_c7);
            filterWrapper.setBackgroundResource(R.drawable.bg_shape_search_filter_day);
            btnFilter.setTextColor(getResources().getColor(R.color.color_grey_026));
            filterIndicator.setBackgroundResource(R.drawable.bg_shape_search_filter_day);

            if (llyFilter != null)
                llyFilter.setBackgroundResource(R.color.c5_c7);
        }


        // getItem hands back the child cached for each position, or builds and caches the one the
        // pager has not created yet, without adding it outside the pager's update. That way every
        // page, not just the visible one, is restyled. The cast holds because getItem only
        // produces SearchCircleFragment.
        if (adapter != null && adapter.getCount() > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                ((SearchCircleFragment) adapter.getItem(i)).setDismode();
            }
        }

    }


    /**
     * Passes a page's scrollable view to the root RefreshLinearLayout as its target; it has no
     * effect when the root is any other view type.
     */
    public void setScrollView(View view) {
        if (root instanceof RefreshLinearLayout) {
            ((RefreshLinearLayout) root).setTargetView(view);
        }
    }

    @Override
    protected void initView() {
        // Inflates with the inflater from getInitData and no parent; initContentView returns this
        // whole tree.
        rootview = inflater.inflate(R.layout.new_search_circle_fragment_layout, null);
        root = rootview.findViewById(R.id.search_root_new);
        tabs = (CustomPagerSlidingTabScrip) rootview.findViewById(R.id.new_circle_tabs);
        viewPager = (ViewPager) rootview.findViewById(R.id.new_circle_pager);
        line = rootview.findViewById(R.id.line);
        btnFilter = (TextView) rootview.findViewById(R.id.new_circle_btn_filter);
        filterIndicator = rootview.findViewById(R.id.new_circle_filter_indicator);
        filterWrapper = (LinearLayout) rootview.findViewById(R.id.new_circle_filter_wrapper);


        float font = 0;
        // Uses the width captured in getInitData: a screen exactly 1080 px wide gets the
        // textsize_42_81 dimension and every other width gets textsize_48, applied in raw pixels
        // and truncated to an int.
        if (widthPixels == 1080) {
            font = getResources().getDimension(R.dimen.textsize_42_81);
        } else {
            font = getResources().getDimension(R.dimen.textsize_48);
        }
        btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) font);


        llyFilter = (LinearLayout) rootview.findViewById(R.id.new_circle_lly_filter);
        img_filter = (ImageView) rootview.findViewById(R.id.new_circle_img_filter);
        img_filter.setBackgroundResource(
                disMode.equals("1") ? R.drawable.selector_up_night : R.drawable.selector_up_day);
        left_filter = rootview.findViewById(R.id.left_view_line);
        left_filter.setBackgroundResource(disMode.equals("1") ? R.drawable.bg_shape_index_tab_line_night : R.drawable.bg_shape_index_tab_line_day);

        orderList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_order);
        timeList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_time_limited_circle);
        CirclesearchType = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_type);

        widthPixels = ScreenManager.getWidth(getContext());
        tabs.setShouldExpand(true);

    }

    /**
     * Creates the adapter only when the pager has none. The 4 dp page margin is converted with the
     * display metrics, for example 12 px at a density of 3.0, and the tab strip is bound to the
     * pager before its typeface and mode colors are set.
     */
    protected void setAdapter() {
        if (viewPager.getAdapter() == null) {
            adapter = new NewCirclePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                    .getDisplayMetrics());
            viewPager.setPageMargin(pageMargin);
            tabs.setViewPager(viewPager);
            tabs.setTypeface(tabTypeface, tabTypefaceStyle);

            changeTabsAttribute();
        }
    }


    @Override
    protected void getInitData() {
        // context is an inherited field, and getActivity is non-null here because onCreate runs
        // after onAttach, so the cast for the inflater holds.
        context = getActivity();
        disMode = ModeInfo.isDay() ? "0" : "1";
        density = ScreenManager.getDensity(getContext());
        widthPixels = ScreenManager.getWidth(getContext());
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public void onClick(View v) {
        // Only the filter button is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.new_circle_btn_filter:
                changeFilterState();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the filter panel. Closing it restores the mode-specific text, underline and
     * indicator colors. Opening it first applies the mode colors and the divider line, then the
     * last four calls replace the icon, underline, indicator and text color with the selected look
     * in color_grey_082, whatever the mode.
     */
    public void changeFilterState() {
        if (llyFilter.getVisibility() == View.VISIBLE) {
            llyFilter.setVisibility(View.GONE);
            img_filter.setBackgroundResource(
                    disMode.equals("1") ? R.drawable.selector_up_night : R.drawable.selector_up_day);
            if(disMode.equals("1")){
                btnFilter.setTextColor(getResources().getColor(R.color.color_grey_045));
                tabs.setUnderlineColorResource(R.color.search_black_1);
                filterIndicator.setBackgroundResource(R.drawable.bg_shape_index_tab_line_dpznight);
            }else{
                btnFilter.setTextColor(getResources().getColor(R.color.color_grey_060));
                tabs.setUnderlineColorResource(R.color.search_gray_light);
                filterIndicator.setBackgroundResource(R.drawable.bg_shape_index_tab_line_day);
            }
        } else {
            llyFilter.setVisibility(View.VISIBLE);
            img_filter.setBackgroundResource(
                    disMode.equals("1") ? R.drawable.selector_up_night : R.drawable.selector_up_day);
            if(disMode.equals("1")){
                btnFilter.setTextColor(getResources().getColor(R.color.color_grey_045));
                tabs.setUnderlineColorResource(R.color.search_black_1);
                filterIndicator.setBackgroundResource(R.drawable.bg_shape_index_tab_line_dpznight);
                line.setBackgroundResource(R.drawable.bg_shape_index_tab_line_dpznight);
            }else{
                btnFilter.setTextColor(getResources().getColor(R.color.color_grey_060));
                tabs.setUnderlineColorResource(R.color.search_gray_light);
                filterIndicator.setBackgroundResource(R.drawable.bg_shape_index_tab_line_day);
                line.setBackgroundResource(R.drawable.bg_shape_index_tab_line_dqnight);
            }

            img_filter.setBackgroundResource(R.drawable.selector_up_selected_day);
            tabs.setUnderlineColorResource(R.color.color_grey_082);
            filterIndicator.setBackgroundResource(R.color.color_grey_082);
            btnFilter.setTextColor(getResources().getColor(R.color.color_grey_082));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Every state is recorded, so a page selection counts as a swipe if any dragging state
        // arrived since the last selection.
        scrollOrClick.add(state);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = viewPager.getCurrentItem();

        // Restyles the tabs for the new selection before the page reloads.
        changeTabsAttribute();

        String searchContent = activity.getSearchContent();
        // Every page switch reruns the search for the newly shown page, using the activity's
        // current text and the stored gid.
        CircleSearchRefresh(searchContent, gid);

        // 区分滑动切换和点击切换
        if (scrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
            // A tab tap moves the pager through settling without ever dragging, so it falls to the
            // other event id below.
            HwaManager.get().performEvent(2047475804, 2047149641,
                    "1");
        } else {
            HwaManager.get().performEvent(2047475804, 2047149358,
                    "1");
        }

        // Cleared so that the next selection is judged only by its own scroll states.
        scrollOrClick.clear();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Only the matching processor updates its field, and the other two keep their last values,
        // so the filters combine.
        switch (group.getId()) {
            case R.id.new_circle_search_fragment_type:
                processSearchType(checkedId);
                break;
            case R.id.new_circle_search_fragment_order:
                processSearchOrder(checkedId);
                break;
            case R.id.new_circle_search_fragment_time_limited_circle:
                processSearchLimitedCircle(checkedId);
                break;
            default:
                break;
        }

        String searchContent = activity.getSearchContent();

        // The search reruns after any option change with all three current filter values; the
        // event then reports type, order and time as key and value pairs.
        CircleSearchRefresh(searchContent, gid);
        String[] param = {getString(R.string.hw_key_search_type), contentType, getString(R.string.hw_key_search_order), order,
                getString(R.string.hw_key_search_time), cTime};
        HwaManager.get().performEvent(2047475968, 2047149370,
                "1", param);

    }

    /**
     * 按照时间范围进行过滤
     */
    private void processSearchLimitedCircle(int checkId) {
        // Maps each time option to a day-count string, so the one-week option gives "7"; no limit
        // is the empty string, and an unknown id leaves cTime unchanged.
        switch (checkId) {
            case R.id.new_circle_search_fragment_time_no_limited:
                cTime = "";
                break;
            case R.id.new_circle_search_fragment_within_one_day:
                cTime = "1";
                break;
            case R.id.new_circle_search_fragment_within_one_week:
                cTime = "7";
                break;
            case R.id.new_circle_search_fragment_within_one_month:
                cTime = "30";
                break;
            case R.id.new_circle_search_fragment_within_one_year:
                cTime = "365";
                break;
            default:
                break;
        }
    }

    /**
     * 设置排序方式
     */
    private void processSearchOrder(int checkId) {
        // Empty means default order, and "weight" and "cTime" are the values sent for the about
        // and release-time options; an unknown id keeps the previous order.
        switch (checkId) {
            case R.id.new_circle_search_fragment_default_order:
                order = "";
                break;
            case R.id.new_circle_search_fragment_order_by_about:
                order = "weight";
                break;
            case R.id.new_circle_search_fragment_order_by_release_time:
                order = "cTime";
                break;
            default:
                break;
        }
    }

    /**
     * 按照内容或作者进行过滤
     */
    private void processSearchType(int checkId) {
        // An unknown id leaves contentType unchanged.
        switch (checkId) {
            case R.id.new_circle_search_fragment_type_content:
                contentType = "0";
                break;
            case R.id.new_circle_search_fragment_type_author:
                contentType = "1";
                break;
            default:
                break;
        }
    }

    /**
     * 设置查询条件，进行重新搜索
     */
    @Override
    public void CircleSearchRefresh(String SearchContent, String gid) {
        // Stores the text and gid so that later refreshes from page switches and filter changes
        // reuse them.
        searchContent = SearchContent;
        this.gid = gid;
        currentPage = viewPager.getCurrentItem();
        // The topic filter comes from CommonUtil.getIstopic for the current page index, so each
        // tab searches with its own type while sharing order, time and content type.
        setCircleSearchType(CommonUtil.getIstopic(currentPage), order, cTime, searchContent, gid);

        // instantiateItem returns the fragment the pager already holds for this position, creating
        // it through getItem when it is missing, so the refresh reaches the page being shown.
        SearchCircleFragment s = (SearchCircleFragment) adapter.instantiateItem(viewPager, currentPage);

        viewPager.setCurrentItem(currentPage);
        // The shared searchType instance is passed, and the next refresh clears and refills that
        // same object.
        s.doCircleRefresh(searchType);
    }

    /**
     * 返回查询结果列表
     */
    public CircleSearchResultObject getResultList() {
        // Reads the results from the current page's fragment and caches them in serObj before
        // returning.
        currentPage = viewPager.getCurrentItem();
        SearchCircleFragment s = (SearchCircleFragment) adapter.instantiateItem(viewPager, currentPage);
        serObj = s.getSerObj();
        return serObj;
    }


    /**
     * Only stores the gid; it takes effect on the next refresh or on pages created afterwards.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * 设置查询搜索类型
     */
    private void setCircleSearchType(String istopic, String order, String cTime, String SearchContent, String gid) {
        // Cleared first so that no value from the previous search survives. The parameters shadow
        // the same-named fields, and contentType is read from the field.
        searchType.clear();
        searchType.setGid(gid);
        searchType.setType(istopic);
        searchType.setOrder(order);
        searchType.setcTime(cTime);
        searchType.setSearchType(contentType);
        searchType.setSearchContent(SearchContent);
    }

    /**
     * Supplies one SearchCircleFragment per title in circle_items and keeps each created fragment
     * in a map keyed by title, so repeated getItem calls for a position return the same instance.
     */
    public class NewCirclePagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;
        private Map<String, SearchCircleFragment> map = new HashMap<String, SearchCircleFragment>();

        public NewCirclePagerAdapter(FragmentManager fm) {
            super(fm);
            // getResources belongs to the outer fragment, so the adapter can only be built once
            // that fragment is attached.
            titles = getResources().getStringArray(R.array.circle_items);

        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Pages receive a one-based position, so the first tab gets 1, along with the gid that
            // is current when getItem runs.
            bundle.putInt("position", position + 1);
            bundle.putString("gid", gid);

            SearchCircleFragment f;
            // Titles are the keys, so two positions with the same title would share one fragment.
            if (map.get(titles[position]) == null) {
                f = new SearchCircleFragment();
                map.put(titles[position], f);
            } else {
                f = map.get(titles[position]);
            }

            // Arguments and target are set on every call, including for cached fragments, with
            // request code 10 naming this fragment as the target.
            f.setArguments(bundle);
            f.setTargetFragment(NewSearchCircleFragment.this, 10);

            return f;

        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        // initView fills rootview, which becomes this fragment's content view.
        initView();
        return rootview;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a BaseSearchActivity is kept; page selection and filter changes read the search
        // text from it.
        if (activity != null && activity instanceof BaseSearchActivity) {
            this.activity = (BaseSearchActivity) activity;

        }
    }
}
