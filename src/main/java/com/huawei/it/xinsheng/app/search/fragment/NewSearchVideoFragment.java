/*
 * Video search results screen: a pager with a tab strip shows the result page, and a collapsible
 * filter panel holds radio-button rows for time range, class, sub-class and label groups. onCreate
 * gathers context, inflater, screen metrics and sort data, initContentView builds the views, and
 * onActivityCreated attaches the adapter and starts two chained requests that fill the class and
 * label rows. Every filter or tab change rewrites the shared classId, labelId and timeslot fields,
 * then VideoSearchRefresh passes them, with the host activity's search text, to the page fragment
 * for the current tab. Day or night styling follows dis_mode.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search.bean.VideoFilterResult;
import com.huawei.it.xinsheng.app.search.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.app.publics.VideoInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.video.bean.TagListLabelObj;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoLabel;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoSortBean;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoTagList;
import com.huawei.it.xinsheng.lib.publics.video.model.CommonGetModel;
import com.huawei.it.xinsheng.lib.publics.video.utils.VideoPublicParsers;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.UploadProgressDialog;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;
import com.huawei.it.xinsheng.stub.AppConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.AppUtil;
import z.td.component.utils.ResourceUtil;

public class NewSearchVideoFragment extends BaseSearchFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
	private   View rootview;//根布局
	
	/**
	 * Inner view found by id; setScrollView forwards a target to it only when it is a
	 * RefreshLinearLayout.
	 */
	private View root = null;
	private WindowManager mWindowManager;
	
	private TextView btn_filter;//筛选按钮

	private View vline;

	private View filter_indicator;

	private LinearLayout filterWrapper;//标签筛选栏



	private float density;

	private UploadProgressDialog progressDialog;

	private int widthPixels;

	private RadioGroup timeList;

	private String SearchContent;
	/**
	 * Last search text handed to VideoSearchRefresh.
	 */
	private String searchContent;

	String [] str;
    ArrayList<String> data=null;
    /**
     * Class list from the first request; it feeds the parent class row, and onCheckedChanged looks
     * up sub-classes here by id.
     */
    private ArrayList<VideoLabel> mLabels=null;
    /**
     * Label categories from the second request; each entry becomes its own radio-group row.
     */
    private ArrayList<VideoTagList> mTagList=null;
    /**
     * "1" means night mode and "0" day mode; many methods compare against "1" to pick night
     * resources.
     */
    private String dis_mode;
	private ViewPager pager;
	private NewVideoPagerAdapter adapter;
	
    
    /**
     * One sort entry per pager position; VideoSearchRefresh indexes it with currentPage, so its
     * size must cover the page count.
     */
    private List<VideoSortBean> mVideoSortData;
    
	/**
	 * Receives the dynamic class, sub-class and label rows built after the requests return.
	 */
	private LinearLayout radioGroupWrapper;
	/**
	 * Whole filter panel whose visibility changeFilterState toggles.
	 */
	private LinearLayout radioGroupWrapperAll;
	private LayoutInflater inflater;
	private BaseSearchActivity activity;
	/**
	 * Holds only the label-category groups, never the class groups; onCheckedChanged walks it to
	 * build labelId.
	 */
	private ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
	/**
	 * Tags used with findViewWithTag to locate the dynamic groups; label groups actually get this
	 * value with "1" appended.
	 */
	public static final String VIDEO_LABEL_RADIO_GROUP_TAG = "labelgroup";
	public static final String VIDEO_PARENT_CLASS_RADIO_GROUP_TAG="parentClass";
	public static final String VIDEO_CHILD_CLASS_RADIO_GROUP_TAG="childrenClass";
	public static final String VIDEO_CHILD_CLASS_SCROLL_VIEW_TAG="childrenScrollView";
	
	
	private Typeface tabTypeface =Typeface.SERIF;
	private int tabTypefaceStyle = Typeface.NORMAL;
	
	private int versionCode= 0;
	private ImageView img_filter;

    private View mNightView = null;
    private VideoFilterResult VResult = new VideoFilterResult();
    /**
     * Set just before the code clears the parent class row itself, so the callback that clear
     * triggers is swallowed once.
     */
    private boolean isPassEvent = false;
    /**
     * Current filter values sent with every refresh; labelId becomes null when no label is picked
     * and timeslot is "" for no time limit.
     */
    private String labelId = "";
    private String classId = "";
    private String timeslot = "";
    private CommonGetModel dataModel;
    private View left_filter;

    /**
     * Runs getInitData before super.onCreate so inflater, dis_mode, screen metrics and sort data
     * exist before views are built and setAdapter reads mVideoSortData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getInitData();
        dis_mode = ModeInfo.isDay() ? "0" : "1";
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaches the pager adapter only when sort data is non-empty.
        setAdapter();
        // The filter panel's class and label rows come from these two requests.
        LoadVideoDataTagAndLable();
    }

    /**
     * The host is kept only if it is a BaseSearchActivity; the filter and page listeners call
     * activity.getSearchContent and rely on it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if ((activity != null) && (activity instanceof BaseSearchActivity))
            this.activity = ((BaseSearchActivity) activity);
    }

    /**
     * Builds the view tree via initView and hands back its inflated root.
     */
    protected View initContentView(Bundle savedInstanceState) {
        initView();
        return rootview;
    }
	
	/**
	 * Hooks the filter toggle button, tab page changes and the time-range row; tabs is inherited.
	 */
	protected void initViewListener() {
		btn_filter.setOnClickListener(this);
		tabs.setOnPageChangeListener(this);
		
	    
		// Maps the checked time button to timeslot, e.g. the one-week button gives "week" and the
		// no-limit button gives "", then refreshes the current page and reports the event.
		timeList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				switch (group.getId()) {
				case R.id.new_forum_search_fragment_time_limited:// 时间限制
					switch (checkedId) {
					case R.id.new_forum_search_fragment_time_no_limited:// 不限
						timeslot = "";
						break;
					case R.id.new_forum_search_fragment_within_one_day:// 一天内
						timeslot = "day";
						break;
					case R.id.new_forum_search_fragment_within_one_week:// 一周内
						timeslot = "week";
						break;
					case R.id.new_forum_search_fragment_within_one_month:// 一个月内
						timeslot = "month";
						break;
					case R.id.new_forum_search_fragment_within_one_year:// 一年内
						timeslot = "year";
						break;
					default:
						break;
					}
					break;
				}
				
				String searchContent = activity.getSearchContent();
				VideoSearchRefresh(searchContent);
				// Event extras alternate a localized label and its value: video with classId,
				// audio with labelId, timeslot with timeslot.
				String[] expandData = { getString(R.string.str_video), classId, getString(R.string.str_audio), labelId, getString(R.string.str_timeslot), timeslot };
				HwaManager.get().performEvent(R.integer.search_screen_click, getString(R.string.str_search), "1", expandData);
				
			}
       });
		
	}

    /**
     * Re-reads dis_mode from ModeInfo, restyles the tabs and fixed views for night or day, then
     * tells each page fragment to restyle.
     */
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
		dis_mode = ModeInfo.isDay() ? "0" : "1";
        changeTabsAttribute();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		img_filter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.search_shidan_filter_night : R.drawable.search_shidan_filter);
        left_filter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.tabs_bottom_graybg_night : R.drawable.tabs_bottom_graybg);
        if (dis_mode.equals("1")) {// 夜间模式下
            rootview.setBackgroundResource(R.drawable.bg_shadow_night);
            pager.setBackgroundResource(R.drawable.bg_shadow_night);
			filterWrapper.setBackgroundResource(R.drawable.plate_category_bg_night);
			btn_filter.setTextColor(getResources().getColor(R.color.search_btn_color_night));
			filter_indicator.setBackgroundResource(R.color.search_indictor_night);
			// The panel is checked for null before restyling, unlike the other views.
			if (radioGroupWrapperAll != null) {
				radioGroupWrapperAll.setBackgroundResource(R.drawable.bg_shadow_night);
			}
		} else {
			tabs.setTextColorResource(R.color.color333333);
			rootview.setBackgroundResource(R.drawable.bg_shadow);
            pager.setBackgroundResource(R.drawable.bg_shadow);
			filterWrapper.setBackgroundResource(R.drawable.plate_category_bg);
			btn_filter.setTextColor(getResources().getColor(R.color.color8b8b8b));
            filter_indicator.setBackgroundResource(R.drawable.plate_category_bg);
			if (radioGroupWrapperAll != null) {
				radioGroupWrapperAll.setBackgroundResource(R.drawable.bg_shadow);
			}
		}
		// instantiateItem returns the page fragment for each position so setDismode can reach
		// every page.
		if (adapter != null && adapter.getCount() > 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
                ((SearchVideoNewFragment) adapter.instantiateItem(pager, i)).setDismode();
            }
		}
	}
	
	/**
	 * Lets a child page hand its scrollable view to the refresh layout.
	 */
	public void setScrollView(View view) {
		if(root instanceof RefreshLinearLayout)
		((RefreshLinearLayout)root).setTargetView(view);
	}
	
    /**
     * Inflates the layout and binds its views; needs inflater and dis_mode from getInitData.
     */
    protected void initView() {
		rootview   = inflater.inflate(R.layout.new_search_video_fragment_layout, null);
		root   =  rootview.findViewById(R.id.video_root);
		tabs  = (CustomPagerSlidingTabScrip)rootview.findViewById(R.id.new_video_tabs);
		pager = (ViewPager)rootview.findViewById(R.id.new_video_pager);	
		btn_filter=(TextView)rootview.findViewById(R.id.new_video_btn_filter);
		filter_indicator=rootview.findViewById(R.id.new_video_filter_indicator);
		filterWrapper=(LinearLayout)rootview.findViewById(R.id.new_video_filter_wrapper);
		vline=rootview.findViewById(R.id.v_line);
		float filter_text_size;
		// Screens exactly 1080 px wide use one filter text size, all others another; the pixel
		// value is truncated to int.
		if(widthPixels==1080){
			filter_text_size=getResources().getDimension(R.dimen.search_forum_filter_text_size);
		}else{
			filter_text_size=getResources().getDimension(R.dimen.search_forum_filter_text_size_other);
		}
		btn_filter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)filter_text_size);
		radioGroupWrapperAll=(LinearLayout)rootview.findViewById(R.id.new_video_search_fragment_gridding_content);
		radioGroupWrapper=(LinearLayout)rootview.findViewById(R.id.new_video_search_fragment_gridding_content_top);
		timeList=(RadioGroup)rootview.findViewById(R.id.new_forum_search_fragment_time_limited);
		img_filter=(ImageView) rootview.findViewById(R.id.new_video_img_filter);
		img_filter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.search_shidan_filter_night : R.drawable.search_shidan_filter);
        left_filter= rootview.findViewById(R.id.left_view_line);
        left_filter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.tabs_bottom_graybg_night : R.drawable.tabs_bottom_graybg);
		// widthPixels is refreshed after the text size was chosen with the value from getInitData.
		widthPixels=ScreenManager.getWidth(getContext());
		
		// English builds hide the header block.
		if(AppConfigs.isEnglish) //英文版不展示Title
			rootview.findViewById(R.id.lly_head).setVisibility(View.GONE);
			
    }

	/**
	 * Attaches the adapter once: a pager that already has one, or empty sort data, leaves it
	 * unchanged.
	 */
	protected void setAdapter(){
		if(pager.getAdapter()==null&&mVideoSortData.size()>0){
			
			adapter= new NewVideoPagerAdapter(getChildFragmentManager());
			
	        pager.setAdapter(adapter);
			
			// Converts 4 dp to pixels, e.g. 12 px on a density-3 screen.
			final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
			
			pager.setPageMargin(pageMargin);
			tabs.setViewPager(pager);
			tabs.setTypeface(tabTypeface, tabTypefaceStyle);
		}
	}
	
    /**
     * Replaces the button's layout params with wrap-content size and a 14 dp left margin, e.g. 28
     * px at density 2.
     */
    private  void setRadioButtonMargin(RadioButton rb){
		RadioGroup.LayoutParams rg_lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		rg_lp.setMargins((int)(14 * ScreenManager.getDensity(getContext())), 0, 0, 0);
		rb.setLayoutParams(rg_lp);
	}

	/**
	 * Caches context, mode, version code, density, width, inflater and sort data; the context must
	 * be an Activity for the inflater cast.
	 */
	protected void getInitData() {
		context = getActivity();
		dis_mode = ModeInfo.isDay() ? "0" : "1";
		versionCode = AppUtil.getVersionCode();
		density = ScreenManager.getDensity(getContext());
		widthPixels = ScreenManager.getWidth(getContext());
		inflater =((Activity)context).getLayoutInflater();	
		mVideoSortData = VideoInfoManager.get().getVideoSortData();
	}

	/**
	 * Only the filter button is handled; other views fall through.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_video_btn_filter://展开/收起筛选栏
			changeFilterState();
			break;

		default:
			break;
		}
	}

	/**
	 * Collapsing restores the mode-dependent colors for button, underline, indicator and divider;
	 * expanding uses the focus color whatever the mode.
	 */
	public void changeFilterState() {

		if (radioGroupWrapperAll.getVisibility() == View.VISIBLE) {
			radioGroupWrapperAll.setVisibility(View.GONE);
			img_filter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.search_shidan_filter_night : R.drawable.search_shidan_filter);

			if (dis_mode.equals("1")){
				btn_filter.setTextColor(getResources().getColor(R.color.search_btn_color_night));
                tabs.setUnderlineColorResource(R.color.search_indictor_night);
                filter_indicator.setBackgroundResource(R.color.search_indictor_night);
                vline.setBackgroundResource(R.color.search_indictor_night);
			} else {
				btn_filter.setTextColor(getResources().getColor(R.color.color333333));
				tabs.setUnderlineColorResource(R.color.fragment_bottom_subline_color);
				filter_indicator.setBackgroundResource(R.drawable.tabs_bottom_graybg);
				vline.setBackgroundResource(R.color.fragment_bottom_subline_color);
			}
		} else {
			radioGroupWrapperAll.setVisibility(View.VISIBLE);
			img_filter.setBackgroundResource(R.drawable.search_shidan_filter_p);
			btn_filter.setTextColor(getResources().getColor(R.color.focus_indicator_bg));
			tabs.setUnderlineColorResource(R.color.focus_indicator_bg);
			filter_indicator.setBackgroundResource(R.color.focus_indicator_bg);
		}
	}
	
	
	

	/**
	 * Records every scroll state seen since the last page selection so onPageSelected can tell a
	 * swipe from a tab tap.
	 */
	public void onPageScrollStateChanged(int state) {
	    judgeScrollOrClick.add(state);

	}
    /**
     * Emptied after each page selection.
     */
    private Set<Integer> judgeScrollOrClick = new HashSet<>();
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
	
	/**
	 * Updates currentPage, restyles the tabs and refreshes the newly shown page.
	 */
	public void onPageSelected(int arg0) {
        currentPage=pager.getCurrentItem();
		changeTabsAttribute();
		String searchContent=activity.getSearchContent();
		VideoSearchRefresh(searchContent);
        // A swipe passes through DRAGGING and is reported as scroll; a tab tap only sees SETTLING
        // and is reported as click.
        if (judgeScrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
            HwaManager.get().performEvent(R.integer.search_shidan_v1_tab_scroll, R.string.str_hwa_scroll, "1");
        } else {
            HwaManager.get().performEvent(R.integer.search_shidan_v1_tab_scroll, R.string.str_hwa_click, "1");
        }
        judgeScrollOrClick.clear();

	}

	/**
	 * Shared listener for the parent class row, the sub-class row and every label row; it rebuilds
	 * the sub-class row when needed, derives classId and labelId from all rows, then refreshes.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String groupTag= (String)group.getTag();
		// Swallows the parent callback caused by the clearCheck below and resets the flag.
		if(groupTag.equals(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG)&&isPassEvent){
		    isPassEvent=false;
		}else{
		    if(groupTag!=null&&groupTag.equals(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG)){
		        // A cleared parent row reports -1, so no sub-class rebuild happens then.
		        if(group.getCheckedRadioButtonId()!=-1){
		        String classId=(String) group.findViewById(checkedId).getTag();
		        ArrayList<VideoLabel> childrenVideoClass = null;
		        // Finds the selected class by id to get its sub-classes; stays null if none
		        // matches.
		        for(VideoLabel vtl:mLabels){
		             if(vtl.getId().equals(classId)){
		                 childrenVideoClass=vtl.getResultList();
		                 break;
		             }
		        }
		        RadioGroup rg = null;
		        // The sub-class row is created once, then reused by emptying it on later parent
		        // selections.
		        boolean childLayoutMissing=(radioGroupWrapper.findViewWithTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG)==null);
		        HorizontalScrollView hs = null;
		        if(childLayoutMissing){
		            hs = new HorizontalScrollView(context);
		            hs.setHorizontalScrollBarEnabled(false);
		            rg = new RadioGroup(context);
		            rg.setPadding(0, (int)(13 * ScreenManager.getDensity(getContext())), 0, 0);
		            rg.setOrientation(RadioGroup.HORIZONTAL);
		            hs.addView(rg);
                    rg.setTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG);
                    hs.setTag(VIDEO_CHILD_CLASS_SCROLL_VIEW_TAG);
		        }else{
		            rg=(RadioGroup) radioGroupWrapper.findViewWithTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG);
		            rg.removeAllViews();
		        }
		        if(childrenVideoClass!=null && childrenVideoClass.size()>0){
		            for(VideoLabel vlo:childrenVideoClass){
	                     RadioButton videoClass = (RadioButton)LayoutInflater.from(context).inflate(R.layout.search_fragment_city_checkbox,null);
	                     videoClass.setText(vlo.getName());
	                     // Button id is the numeric class id plus 10000, e.g. "25" becomes 10025,
	                     // while the tag keeps the raw "25" used for classId.
	                     videoClass.setId(Integer.parseInt(vlo.getId())+10000);
	                     videoClass.setTag(vlo.getId());
	                     setRadioButtonMargin(videoClass);
	                     rg.addView(videoClass);
	                }
		            rg.setOnCheckedChangeListener(this);
		            // A newly built row is inserted at index 1 of the wrapper only when it has
		            // buttons.
		            if(childLayoutMissing){
		                radioGroupWrapper.addView(hs,1);
		            }
		            rg.setVisibility(View.VISIBLE);
		        }else{
		            rg.setVisibility(View.GONE);
		        }
		       }
		    }
		    // Picking a sub-class clears the parent row so only one of the two rows holds a
		    // selection; isPassEvent stops that clear from re-entering this logic.
		    if(groupTag!=null&&groupTag.equals(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG)){
		        RadioGroup parentRG = (RadioGroup) radioGroupWrapper.findViewWithTag(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG);
		        Integer checkedParentId = parentRG.getCheckedRadioButtonId();
		        if(checkedParentId!=null&&checkedParentId!=-1){
		            isPassEvent=true;
                    parentRG.clearCheck();
		        }
		    }
            // classId comes from the parent row's checked button, else from the sub-class row; the
            // "all" button has no tag, so it yields "".
            classId="";
		    RadioGroup parentRG = (RadioGroup) radioGroupWrapper.findViewWithTag(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG);
		    Integer parentCheckedId = parentRG.getCheckedRadioButtonId();
		    if(parentCheckedId!=null && parentCheckedId!=-1){
		        RadioButton parentButton = (RadioButton) parentRG.findViewById(parentCheckedId);
		        classId= (parentButton.getTag()==null?"":(String)parentButton.getTag());
		    }else{
		        RadioGroup childRG= (RadioGroup) radioGroupWrapper.findViewWithTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG);
		        int childCheckedId=childRG.getCheckedRadioButtonId();
		        if(childCheckedId!=-1){
		            RadioButton childButton=  (RadioButton) childRG.findViewById(childCheckedId);
		            classId= (childButton.getTag()==null?null:(String)childButton.getTag());
		        }
		    }

		    // Joins the tags of each label row's checked button with "-", e.g. tags "12" and "30"
		    // give "-12-30" and then "12-30"; untagged "all" buttons are skipped.
		    labelId = "";
		    for (int i = 0; i < radioGroups.size(); i++) {
		        int checkedLabelId = radioGroups.get(i).getCheckedRadioButtonId();
		        RadioButton checkedRG = (RadioButton) radioGroups.get(i).findViewById(checkedLabelId);
		        String s = checkedRG.getTag() == null ? null : ((String) checkedRG.getTag());
		        if (s != null) {
		            labelId += "-" + s;
		        }
		    }
		    // No tagged label selected gives null instead of an empty string.
		    if (labelId.equals("")) {
		        labelId = null;
		    } else {
		        labelId = labelId.substring(1);
		    }
		    String searchContent = activity.getSearchContent();
		    VideoSearchRefresh(searchContent);
		    String[] expandData = { getString(R.string.str_video), classId, getString(R.string.str_audio), labelId, getString(R.string.str_timeslot), timeslot };
		    HwaManager.get().performEvent(R.integer.search_screen_click, getString(R.string.str_search), "1", expandData);
		}
 	}
	
    
	
	//----视频请求和解析数据
	private void LoadVideoDataTagAndLable(){
		// The tag-list request starts only inside the label response, so both lists are parsed
		// before any row is built; isAdded checks stop work once the fragment is removed.
		SearchRequest.reqVideoLable(context,new  ZBaseCallImpl<JSONObject>() {
			public void onResponseClass(@NonNull JSONObject response) {
				super.onResponseClass(response);
				if(!isAdded()) return;//页面已移除则不处理
				mLabels=VideoPublicParsers.getSearchUploadVideoLabel(response);
				SearchRequest.reqVideoTagList(context, new ZBaseCallImpl<JSONObject>() {
					public void onResponseClass(@NonNull JSONObject response) {
						super.onResponseClass(response);
						if(!isAdded()) return;//页面已移除则不处理
						mTagList=VideoPublicParsers.getTagListResult(response);
						boolean have_label = mLabels != null && mLabels.size() > 0;
						if(have_label){
                            /** 全部标签 */
                            HorizontalScrollView childFilterScrollView =new HorizontalScrollView(context);
                            childFilterScrollView.setHorizontalScrollBarEnabled(false);
                            RadioGroup rg=new RadioGroup(context);
                            rg.setPadding(0, (int)(13 * ScreenManager.getDensity(getContext())), 0, 0);
                            rg.setOrientation(RadioGroup.HORIZONTAL);
                            rg.setTag(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG);
                            childFilterScrollView.addView(rg);
                            //增加主栏目
                            if(mLabels.size()>1){
                                RadioButton mainVideoClass = (RadioButton)inflater.inflate(R.layout.search_fragment_checkbox_layout,null);
                                mainVideoClass.setText(getResources().getString(R.string.str_video_all_lable));
                                mainVideoClass.setId(10001);
                                mainVideoClass.setChecked(true);
                                setRadioButtonMargin(mainVideoClass);
                                rg.addView(mainVideoClass);
                            }
                            for(VideoLabel classInfo:mLabels){
                                // Classes whose id is "999999" get no button.
                                if ( ! classInfo.getId().equals("999999") )
                                {
                                    RadioButton videoClass = (RadioButton)inflater.inflate(R.layout.search_fragment_checkbox_layout, null);
                                    videoClass.setText(classInfo.getName());
                                    videoClass.setId(Integer.parseInt(classInfo.getId()) + 10000);
                                    videoClass.setTag(classInfo.getId());
                                    // Classes that have sub-classes show a trailing indicator
                                    // drawable.
                                    if (classInfo.getResultList() != null && classInfo.getResultList().size() > 0) {
                                        videoClass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search_video_label_more_normal, 0);
                                        videoClass.setCompoundDrawablePadding(5);
                                    }
                                    setRadioButtonMargin(videoClass);
                                    rg.addView(videoClass);
                                }
                            }
                            rg.setOnCheckedChangeListener(NewSearchVideoFragment.this);
                            radioGroupWrapper.addView(childFilterScrollView);
                        }
						// One row per label category: an untagged "all" button checked by default,
						// then one button per tag with id as number plus 10000 and tag as raw id.
						if(mTagList!=null&&mTagList.size()>0){
							for(VideoTagList taglist:mTagList){
								HorizontalScrollView hs = new HorizontalScrollView(context);
								hs.setHorizontalScrollBarEnabled(false);
								RadioGroup rg = new RadioGroup(context);
								rg.setPadding(0, (int)(13 * ScreenManager.getDensity(getContext())), 0, 0);
								rg.setOrientation(RadioGroup.HORIZONTAL);
								hs.addView(rg);
								
								RadioButton mainLabelItem = (RadioButton)inflater.inflate(R.layout.search_fragment_checkbox_layout, null);
								mainLabelItem.setText(getResources().getString(R.string.str_video_all)+taglist.getName());
								mainLabelItem.setId(Integer.parseInt(taglist.getLableId())+10000);
								setRadioButtonMargin(mainLabelItem);
								mainLabelItem.setChecked(true);
								rg.addView(mainLabelItem);
								
								ArrayList<TagListLabelObj> tags = taglist.getTags();
								for (TagListLabelObj tllo : tags) {
									RadioButton otherLabelItem = (RadioButton)inflater.inflate(R.layout.search_fragment_checkbox_layout, null);
									otherLabelItem.setText(tllo.getName());
									otherLabelItem.setId(Integer.parseInt(tllo.getLableId())+10000);
									otherLabelItem.setTag(tllo.getLableId());
									
									setRadioButtonMargin(otherLabelItem);
									rg.addView(otherLabelItem);
								}
								rg.setOnCheckedChangeListener(NewSearchVideoFragment.this);
								rg.setTag(VIDEO_LABEL_RADIO_GROUP_TAG+"1");
								
								radioGroups.add(rg);
								radioGroupWrapper.addView(hs);
							}
						}
					}
					// Failures only reach the base callback, leaving the filter rows unbuilt.
					public void onErrorResponse(int errorCode, @NonNull String errorMsg) {
						super.onErrorResponse(errorCode, errorMsg);
					}
				});
			}
			public void onErrorResponse(int errorCode, @NonNull String errorMsg) {
				super.onErrorResponse(errorCode, errorMsg);
			}
		});
	}

	@Override
	public void VideoSearchRefresh(String content) {
		searchContent=content;
		currentPage=pager.getCurrentItem();
		if(adapter!=null&&adapter.getCount()>0){
			SearchVideoNewFragment fragment = (SearchVideoNewFragment) adapter.instantiateItem(pager, currentPage);
			// Prefixing "" turns classId into a String before the call.
			fragment.doVideoRefresh( content, "" + classId, labelId,  mVideoSortData.get(currentPage), timeslot);
		}else{
			ToastEngine.$(R.string.str_search_no_result);
		}
	}

	

	@Override
	public void onDetach() {
		super.onDetach();	
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	/**
	 * Pager adapter with a single page whose fragment receives its position and this fragment as
	 * target.
	 */
	public class  NewVideoPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments cached by page title, so positions sharing a title share one fragment
         * instance.
         */
        private Map<CharSequence, SearchVideoNewFragment> map = null;
        
		public NewVideoPagerAdapter(FragmentManager fm) {
			super(fm);
			map = new HashMap<CharSequence, SearchVideoNewFragment>();
		}

		

		/**
		 * Creates or reuses the fragment for the position's title, then sets its position argument
		 * and target with request code 10.
		 */
		public Fragment getItem(int position) {
			SearchVideoNewFragment fragment=null;
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);

            if (map.get(getPageTitle(position)) == null) {
                fragment = new SearchVideoNewFragment();
                map.put(getPageTitle(position), fragment);

			} else {
                fragment = map.get(getPageTitle(position));
			}
			fragment.setArguments(bundle);
			fragment.setTargetFragment(NewSearchVideoFragment.this,10);
			return fragment;
		}

		@Override
		public int getCount() {			
			// Fixed at one page, so the pager and VideoSearchRefresh only ever use position 0.
			return 1;
		}
		
		/**
		 * Every position gets the same default results title.
		 */
		public CharSequence getPageTitle(int position) {
			return ResourceUtil.getString(R.string.str_search_result_default);
		}		
	}
}
