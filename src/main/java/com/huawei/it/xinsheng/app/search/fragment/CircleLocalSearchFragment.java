/*
 * Search screen inside one circle: a tab strip and ViewPager of per-category
 * SearchCircleLocalFragment pages, plus a collapsible filter panel with three radio groups for
 * content type, order and time limit. onCreate builds the whole view and must call getInitData
 * first, because initView needs the inflater, context and day/night flag it sets. Every page
 * switch and every filter change goes through CircleSearchRefresh. That method refills the shared
 * searchType from the current page, the filter fields, the gid set by setGid and the text the host
 * activity returns from getSearchContent, then hands it to the visible page. Day/night styling is
 * kept in dis_mode ("0" day, "1" night) and is pushed down to each page by estimateDayOrNight.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.activity.CircleLocalSearchActivity;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchType;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 圈子内搜索的框架fragment
 */
public class CircleLocalSearchFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "NewSearchCircleFragment";

    //主view
    private View rootview;

    //组件 
    private CustomPagerSlidingTabScrip tabs;
    private TextView btnFilter;
    private ImageView imgFilter;
    private RadioGroup orderList, timeList, circlesearchType;
    private View line, filterIndicator;
    private LinearLayout filterWrapper;
    private LinearLayout lly_filter;
    private View left_filter;
    private ViewPager mViewPager;

    private CircleLocalSearchActivity activity;
    String[] titleArray;
    ArrayList<String> data = null;
    //当前的tab位置
    private int currentPage = 0;

    private NewCirclePagerAdapter adapter;
    private LinearLayout root;
    private Typeface tabTypeface = Typeface.SERIF;
    private int tabTypefaceStyle = Typeface.NORMAL;

    private LayoutInflater inflater;
    private View mNightView = null;

    /**
     * The same instance is cleared and refilled by setCircleSearchType on each refresh before it
     * is passed to the current page's doCircleRefresh.
     */
    private CircleSearchType searchType = new CircleSearchType();

    private String istopic = "";
    /**
     * "" for default order, "weight" for relevance, "cTime" for release time, as chosen in
     * switchSearchOrder.
     */
    private String order = "";
    /**
     * Time limit in days: "" means no limit, otherwise "1", "7", "30" or "365".
     */
    private String cTime = "";

    //屏幕宽度
    private int widthPixels;

    private CircleSearchResultObject serObj = new CircleSearchResultObject();

    private Context context;

    //保存fragment的集合
    private ArrayList<Fragment> fragments = null;

    //记录搜索的关键字
    private String SearchContent;

    //保存当前的模式,0为日间，1为夜间
    private String dis_mode;

    //默认选择按照搜索内容搜索
    private String contentType = "0";

    /**
     * Empty until setGid is called. It is copied into each page's arguments by getItem and into
     * searchType on every refresh.
     */
    private String gid = "";

    /**
     * Collects every scroll state reported since the last page selection, so onPageSelected can
     * tell a drag from a tab tap.
     */
    private Set<Integer> judgeScrollOrClick = new HashSet<Integer>();

    @Override
    public void onCreate(Bundle arg0) {
        // Order matters here. getInitData supplies context, inflater and dis_mode to initView.
        // estimateDayOrNight then styles the views initView found. setAdapter comes last, and at
        // that point changeTabsAttribute reads the tab strip's children.
        super.onCreate(arg0);
        getInitData();
        initView();
        estimateDayOrNight();
        initListener();
        setAdapter();
    }

    /**
     * Returns the view already inflated in onCreate; the inflater and container passed in here are
     * not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return rootview;
    }

    /**
     * 初始化界面ui
     */
    protected void initView() {
        float size;
        // Uses the Activity's inflater stored by getInitData, with no parent, so the view is only
        // attached when onCreateView returns it.
        rootview = inflater.inflate(R.layout.new_search_circle_fragment_layout, null);

        //滑条
        tabs = (CustomPagerSlidingTabScrip) rootview.findViewById(R.id.new_circle_tabs);

        //筛选栏的分割线
        line = rootview.findViewById(R.id.filter_top_line);
        //筛选按钮
        btnFilter = (TextView) rootview.findViewById(R.id.new_circle_btn_filter);
        filterIndicator = rootview.findViewById(R.id.new_circle_filter_indicator);
        //viewpager
        mViewPager = (ViewPager) rootview.findViewById(R.id.new_circle_pager);
        filterWrapper = (LinearLayout) rootview.findViewById(R.id.new_circle_filter_wrapper);
        //btn字体大小的
        if (widthPixels == 1080) {
            size = getResources().getDimension(R.dimen.common_tab_title_size_big);
        } else {
            size = getResources().getDimension(R.dimen.common_tab_title_size);
        }
        // getDimension already returns pixels, so the size is applied in PX units after truncation
        // to int.
        btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) size);
        //筛选框
        lly_filter = (LinearLayout) rootview.findViewById(R.id.new_circle_lly_filter);
        //筛选小三角
        imgFilter = (ImageView) rootview.findViewById(R.id.new_circle_img_filter);
        // Night mode ("1") uses the normal down arrow and day mode the light one. The same rule is
        // reapplied in estimateDayOrNight and when the panel collapses.
        imgFilter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.search_icon_normal_arrow_downled : R.drawable.search_icon_light_arrow_downled);
        left_filter = rootview.findViewById(R.id.left_view_line);
        left_filter.setBackgroundResource(dis_mode.equals("1") ? R.color.search_black_1 : R.color.search_gray_light);

        //筛选搜索排序的
        orderList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_order);
        //筛选搜索的时限
        timeList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_time_limited_circle);
        //筛选搜索的类型
        circlesearchType = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_type);

        //获取当前屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // widthPixels is read again here, after the title size above was chosen. setTabsAttribute
        // later uses this value for the tab text.
        widthPixels = ScreenManager.getWidth(getContext());

        //扩展适合占满屏幕
        tabs.setShouldExpand(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is stored only if it is a CircleLocalSearchActivity. onPageSelected and
        // onCheckedChanged read the search text through this field, so they require such a host.
        if (null != activity && activity instanceof CircleLocalSearchActivity) {
            this.activity = (CircleLocalSearchActivity) activity;
        }
    }

    protected void initListener() {
        // The fragment itself handles the filter button click, page changes (registered through
        // the tab strip) and all three radio groups.
        btnFilter.setOnClickListener(this);
        tabs.setOnPageChangeListener(this);
        orderList.setOnCheckedChangeListener(this);
        timeList.setOnCheckedChangeListener(this);
        circlesearchType.setOnCheckedChangeListener(this);
    }

    protected void setAdapter() {
        adapter = new NewCirclePagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(adapter);

        // 4 dp converted to pixels for the current density; at density 3.0, for example, that
        // gives 12 px between pages.
        final int pageMargin = (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);
        // Keeps up to three pages on each side of the current one alive, so the page fragments are
        // kept instead of being dropped when the user swipes away.
        mViewPager.setOffscreenPageLimit(3);

        //滑块
        tabs.setViewPager(mViewPager);
        //标签字体
        tabs.setTypeface(tabTypeface, tabTypefaceStyle);

        //设置其他属性
        setTabsAttribute();
    }

    /**
     * Sets the fixed strip styling (blue indicator, underline, text size by screen width), then
     * ends in changeTabsAttribute to apply mode colours and the selected-tab highlight.
     */
    private void setTabsAttribute() {
        float size;
        tabs.setIndicatorColorResource(R.color.search_blue);
        tabs.setIndicatorHeight(2);

        tabs.setUnderlineHeight(2);
        tabs.setUnderlineColorResource(R.color.search_gray_light);

        tabs.setTextColorResource(R.color.search_gray_text);

        if (widthPixels == 1080) {
            size = getResources().getDimension(R.dimen.common_tab_title_size_big);
        } else {
            size = getResources().getDimension(R.dimen.common_tab_title_size);
        }
        tabs.setTextSize((int) size);

        changeTabsAttribute();
    }

    /**
     * 当切换tabs/滑动滑块，或者更换模式的时候，改变各个界面元素的值
     */
    public void changeTabsAttribute() {
        // Treats the strip's first child as the row of tab views and indexes it with currentPage.
        // If that child is not a TextView, the blue highlight below is skipped.
        LinearLayout layout = (LinearLayout) tabs.getChildAt(0);
        View selectedTab = layout.getChildAt(currentPage);
        if (dis_mode.equals("1")) {
            tabs.setTextColorResource(R.color.search_gray_text_night);
            tabs.setUnderlineColorResource(R.color.search_black_1);
            filterIndicator.setBackgroundResource(2046951648);
        } else {
            tabs.setTextColorResource(R.color.search_gray_text);
            btnFilter.setTextColor(getResources().getColor(R.color.search_gray_text));
            tabs.setUnderlineColorResource(R.color.search_gray_light);
            filterIndicator.setBackgroundResource(R.color.search_gray_light);
        }
        // The selected tab is recoloured blue after the strip-wide text colour is set, so it
        // stands out from the other tabs.
        if (selectedTab instanceof TextView) {
            TextView view = (TextView) selectedTab;
            view.setTextColor(getResources().getColor(R.color.search_blue));
        }
    }

    /**
     * 初始化数据，获取当前日夜间模式
     **/
    protected void getInitData() {
        // Must run after onAttach so that getActivity is available; the Activity is then cast for
        // its layout inflater.
        context = getActivity();
        dis_mode = ModeInfo.isDay() ? "0" : "1";
        widthPixels = ScreenManager.getWidth(getContext());
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public void onClick(View v) {
        // Only the filter button is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.new_circle_btn_filter:
                changeFilterState();
                break;
            default:
                break;
        }
    }

    /**
     * filter单击的时候，显示或者隐藏筛选布局
     */
    public void changeFilterState() {
        // Toggles the filter panel. Collapsing restores the down arrow and lets setTheme reset the
        // button, underline and indicator colours. Expanding calls setTheme before the blue
        // overrides below, so the blue is what stays visible while the panel is open.
        if (lly_filter.getVisibility() == View.VISIBLE) {
            lly_filter.setVisibility(View.GONE);

            this.imgFilter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.search_icon_normal_arrow_downled : R.drawable.search_icon_light_arrow_downled);
            setTheme();
        } else {
            lly_filter.setVisibility(View.VISIBLE);
            if (dis_mode.equals("1")) {
                line.setBackgroundResource(2046951648);
            } else {
                line.setBackgroundResource(2046951643);
            }
            setTheme();
            this.imgFilter.setBackgroundResource(2046951753);
            btnFilter.setTextColor(this.getResources().getColor(R.color.search_blue));

            tabs.setUnderlineColorResource(R.color.search_blue);
            filterIndicator.setBackgroundResource(R.color.search_blue);
        }
    }

    /**
     * 根据主题定义控件主题样式
     */
    private void setTheme() {
        if (dis_mode.equals("1")) {
            btnFilter.setTextColor(this.getResources().getColor(R.color.search_gray_text_night));
            tabs.setUnderlineColorResource(R.color.search_black_1);
            filterIndicator.setBackgroundResource(2046951648);
        } else {
            btnFilter.setTextColor(this.getResources().getColor(R.color.search_gray_text));
            tabs.setUnderlineColorResource(R.color.search_gray_light);
            filterIndicator.setBackgroundResource(R.color.search_gray_light);
        }
    }

    /**
     * 获取的当前模式，动态改变主题模式
     **/
    public void estimateDayOrNight() {
        // ModeInfo is re-read on every call, so the fragment can be restyled after the mode
        // changes, not just at creation.
        dis_mode = ModeInfo.isDay() ? "0" : "1";//0日间，1夜间
        //小三角图标
        imgFilter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.search_icon_normal_arrow_downled : R.drawable.search_icon_light_arrow_downled);
        left_filter.setBackgroundResource(dis_mode.equals("1") ? R.color.search_black_1 : R.color.search_gray_light);
        if (dis_mode.equals("1")) {
            tabs.setTextColorResource(R.color.search_gray_text_night);
            rootview.setBackgroundResource(R.color.search_content_bg_night);
            mViewPager.setBackgroundResource(R.color.search_content_bg_night);
            filterWrapper.setBackgroundResource(R.drawable.search_text_change_sel_night);
            btnFilter.setTextColor(this.getResources().getColor(R.color.search_gray_text_night));
            filterIndicator.setBackgroundResource(2046951648);

            tabs.setBackgroundResource(R.color.search_content_bg_night);
            tabs.setShouldExpand(true);
            tabs.setDividerColorResource(R.color.search_black_1);
            tabs.setUnderlineColorResource(R.color.search_black_1);

            if (null != lly_filter)
                lly_filter.setBackgroundResource(R.color.search_content_bg_night);
        } else {
            tabs.setTextColorResource(R.color.search_gray_text);
            rootview.setBackgroundResource(R.color.search_content_bg);
            mViewPager.setBackgroundResource(R.color.search_content_bg);
            filterWrapper.setBackgroundResource(R.drawable.search_text_change_sel);
            btnFilter.setTextColor(this.getResources().getColor(2047344652));
            filterIndicator.setBackgroundResource(R.drawable.search_text_change_sel);

            tabs.setShouldExpand(true);
            tabs.setBackgroundResource(R.color.search_content_bg);
            tabs.setDividerColorResource(R.color.search_gray_light);
            tabs.setUnderlineColorResource(R.color.search_gray_light);
            if (null != lly_filter)
                lly_filter.setBackgroundResource(R.color.search_content_bg);

        }
        // On the first call from onCreate the adapter does not exist yet, so this loop is skipped
        // there. Later calls fetch each page through instantiateItem and tell it to reapply its
        // own mode.
        if (null != adapter && adapter.getCount() > 0)
            for (int i = 0; i < adapter.getCount(); i++) {
                ((SearchCircleLocalFragment) adapter.instantiateItem(
                    mViewPager, i)).setDismode();
            }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // SCROLL_STATE_DRAGGING is reported only when the user drags the pager, so its presence in
        // the set marks a swipe.
        judgeScrollOrClick.add(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page index is read from the pager rather than from the position argument.
        currentPage = mViewPager.getCurrentItem();
        changeTabsAttribute();
        // Reloads the newly shown page with the host's current search text and the circle gid.
        String key = activity.getSearchContent();
        CircleSearchRefresh(gid, key);
        // A drag collects DRAGGING and then SETTLING, so it is counted as a swipe switch. A tab
        // tap reaches here without DRAGGING and is counted as a title-bar switch. The set is then
        // emptied so the next switch starts fresh.
        if (judgeScrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
            //滑动切换
            HwaManager.get().performEvent(2047475804, 2047149641, "1");
        } else {
            //标题栏切换
            HwaManager.get().performEvent(2047475804, 2047149358, "1");
        }
        //切换页面计数完成，将状态清空
        judgeScrollOrClick.clear();
    }

    /**
     * 切换筛选的控件的checked
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each group updates only its own field (contentType, order or cTime); the other two keep
        // their earlier choice, so the filters combine.
        switch (group.getId()) {
            case R.id.new_circle_search_fragment_type:
                switchSearchType(checkedId);
                break;
            case R.id.new_circle_search_fragment_order:
                switchSearchOrder(checkedId);
                break;
            case R.id.new_circle_search_fragment_time_limited_circle:
                switchLimitCircle(checkedId);
                break;
            default:
                break;
        }

        // Any filter change refreshes the current page with all three current filters.
        String SearchContent = activity.getSearchContent();
        CircleSearchRefresh(gid, SearchContent);
        //筛选切换的计数上报
        String[] params = new String[]{getString(R.string.app_search_filter_type), contentType, getString(R.string.app_search_filter_order), order, getString(R.string.app_search_filter_limit), cTime,};
        // The event parameters are label/value pairs for type, order and time limit; with no
        // filter touched the values are "0", "" and "".
        HwaManager.get().performEvent(2047475968, 2047149370, "1", params);
    }

    /**
     * Maps the time radio buttons to a day count; an unknown id leaves cTime unchanged.
     */
    private void switchLimitCircle(int checkedId) {
        switch (checkedId) {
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
     * An unknown id leaves order as it was.
     */
    private void switchSearchOrder(int checkedId) {
        switch (checkedId) {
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
     * "0" searches by content and "1" by author; an unknown id keeps the previous type.
     */
    private void switchSearchType(int checkedId) {
        switch (checkedId) {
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
     * 刷新view，重新请求数据
     */
    public void CircleSearchRefresh(String gid, String key) {

        // Keeps the key, takes the page index from the pager and maps it through
        // CommonUtil.getIstopic to the result type. It then refreshes the fragment instantiateItem
        // returns for that index.
        this.SearchContent = key;

        currentPage = mViewPager.getCurrentItem();
        // The passed gid is used, not the field; callers in this class pass the field.
        setCircleSearchType(CommonUtil.getIstopic(currentPage), order, cTime, key, gid);
        SearchCircleLocalFragment fragment = (SearchCircleLocalFragment) adapter.instantiateItem(
            mViewPager, currentPage);
        // Sets the pager to the index it was just read from, so the current page stays where it
        // is.
        mViewPager.setCurrentItem(currentPage);
        fragment.doCircleRefresh(searchType);

    }

    /**
     * 获取当前的结果列表
     */
    public CircleSearchResultObject getResultList() {
        // Returns the current page's result object and also stores it in serObj.
        currentPage = mViewPager.getCurrentItem();
        SearchCircleLocalFragment fragment = (SearchCircleLocalFragment) adapter.instantiateItem(mViewPager, currentPage);
        serObj = fragment.getSerObj();
        return serObj;
    }

    /**
     * 设置搜索类型
     */
    private void setCircleSearchType(String istopic, String order, String cTime, String key, String gid) {
        // clear runs before every field is set again from the arguments and contentType.
        searchType.clear();
        searchType.setGid(gid);
        searchType.setOrder(order);
        searchType.setType(istopic);
        searchType.setcTime(cTime);
        searchType.setSearchType(contentType);
        searchType.setSearchContent(key);
    }

    /**
     * getItem reads gid only when it runs, so pages created earlier get a newer gid only through
     * the searchType built by CircleSearchRefresh.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Page count and titles come from the circle_local_items string array, one page per entry.
     */
    public class NewCirclePagerAdapter extends FragmentPagerAdapter {
        // 标签标题存储
        private final String[] titles = getResources().getStringArray(R.array.circle_local_items);

        /**
         * Caches one fragment per title, so getItem returns the same instance for a position it
         * has already served; two equal titles would share one fragment.
         */
        private Map<String, SearchCircleLocalFragment> map = new HashMap<String, SearchCircleLocalFragment>();

        public NewCirclePagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            final Bundle bundle = new Bundle();
            // Stored 1-based: the first tab gets 1 and the second tab gets 2.
            bundle.putInt("position", position + 1);

            //圈子id传递
            bundle.putString("gid", gid);

            SearchCircleLocalFragment fragment;
            if (map.get(titles[position]) == null) {
                fragment = new SearchCircleLocalFragment();
                map.put(titles[position], fragment);
            } else {
                fragment = map.get(titles[position]);
            }
            // The cached fragment has its arguments replaced with the fresh bundle, which carries
            // the current gid.
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return titles[position];
        }

    }
}
