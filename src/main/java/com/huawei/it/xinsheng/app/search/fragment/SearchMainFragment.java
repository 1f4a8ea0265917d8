/*
 * Hosts a tab strip above a ViewPager with one search page per theme from SearchInfoManager's tab
 * data. When a page is selected, the host BaseSearchActivity gets the new type and search hint.
 * The page's fragment is then found and given the activity's current keyword. The selected page
 * index is saved with the instance state and read back in onCreate. If that saved index is 0,
 * initViewData selects the page again once the pager is built.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search.util.SearchInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;
import com.mob.tools.utils.ReflectHelper;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.CustomPagerSlidingTabScripHolder;
import z.td.component.holder.FragmentViewPagerHolder;
import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.ZShowView;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;
import z.td.component.view.CustomPagerSlidingTabScrip;

public class SearchMainFragment extends AppBaseFragment implements ViewPager.OnPageChangeListener
{
	/**
	 * Pager position i matches element i, which supplies the tab title and the theme id used as
	 * the search type.
	 */
	private List<BaseThemeResult> themeResults = new ArrayList<>();
	private static final String SAVE_POSITION = "save_position";
	private View rootView;
	private FragmentViewPagerHolder mViewPagerHolder;
	private CustomPagerSlidingTabScrip tabScrip;
	/**
	 * 当前tab下标
	 */
	private int currentPage = 0;
	private String type;
	/**
	 * -1 means nothing was restored. Only a restored 0 triggers the delayed manual selection in
	 * initViewData.
	 */
	private int savePosition = -1;
    private BaseSearchFragment curFragment;
	private BaseSearchActivity activity;
	private Context mContext;

	public SearchMainFragment()
	{
		super();
	}
	
	public static SearchMainFragment newInstance(String type)
	{
	    SearchMainFragment f = new SearchMainFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		f.setArguments(bundle);

		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The saved page, type and context are read before super.onCreate, so they are already set
		// when the base class's onCreate runs.
		if (savedInstanceState != null)
		{
			savePosition = savedInstanceState.getInt(SAVE_POSITION, -1);
		}

		if (getArguments() != null) {
			type = getArguments().getString("type");
		}

		if (TextUtils.isEmpty(type)) {
			type = "normal";
		}
		mContext = getActivityZ();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected View initContentView(Bundle savedInstanceState)
	{
    	rootView = inflate(R.layout.frame_tab_and_contain);
    	FrameLayout flContainer = (FrameLayout) rootView.findViewById(R.id.fl_container);
        FrameLayout flIndicator = (FrameLayout) rootView.findViewById(R.id.fl_indicator);

        // The pager holder gets the application context, while the tab strip gets the fragment's
        // context.
        mViewPagerHolder = new FragmentViewPagerHolder(mContext.getApplicationContext());
		flContainer.addView(mViewPagerHolder.getRootView());
        
        CustomPagerSlidingTabScripHolder mTabBarHolder = new CustomPagerSlidingTabScripHolder(mContext);
        mTabBarHolder.addSelf2View(flIndicator);
        tabScrip = mTabBarHolder.getTabScrip();
        mTabBarHolder.setTabTextColorNight(Color.parseColor("#666666"));
		tabScrip.setShouldExpand(true);
		tabScrip.setTextSize(ResourceUtil.dip2px(14));
		tabScrip.setTextSizeSelect(ResourceUtil.dip2px(14));
		tabScrip.setIndicatorHeight(ResourceUtil.dip2px(3));
		tabScrip.setIndicatorColor(Color.parseColor("#ff8000"));
		tabScrip.setTextColor(Color.parseColor("#FF7E7B76"));
		tabScrip.setTabTextColorSelect(Color.parseColor("#333333"));
		// Wraps the content in a show view whose error retry rebuilds the pager data through
		// initViewData.
		IZShowable mShowable = new ZShowView(mContext, rootView)
		{
			@Override
			public void onErrorRetry()
			{
				super.onErrorRetry();
				SearchMainFragment.this.initViewData();
			}
		};
		return mShowable.getRootViewZshow();
	}
	
	@Override
	protected void initViewData()
	{
        themeResults = SearchInfoManager.get().getTypeTabData();
		// Each page's fragment is created through SearchInfoManager from the theme id and that
		// type's board id.
		IAdapter<Fragment> fragmentAdapter = new IAdapter<Fragment>() {

			@Override
			public Fragment getItem(int position) {
				String type = themeResults.get(position).themeId;
				return SearchInfoManager.createSearchFragment(type, SearchInfoManager.get().getBoardId(type));
			}

			@Override
			public int getSize() {
				return themeResults.size();
			}

			@Override
			public CharSequence getPageTitle(int position)
			{
				return themeResults.get(position).themeName;
			}
		};

		mViewPagerHolder.setFragmentAdapter(getChildFragmentManager(), fragmentAdapter);
		// 把tabstrip绑定到viewPager上
		tabScrip.setViewPager(mViewPagerHolder.getViewPager());
		// Runs 33 ms later, after the pager is bound. It selects page 0 once, when that page was
		// restored, and then resets savePosition so it cannot run again.
		mViewPagerHolder.getViewPager().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (savePosition == 0)
				{
					savePosition = -1;
					SearchMainFragment.this.onPageSelected(0);
				}
			}
		}, 33);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Stores the current tab, which onCreate reads back into savePosition.
		outState.putInt(SAVE_POSITION, currentPage);
	}
	@Override
	protected void initViewListener()
	{
		tabScrip.setOnPageChangeListener(this);
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	//切换到指定类型的tab，已在该tab时直接重新搜索
	public void doSearchByType(String type)
	{
		// Calling onPageSelected directly re-runs the search when the tab is unchanged, because
		// setting a pager to its current item reports no page change.
		int position = SearchInfoManager.get().getPositionByType(type);
		int oldPosition = mViewPagerHolder.getViewPager().getCurrentItem();
		if (position == oldPosition)
			onPageSelected(position);
		else
			mViewPagerHolder.getViewPager().setCurrentItem(position);
	}

	//用当前搜索内容在当前结果页中搜索
	private void doSearch(String type)
	{
        // Only a SearchResultFragment page is searched. Other page kinds get nothing.
        String keyword = activity.getSearchContent();

        if (curFragment != null && curFragment instanceof SearchResultFragment) {
            curFragment.doSearch(keyword);
        }
	}

	@Override
	public void onPageSelected(int position)
	{
        // The steps run in order: record the page, restyle the tabs, push the theme id to the
        // activity, resolve the page's fragment, then search. doSearch depends on getCurFragment
        // having run first. Example: with themes [a, b, c], selecting 1 makes the type b.
        currentPage = position;
		changeTabsAttribute();
        type = themeResults.get(position).themeId;
		activity.setTypeName(type);
		activity.setEditSearchHint();

        getCurFragment(position);
        doSearch(type);
	}

	/**
	 * 设置tab的颜色属性
	 */
	public void changeTabsAttribute()
	{
		tabScrip.setBackgroundResource(1191575562);
		tabScrip.setTextColor(ResourceUtil
				.getColor(2047344873));
		tabScrip.setTabTextColorSelect(ResourceUtil
				.getColor(2047344705));
		tabScrip.setUnderlineColorResource(1057488911);
		tabScrip.setIndicatorColor(ResourceUtil
				.getColor(2047344712));
	}

	/**
	 * 获取当前tab的fragment
	 */
	@SuppressWarnings("unchecked")
	private void getCurFragment(int position)
	{
		// Reads the adapter's private mFragments list by reflection. If that fails, the error is
		// logged and the list stays null. When the list is missing or shorter than position+1, the
		// adapter's instantiateItem supplies the fragment instead.
		curFragment = null;
		List<BaseSearchFragment> fragments = null;
		try
		{
			fragments = (List<BaseSearchFragment>) ReflectHelper.getInstanceField(
					mViewPagerHolder.getViewAdapter(), "mFragments");
		} catch (Throwable e)
		{
			LogUtil.$_sys("---Exception---" + e.getMessage());
		}

		if (fragments != null && fragments.size() > position)
		{
			curFragment = fragments.get(position);
		}
		
		if (curFragment == null)
		{
			// 列表中取不到时，通过adapter重新获取对象
			curFragment = (BaseSearchFragment) mViewPagerHolder
					.getViewAdapter()
					.instantiateItem(mViewPagerHolder.getViewPager(), position);
		}
	}
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The host must be a BaseSearchActivity, or this cast throws ClassCastException. Search
		// content, type name and hint all go through it.
		this.activity = (BaseSearchActivity)activity;
	}

	@Override
	protected void initDayOrNight(boolean isDay, boolean isFirstEnterInit)
	{
		// Only the root background and one child's colour depend on the mode. The tab colours set
		// afterwards are the same in both modes.
		if (isDay)
		{
			rootView.setBackgroundResource(1191575562);
			rootView.findViewById(2047476183).setBackgroundColor(ResourceUtil
					.getColor(2047344694));
		} else
		{
			rootView.setBackgroundResource(1057488907);
			rootView.findViewById(2047476183).setBackgroundColor(ResourceUtil
					.getColor(2047344695));
		}
		changeTabsAttribute();
	}
}
