/*
 * Hosts the search tabs for circles, groups and photos and turns the user's filter choices into
 * searches on the visible tab. onCreate gathers the context, display mode, screen width and
 * inflater first; initContentView then inflates the layout, binds the tab strip to the ViewPager
 * and installs the page adapter, and initViewListener wires the filter button, page changes and
 * both radio groups. A page scroll or a radio change reads the current search text from the host
 * activity. CircleSearchRefresh then rebuilds the one shared CircleSearchType and hands it to the
 * SearchCircleFragment of the current page, which runs the request.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchType;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;

import java.util.ArrayList;

public class NewSearchSpaceFragment extends BaseSearchFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private Context context;
    String[] titles;
    private CustomPagerSlidingTabScrip tabs;
    ArrayList<String> data = null;
    private NewCirclePagerAdapter adapter;
    private View rootview;
    private LayoutInflater inflater;//布局加载器;
    private String dis_mode;
    private ViewPager pager;
    /**
     * Index of the visible page, refreshed from the pager before each recolor and refresh; it
     * picks both the highlighted tab and the page fragment that receives the search.
     */
    private int currentPage = 0;
    private TextView btn_filter;//搜索类型过滤;
    private int widthPixels;
    private Typeface tabTypeface = Typeface.SERIF;
    private int tabTypefaceStyle = Typeface.NORMAL;
    private BaseSearchActivity activity;
    private LinearLayout filterWrapper;
    private View filter_indicator;
    private LinearLayout linearLayout;
    private ImageView img_filter;
    /**
     * One instance, reused for every search: setCircleSearchType clears and refills it, and the
     * page fragment keeps a reference to this same object, not a copy.
     */
    private CircleSearchType searchType = new CircleSearchType();
    private LinearLayout root;
    private String istopic = "";
    /**
     * Sort key sent with the search: "" for default, "weight" or "cTime". It keeps its last value
     * until the order group changes.
     */
    private String order = "";
    /**
     * Day window sent with the search: "" for no limit, or "1", "7", "30", "365".
     */
    private String cTime = "";
    private RadioGroup orderList;
    private RadioGroup timeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: it sets context, dis_mode, widthPixels and inflater, which the view and
        // tab setup read. setAdapter needs pager and tabs, so it runs after initView.
        getInitData();
        super.onCreate(savedInstanceState);
    }

    /**
     * initView must run before setAdapter, because setAdapter uses the pager and tab strip that
     * initView looks up.
     */
    @Override
    protected View initContentView(Bundle savedInstanceState) {
        initView();
        setAdapter();
        return rootview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // activity is kept only when the host is a BaseSearchActivity; onPageScrolled and
        // onCheckedChanged read the search text through it.
        if (activity != null && activity instanceof BaseSearchActivity) {
            this.activity = (BaseSearchActivity) activity;
        }
    }

    /**
     * Uses views found in initView, so it depends on the content view having been built.
     */
    @Override
    protected void initViewListener() {
        btn_filter.setOnClickListener(this);
        tabs.setOnPageChangeListener(this);
        orderList.setOnCheckedChangeListener(this);
        timeList.setOnCheckedChangeListener(this);
    }

    /**
     * Inflates nothing; it returns the view already built by initContentView.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return rootview;
    }


    protected void initView() {
        rootview = inflater.inflate(R.layout.new_search_circle_fragment_layout,
                null);
        root = (LinearLayout) rootview.findViewById(R.id.search_root_new);
        tabs = (CustomPagerSlidingTabScrip) rootview
                .findViewById(R.id.new_circle_tabs);
        pager = (ViewPager) rootview.findViewById(R.id.new_circle_pager);
        btn_filter = (TextView) rootview.findViewById(R.id.new_circle_btn_filter);
        filter_indicator = rootview.findViewById(R.id.new_circle_filter_indicator);

        filterWrapper = (LinearLayout) rootview.findViewById(R.id.new_circle_filter_wrapper);
        // The filter text size uses the width stored by getInitData: exactly 1080 pixels picks the
        // 18 dimension, and any other width picks the 16 one.
        float size1 = 0;
        if(widthPixels==1080){
            size1 = (int) getResources().getDimension(R.dimen.circle_font1_18);
        }else{
            size1 = (int) getResources().getDimension(R.dimen.circle_font2_16);
        }
        btn_filter.setTextSize(TypedValue.COMPLEX_UNIT_PX,size1);
        linearLayout = (LinearLayout) rootview.findViewById(R.id.new_circle_lly_filter);
        img_filter = (ImageView) rootview.findViewById(R.id.new_circle_img_filter);
        orderList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_order);
        timeList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_time_limited_circle);
        // widthPixels is read again here, after the size choice above has already used the value
        // stored by getInitData.
        widthPixels = ScreenManager.getWidth(getContext());

    }

    protected void setAdapter() {
        adapter = new NewCirclePagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Converts 4 dp to pixels for the gap between pages, for example 12 px on a screen with
        // density 3.
        final int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // Runs after pager.setAdapter, so the strip is bound to a pager that already has its
        // pages.
        tabs.setViewPager(pager);
        tabs.setTypeface(tabTypeface, tabTypefaceStyle);
    }

    /**
     * Colors the indicator and underline and sizes the tab text (16 dimension, or 18 when the
     * width is exactly 1080), then highlights the current tab.
     */
    protected void setTabsAttribute() {

        tabs.setIndicatorColorResource(R.color.xsimh_blue_new);
        tabs.setUnderlineHeight(2);
        tabs.setIndicatorHeight(2);
        tabs.setUnderlineColorResource(R.color.xsimh_line_new);
        tabs.setTextColorResource(R.color.xsimh_white_new2_text);
        float size1 = getResources().getDimension(R.dimen.circle_font2_16);
        if(widthPixels==1080){
            size1 = (int) getResources().getDimension(R.dimen.circle_font1_18);
        }
        tabs.setTextSize((int) size1);
        changeTabsAttribute();
    }

    @Override
    public void changeTabsAttribute() {
        // The strip's first child holds one view per tab, so the index currentPage selects the
        // active tab view.
        LinearLayout v = (LinearLayout) tabs.getChildAt(0);
        View view = v.getChildAt(currentPage);
        // dis_mode "1" means night mode, as set in getInitData. All tabs are first reset to the
        // mode's text color, then the active one is painted blue.
        if (dis_mode.equals("1")) {
            tabs.setTextColorResource(R.color.xsimh_night_textcolor);
        } else {
            tabs.setTextColorResource(R.color.xsimh_white_new2_text);
        }
        if (view instanceof TextView) {
            TextView tabView = (TextView) view;
            tabView.setTextColor(getResources().getColor(R.color.xsimh_blue_new));
        }
    }

    protected void getInitData() {
        context = getActivity();
        dis_mode = ModeInfo.isDay() ? "0" : "1";
        widthPixels = ScreenManager.getWidth(getContext());
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_circle_btn_filter:
                changeFilterState();
                break;
        }
    }

    /**
     * Toggles the filter panel. Opening it paints the button, tab underline and indicator blue.
     * Closing it restores the colors for the current mode, using the night resources when dis_mode
     * is "1".
     */
    public void changeFilterState() {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            img_filter.setBackgroundResource(R.drawable.filter_normal);
            if (dis_mode.equals("1")) {
                tabs.setUnderlineColorResource(1057488908);
                filter_indicator.setBackgroundResource(2046951648);
                btn_filter.setTextColor(getResources().getColor(
                        R.color.xsimh_night_textcolor));
            } else {
                filter_indicator.setBackgroundResource(R.color.xsimh_line_new);
                btn_filter.setTextColor(getResources().getColor(
                        R.color.xsimh_white_new2_text));
                tabs.setUnderlineColorResource(R.color.xsimh_line_new);
            }
        } else {

            linearLayout.setVisibility(View.VISIBLE);
            img_filter.setBackgroundResource(R.drawable.filter_pressed);
            btn_filter.setTextColor(getResources().getColor(
                    R.color.xsimh_blue_new));
            tabs.setUnderlineColorResource(R.color.xsimh_blue_new);
            filter_indicator.setBackgroundResource(R.color.xsimh_blue_new);
        }
    }


    /**
     * Applies only the night colors. In day mode nothing changes, so the day colors come from the
     * layout itself.
     */
    public void estimateDayOrNight() {
        if (dis_mode.equals("1")) {
            root.setBackgroundResource(1057488907);
            pager.setBackgroundResource(1057488907);
            filterWrapper.setBackgroundResource(2046952510);
            btn_filter.setTextColor(getResources().getColor(R.color.xsimh_night_textcolor));
            filter_indicator.setBackgroundResource(2046951648);
            tabs.setBackgroundResource(1057488907);

            tabs.setDividerColorResource(1057488908);
            tabs.setUnderlineColorResource(1057488908);
            if(linearLayout!= null) {
                linearLayout.setBackgroundResource(1057488907);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Each scroll callback re-reads the current item rather than using position, then recolors
        // the tabs and sends the search again through that page's fragment.
        currentPage = pager.getCurrentItem();
        changeTabsAttribute();
        String searchContent = activity.getSearchContent();
        CircleSearchRefresh(searchContent);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Works out which group changed, then which button is checked. A checked id that matches
        // no case leaves order or cTime unchanged.
        switch (group.getId()) {

            case R.id.new_circle_search_fragment_order://排序类型
                switch (checkedId) {
                    case R.id.new_circle_search_fragment_default_order:    //默认排序
                        order = "";
                        break;
                    case R.id.new_circle_search_fragment_order_by_about: //按权重排序
                        order = "weight";
                        break;
                    case R.id.new_circle_search_fragment_order_by_release_time: //按发布时间
                        order = "cTime";
                        break;

                }
                break;
            case R.id.new_circle_search_fragment_time_limited_circle:      //时间过滤

                switch (checkedId) {

                    case R.id.new_circle_search_fragment_time_no_limited:       //时间不限
                        cTime = "";
                        break;

                    case R.id.new_circle_search_fragment_within_one_day:       //一天之内
                        cTime = "1";
                        break;

                    case R.id.new_circle_search_fragment_within_one_week:       //一周之内
                        cTime = "7";
                        break;

                    case R.id.new_circle_search_fragment_within_one_month:       //一月之内
                        cTime = "30";
                        break;

                    case R.id.new_circle_search_fragment_within_one_year:       //一年之内
                        cTime = "365";
                        break;
                }
                break;
        }
        // Runs after either group changes, so each new choice is applied right away to the visible
        // page together with the current search text.
        String searchContent = activity.getSearchContent();
        CircleSearchRefresh(searchContent);
    }

    /**
     * Supplies one SearchCircleFragment per title in the circle_items array. The page count is
     * that array's length.
     */
    public class NewCirclePagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = getResources().getStringArray(
                R.array.circle_items);

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        public NewCirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Pages are numbered from 1 in the argument, so page 0 becomes position 1, which
            // SearchCircleFragment.getType maps to "topic".
            bundle.putInt("position", position + 1);
            SearchCircleFragment fragment = new SearchCircleFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

    }

    /**
     * Finds the current page, refills the shared searchType from the tab's topic value, order,
     * cTime and search text, and passes it to that page's fragment.
     */
    public void CircleSearchRefresh(String SearchContent) {
        currentPage = pager.getCurrentItem();
        setCircleSearchType(CommonUtil.getIstopic(currentPage), order, cTime, SearchContent);
        // instantiateItem returns the fragment the FragmentManager already holds for this page,
        // and creates it through getItem only when it is absent.
        SearchCircleFragment fragment = (SearchCircleFragment) adapter.instantiateItem(pager, currentPage);
        fragment.doCircleRefresh(searchType);
    }

    private void setCircleSearchType(String type, String order, String time, String searchContent) {
        // Clears the object first so no field from the earlier search remains. The search type is
        // always "1" from this fragment.
        searchType.clear();
        searchType.setType(type);
        searchType.setOrder(order);
        searchType.setcTime(time);
        searchType.setSearchType("1");
        searchType.setSearchContent(searchContent);
    }
}
