/*
 * Runs an advanced search form for papers and hands the filled search object back to the calling
 * screen. onCreate reads a PaperSearchType from the "searchtype" extra. initView binds the views
 * and builds six date wheels through initDateWheelChanel, and initViewData then copies the
 * object's sort ids, texts, date range and category range into those views, so it needs the views
 * already bound. Checkbox clicks, wheel listeners and onClick keep the form consistent, sharing
 * the timeScrolled and isOver flags and the wheel base values. On confirm, the form is validated,
 * written back into paperSearchType, returned with Constants.PAPER_HIGH_SEARCH_CODE, and the
 * activity finishes.
 */
package com.huawei.it.xinsheng.app.search.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search.config.Constants;
import com.huawei.it.xinsheng.app.search.view.wheelview.NumericWheelAdapter;
import com.huawei.it.xinsheng.app.search.view.wheelview.OnWheelChangedListener;
import com.huawei.it.xinsheng.app.search.view.wheelview.OnWheelScrollListener;
import com.huawei.it.xinsheng.app.search.view.wheelview.WheelViewScond;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.widget.progressedittext.CopyNoSpaceEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.LogUtil;

/**
 * A single onClick handles the two header rows, both panel confirm buttons, clear, submit and the
 * action bar back button; the sort checkboxes use the separate listener field instead.
 */
public class PaperSeachTypeActivity extends AppBaseActivity implements View.OnClickListener {

    EditText title_editText1;//标题

    EditText sign_editText1;//署名

    EditText content_editText1;//内容

    EditText keyword_editText1;//关键字

    RelativeLayout publishdate_layout;//发布的时间
    LinearLayout publishdate_view_layout;

    RelativeLayout times_show_layout;//发布栏目

    RelativeLayout times_view_show_layout;

    /**
     * Free-text bounds of the category range; btn_cate_confirm summarizes them, and on submit
     * their raw text becomes cateIdFrom and cateIdTo.
     */
    CopyNoSpaceEditText edit_start_cate;
    CopyNoSpaceEditText edit_end_cate;

    ImageView datewheel_list_divid_imageview;

    Button btn_cate_confirm;//选择二级栏目确定按钮
    Button btn_time_confirm;//时间选择确定按钮

    /**
     * Shows the confirmed "start ~ end" date range. On submit this text, not the wheels, is parsed
     * for the start and end time, so a wheel change that was never confirmed is not sent.
     */
    TextView text_publish_time_select_desc;

    /**
     * Shows the confirmed category range, with placeholder text standing in for an empty side.
     */
    TextView text_publish_cate_select_desc;

    /**
     * Master box. Checking it checks the four sort boxes. Unchecking any sort box clears it, and
     * checking the last missing box sets it again.
     */
    CheckBox all_paper_checkBox1;

    CheckBox huaweiren_paper_checkBox1;

    CheckBox manage_paper_checkBox2;

    CheckBox hour_24_checkBox1;

    CheckBox huawei_poople_checkBox2;

    CheckBox artcle_checkBox2;

    RadioGroup search_type_radiogroup;
    /**
     * Set to "articlerange" or "commentrange" by the radio group listener in initView; other
     * button ids leave it unchanged.
     */
    String searchrange;

    Button confim_button;

    Button clear_select_button;

    /**
     * Filled from UserInfo.getUserId() in initViewData. The value 0 marks a visitor for view
     * visibility and in checkCountForCate, while other branches ask UserInfo.isVisitor() directly.
     */
    protected int uid;
    /**
     * Shared by the master box and the four sort boxes. After syncing the boxes, each click calls
     * checkCountForCate to show or hide the category row.
     */
    CheckBox.OnClickListener listener = new CheckBox.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.all_paper_checkBox1:
                    // The master state is copied into all four boxes, including the two that are
                    // hidden for visitors.
                    huaweiren_paper_checkBox1.setChecked(all_paper_checkBox1.isChecked());
                    manage_paper_checkBox2.setChecked(all_paper_checkBox1.isChecked());
                    hour_24_checkBox1.setChecked(all_paper_checkBox1.isChecked());
                    huawei_poople_checkBox2.setChecked(all_paper_checkBox1.isChecked());
                    break;
                case R.id.huaweiren_paper_checkBox1:
                case R.id.huawei_poople_checkBox2:
                case R.id.manage_paper_checkBox2:
                case R.id.hour_24_checkBox1:
                    // Only CheckBox views are registered with this listener in initView, so the
                    // cast holds.
                    CheckBox c = (CheckBox) v;
                    checkIsSelect(c);
                    break;
                default:
                    break;
            }
            // Runs after every click, including a master toggle, because the number of checked
            // boxes decides whether the category row is shown.
            checkCountForCate();
        }

        // Reconciles the master box after one sort box changes. An uncheck always clears the
        // master. A check sets the master only when the rest of the group is also checked: boxes 1
        // and 4 for visitors, all four otherwise. Example: a member with boxes 1, 2 and 3 checked
        // who checks box 4 gets the master checked. A check that leaves the group incomplete never
        // changes the master.
        private void checkIsSelect(CheckBox c) {
            if (!c.isChecked()) {
                all_paper_checkBox1.setChecked(false);
            } else {
                boolean bIselect = false;
                // Boxes 2 and 3 are hidden for visitors, so only the pair 1 and 4 decides; any
                // other box leaves bIselect false.
                if (UserInfo.isVisitor()) {
                    if (huaweiren_paper_checkBox1 == c) {
                        bIselect = huawei_poople_checkBox2.isChecked();
                    } else if (huawei_poople_checkBox2 == c) {
                        bIselect = huaweiren_paper_checkBox1.isChecked();
                    }
                } else {
                    if (huaweiren_paper_checkBox1 == c) {
                        if (manage_paper_checkBox2.isChecked() && hour_24_checkBox1.isChecked() && huawei_poople_checkBox2.isChecked()) {
                            bIselect = true;
                        } else {
                            bIselect = false;
                        }
                    } else if (manage_paper_checkBox2 == c) {
                        if (huaweiren_paper_checkBox1.isChecked() && hour_24_checkBox1.isChecked() && huawei_poople_checkBox2.isChecked()) {
                            bIselect = true;
                        } else {
                            bIselect = false;
                        }
                    } else if (hour_24_checkBox1 == c) {
                        if (huaweiren_paper_checkBox1.isChecked() && manage_paper_checkBox2.isChecked() && huawei_poople_checkBox2.isChecked()) {
                            bIselect = true;
                        } else {
                            bIselect = false;
                        }
                    } else if (huawei_poople_checkBox2 == c) {
                        if (huaweiren_paper_checkBox1.isChecked() && manage_paper_checkBox2.isChecked() && hour_24_checkBox1.isChecked()) {
                            bIselect = true;
                        } else {
                            bIselect = false;
                        }
                    } else {
                        if (huaweiren_paper_checkBox1.isChecked() && manage_paper_checkBox2.isChecked() && hour_24_checkBox1.isChecked() && huawei_poople_checkBox2.isChecked()) {
                            bIselect = true;
                        } else {
                            bIselect = false;
                        }
                    }
                }

                // Only a true result is written, so this path can turn the master on but never
                // off.
                if (bIselect) {
                    all_paper_checkBox1.setChecked(bIselect);
                }
            }
        }

    };
    /**
     * Root view of the loaded layout, looked up in initContentView.
     */
    protected View rootView;
    //日期的滚轮
    WheelViewScond yearfromwheelView;
    WheelViewScond monthfromwheelView;
    WheelViewScond datefromwheelView;

    WheelViewScond yeartowheelView;
    WheelViewScond monthtowheelView;
    WheelViewScond datetowheelView;

    /**
     * Upper bounds for the initial adapters, set in initDateWheelChanel. The start wheels reach
     * the current year, month 12 and day 31; the end wheels reach today's year, 1-based month and
     * day.
     */
    int yearFromEnd, monthFromEnd, dayFromEnd;
    int yearToEnd, monthToEnd, dayToEnd;
    /**
     * Lowest selectable date on both sides, 1987-01-01. These values are subtracted when a stored
     * date is turned into wheel items and added back when the wheels are read.
     */
    int yearFromBegin = 1987, monthFromBegin = 1, dayFromBegin = 1;
    int yearToBegin = 1987, monthToBegin = 1, dayToBegin = 1;
    /**
     * True while one of the four year or month wheels is being flung. The changing listeners skip
     * rebuilding adapters while it is set, and the scroll-finished listener does the rebuild once.
     */
    private boolean timeScrolled = false;
    /**
     * Never assigned in this class, so it stays false and every wheel listener takes the branch
     * that caps the month and day at today.
     */
    private boolean isOver;

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
        setActivityTitle(getString(2047148300));
        openActivityBackAction(this);
    }

    @Override
    protected void initDayOrNight(boolean isDay) {
        super.initDayOrNight(isDay);
        // "0" means day and "1" means night; getContentLayoutId loads the night layout when it
        // sees "1".
        dis_mode = isDay ? "0" : "1";
    }

    protected String dis_mode;

    /**
     * Copies paperSearchType into the checkboxes, text fields, wheels and summaries, then
     * reevaluates the category row. It reads views bound in initView, so it must run after that.
     */
    protected void initViewData() {
        uid = UserInfo.getUserId();
        activityTitleTv.setText(getString(R.string.search_advanced));
        // A uid of 0 is a visitor: boxes 2 and 3 become INVISIBLE, keeping their space in the
        // layout, and the article box becomes GONE.
        if (uid == 0) {//游客
            hour_24_checkBox1.setVisibility(View.INVISIBLE);
            manage_paper_checkBox2.setVisibility(View.INVISIBLE);
            artcle_checkBox2.setVisibility(View.GONE);
        }
        // An empty sort id means there was no prior choice. Sort id "1" is stored back and only
        // its box is checked.
        if (paperSearchType.getSortId().equals("")) {
            paperSearchType.setSortId("1");//默认是选择华为人简报
            huaweiren_paper_checkBox1.setChecked(true);
            all_paper_checkBox1.setChecked(false);
            manage_paper_checkBox2.setChecked(false);
            hour_24_checkBox1.setChecked(false);
            huawei_poople_checkBox2.setChecked(false);
        } else if (!UserInfo.isVisitor() && paperSearchType.getSortId().equals("1,2,3,4")) {
            all_paper_checkBox1.setChecked(true);
            huaweiren_paper_checkBox1.setChecked(true);
            manage_paper_checkBox2.setChecked(true);
            hour_24_checkBox1.setChecked(true);
            huawei_poople_checkBox2.setChecked(true);
        } else if (UserInfo.isVisitor() && paperSearchType.getSortId().equals("1,4")) {
            all_paper_checkBox1.setChecked(true);
            huaweiren_paper_checkBox1.setChecked(true);
            huawei_poople_checkBox2.setChecked(true);
        } else {
            all_paper_checkBox1.setChecked(false);
            // Each token checks its own box and unknown tokens are ignored, e.g. "1,3" checks
            // boxes 1 and 3. Repeated tokens are harmless.
            String[] array = paperSearchType.getSortId().split(",");
            if (array != null && array.length > 0) {
                for (int i = 0; i < array.length; i++) {
                    if (array[i].equals("1")) {//华为人
                        huaweiren_paper_checkBox1.setChecked(true);
                        continue;
                    } else if (array[i].equals("2")) {//管理者
                        manage_paper_checkBox2.setChecked(true);
                        continue;
                    } else if (array[i].equals("3")) {//24小时
                        hour_24_checkBox1.setChecked(true);
                        continue;
                    } else if (array[i].equals("4")) {//华意人
                        huawei_poople_checkBox2.setChecked(true);
                        continue;
                    }
                }
            }
        }

        title_editText1.setText(paperSearchType.getTitle());//标题
        content_editText1.setText(paperSearchType.getSearchContent());//内容
        sign_editText1.setText(paperSearchType.getAuthor());//sign
        keyword_editText1.setText(paperSearchType.getSearchKey());//关键字


        // Calendar.MONTH is 0-based, which matches the 0-based month wheel items directly.
        Calendar c = Calendar.getInstance();
        int nowMonth = c.get(c.MONTH);
        int nowDay = c.get(c.DAY_OF_MONTH);
        int nowyear = c.get(c.YEAR);

        int startyear = 0, startmonth = 0, startday = 0;
        int endyear, endmonth, endday;
        // Stored dates look like "y-m-d"; each part minus its wheel base gives the item, e.g.
        // "2015-6-9" gives items 28, 5 and 8. An empty start date puts the start wheels on their
        // first items.
        if (!paperSearchType.getSearchStartTime().equals("")) {
            startyear = Integer.valueOf(paperSearchType.getSearchStartTime().split("-")[0]) - yearFromBegin;
            startmonth = Integer.valueOf(paperSearchType.getSearchStartTime().split("-")[1]) - monthFromBegin;
            startday = Integer.valueOf(paperSearchType.getSearchStartTime().split("-")[2]) - dayFromBegin;
        } else {
            startyear = 0;
            startmonth = 0;
            startday = 0;
        }

        yearfromwheelView.setCurrentItem(startyear);
        monthfromwheelView.setCurrentItem(startmonth);
        datefromwheelView.setCurrentItem(startday);

        // By default the end wheels point at today. Year and day are offset by their bases, but
        // the month is left as read, because Calendar.MONTH is already 0-based and monthToBegin is
        // 1. The stored end date replaces this whenever a start date is stored.
        endmonth = c.get(c.MONTH);
        endday = c.get(c.DAY_OF_MONTH);
        endyear = c.get(c.YEAR);
        if (!paperSearchType.getSearchStartTime().equals("")) {
            endyear = Integer.valueOf(paperSearchType.getSearchEndTime().split("-")[0]) - yearToBegin;
            endmonth = Integer.valueOf(paperSearchType.getSearchEndTime().split("-")[1]) - monthToBegin;
            endday = Integer.valueOf(paperSearchType.getSearchEndTime().split("-")[2]) - dayToBegin;
        } else {
            endyear = endyear - yearToBegin;
            endday = endday - dayToBegin;
        }

        yeartowheelView.setCurrentItem(endyear);
        monthtowheelView.setCurrentItem(endmonth);
        datetowheelView.setCurrentItem(endday);

        // The date summary is restored only when both ends are present.
        if (!TextUtils.isEmpty(paperSearchType.getSearchStartTime()) && !TextUtils.isEmpty(paperSearchType.getSearchEndTime())) {
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(paperSearchType.getSearchStartTime()).append(" ~ ").append(paperSearchType.getSearchEndTime());
            text_publish_time_select_desc.setText(timeBuilder.toString());
        }

        // A missing side of the category range is shown with the R.string.no_start_cate or
        // no_end_cate placeholder. When both sides are empty, the summary is blanked.
        String start_cate = getString(R.string.no_start_cate), end_cate = getString(R.string.no_end_cate);
        if (!TextUtils.isEmpty(paperSearchType.getCateIdFrom()) || !TextUtils.isEmpty(paperSearchType.getCateIdTo())) {
            if (!TextUtils.isEmpty(paperSearchType.getCateIdFrom()) && !TextUtils.isEmpty(paperSearchType.getCateIdTo())) {
                start_cate = paperSearchType.getCateIdFrom();
                end_cate = paperSearchType.getCateIdTo();
            } else if (!TextUtils.isEmpty(paperSearchType.getCateIdFrom()) && TextUtils.isEmpty(paperSearchType.getCateIdTo())) {
                start_cate = paperSearchType.getCateIdFrom();
            } else if (!TextUtils.isEmpty(paperSearchType.getCateIdTo())) {
                end_cate = paperSearchType.getCateIdTo();
            }

            StringBuilder timeBuilder2 = new StringBuilder(start_cate);
            timeBuilder2.append(" ~ ").append(end_cate);
            text_publish_cate_select_desc.setText(timeBuilder2.toString());
        } else {
            text_publish_cate_select_desc.setText("");
        }
        // The edit fields get the raw stored values, never the placeholders.
        edit_start_cate.setText(paperSearchType.getCateIdFrom());
        edit_end_cate.setText(paperSearchType.getCateIdTo());

        // Shows or hides the category row for the restored checkbox state.
        checkCountForCate();
    }

    /**
     * Only the back button is wired here; every other listener is set in initView.
     */
    protected void initViewListener() {
        activityBackBtn.setOnClickListener(this);
    }

    /**
     * Default instance, replaced in onCreate by the "searchtype" extra.
     */
    PaperSearchType paperSearchType = new PaperSearchType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so they already hold values when the base
        // activity's setup runs.
        dis_mode = ModeInfo.isDay() ? "0" : "1";
        try {
            paperSearchType = (PaperSearchType) getIntent().getSerializableExtra("searchtype");
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    protected int getContentLayoutId() {
        // The night layout is chosen only for dis_mode "1".
        return dis_mode.equals("1") ? R.layout.paper_night_search_type : R.layout.paper_search_type;
    }

    protected void initContentView(Bundle savedInstanceState) {
        // 初始化视图
        rootView = findViewById(R.id.rootview);
        // initView binds every view and wheel that initViewData later fills.
        initView();
    }

    /**
     * 初始化页面控件及监听
     */
    private void initView() {
        title_editText1 = (EditText) super.findViewById(R.id.title_editText1);
        content_editText1 = (EditText) super.findViewById(R.id.content_editText1);
        sign_editText1 = (EditText) super.findViewById(R.id.sign_editText1);

        keyword_editText1 = (EditText) super.findViewById(R.id.keyword_editText1);

        publishdate_layout = (RelativeLayout) super.findViewById(R.id.publishdate_layout);
        publishdate_view_layout = (LinearLayout) super.findViewById(R.id.publishdate_view_layout);
        times_show_layout = (RelativeLayout) super.findViewById(R.id.times_show_layout);
        times_view_show_layout = (RelativeLayout) super.findViewById(R.id.times_view_show_layout);

        // Tapping a header row toggles its panel in onClick; the two panels are never left open
        // together.
        publishdate_layout.setOnClickListener(this);
        times_show_layout.setOnClickListener(this);

        initDateWheelChanel();
        edit_start_cate = (CopyNoSpaceEditText) super.findViewById(R.id.edit_start_cate);
        edit_end_cate = (CopyNoSpaceEditText) super.findViewById(R.id.edit_end_cate);
        datewheel_list_divid_imageview = (ImageView) super.findViewById(R.id.datewheel_list_divid_imageview);

        btn_cate_confirm = (Button) super.findViewById(R.id.btn_cate_confirm);//选择二级栏目确定按钮
        btn_time_confirm = (Button) super.findViewById(R.id.btn_time_confirm);
        btn_cate_confirm.setOnClickListener(this);
        btn_time_confirm.setOnClickListener(this);

        text_publish_time_select_desc = (TextView) super.findViewById(R.id.text_publish_time_select_desc);
        text_publish_cate_select_desc = (TextView) super.findViewById(R.id.text_publish_cate_select_desc);

        all_paper_checkBox1 = (CheckBox) findViewById(R.id.all_paper_checkBox1);
        huaweiren_paper_checkBox1 = (CheckBox) findViewById(R.id.huaweiren_paper_checkBox1);
        manage_paper_checkBox2 = (CheckBox) findViewById(R.id.manage_paper_checkBox2);
        hour_24_checkBox1 = (CheckBox) findViewById(R.id.hour_24_checkBox1);
        huawei_poople_checkBox2 = (CheckBox) findViewById(R.id.huawei_poople_checkBox2);
        artcle_checkBox2 = (CheckBox) findViewById(R.id.artcle_checkBox2);
        search_type_radiogroup = (RadioGroup) findViewById(R.id.search_type_radiogroup);
        // Reads the checked id from the group rather than the i argument; either gives the newly
        // checked button.
        search_type_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.article_radio1:
                        searchrange = "articlerange";
                        break;
                    case R.id.comment_radio:
                        searchrange = "commentrange";
                        break;
                    default:
                        break;
                }
            }
        });

        confim_button = (Button) findViewById(R.id.confim_button);
        confim_button.setOnClickListener(this);
        clear_select_button = (Button) findViewById(R.id.clear_select_button);
        clear_select_button.setOnClickListener(this);

        // The article box gets no listener, so it never affects the master box or the category
        // row.
        all_paper_checkBox1.setOnClickListener(listener);
        huaweiren_paper_checkBox1.setOnClickListener(listener);
        manage_paper_checkBox2.setOnClickListener(listener);
        hour_24_checkBox1.setOnClickListener(listener);
        huawei_poople_checkBox2.setOnClickListener(listener);
    }

    /**
     * 获取选中栏目的个数，在确认栏目是不是要显示更多的框
     */
    private void checkCountForCate() {
        int count = 0;
        count = count + (all_paper_checkBox1.isChecked() ? 1 : 0);
        count = count + (huaweiren_paper_checkBox1.isChecked() ? 1 : 0);
        count = count + (huawei_poople_checkBox2.isChecked() ? 1 : 0);

        if (uid != 0) {
            count = count + (manage_paper_checkBox2.isChecked() ? 1 : 0);
            count = count + (hour_24_checkBox1.isChecked() ? 1 : 0);
        }

        // Passing false shows the header row with its panel still collapsed; see
        // hideShowTimesLayout.
        if (count == 1) {
            hideShowTimesLayout(false);
        } else {
            hideShowTimesLayout(true);
        }
    }

    /**
     * 初始化起止日期的滚轮
     */
    private void initDateWheelChanel() {
        Calendar c = Calendar.getInstance();
        int nowMonth = c.get(c.MONTH);
        int nowDay = c.get(c.DAY_OF_MONTH);
        int nowyear = c.get(c.YEAR);

        java.util.Calendar calendarNow = java.util.Calendar.getInstance();
        yearFromEnd = calendarNow.get(calendarNow.YEAR);
        // The start side initially allows every month and day; only the listeners narrow it later.
        monthFromEnd = 12;
        dayFromEnd = 31;

        yearToEnd = nowyear;
        // The +1 turns the 0-based Calendar month into the last 1-based month on the end wheel,
        // e.g. Calendar.MONTH 2 gives monthToEnd 3.
        monthToEnd = nowMonth + 1;
        dayToEnd = nowDay;
        // year
        yearfromwheelView = (WheelViewScond) super.findViewById(R.id.yearfromwheelView);
        monthfromwheelView = (WheelViewScond) super.findViewById(R.id.monthfromwheelView);
        datefromwheelView = (WheelViewScond) super.findViewById(R.id.datefromwheelView);

        // Years run from 1987 to the current year, displayed with "%02d".
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(yearFromBegin, yearFromEnd, "%02d");
        yearfromwheelView.setAdapter(numericWheelAdapter);
        yearfromwheelView.setLabel(getResources().getString(1057292301));

        // month
        numericWheelAdapter = new NumericWheelAdapter(monthFromBegin, monthFromEnd, "%02d");
        monthfromwheelView.setAdapter(numericWheelAdapter);
        monthfromwheelView.setLabel(getResources().getString(1057292298));

        // day
        numericWheelAdapter = new NumericWheelAdapter(dayFromBegin, dayFromEnd, "%02d");
        datefromwheelView.setAdapter(numericWheelAdapter);
        datefromwheelView.setLabel(getResources().getString(1057292295));

        // Initial positions; initViewData moves them afterwards to the stored or default start
        // date.
        yearfromwheelView.setCurrentItem(0);
        monthfromwheelView.setCurrentItem(1);
        datefromwheelView.setCurrentItem(0);

        // A start month change recomputes the day count through setWheelViewBegin, which puts the
        // day wheel back on item 0. It is skipped during a fling, and onScrollingFinished redoes
        // the same work once the fling stops.
        monthfromwheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelViewScond wheel, int oldValue, int newValue) {
                // year
                int y = yearFromBegin + yearfromwheelView.getCurrentItem();
                // mindex is 0-based; getDaybyMonth and the current-month comparison in
                // setWheelViewBegin both expect that.
                int mindex = monthfromwheelView.getCurrentItem();
                int monthEndx = 12;
                if (!timeScrolled) {
                    setWheelViewBegin(y, mindex, monthEndx);
                }
            }
        });

        // Marks the fling so the changing listener stays idle, then does one rebuild when it ends.
        monthfromwheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelViewScond wheel) {
                timeScrolled = true;
            }

            @Override
            public void onScrollingFinished(WheelViewScond wheel) {
                timeScrolled = false;
                int year = yearFromBegin + yearfromwheelView.getCurrentItem();
                int mindex = monthfromwheelView.getCurrentItem();
                int monthEndx = 12;
                setWheelViewBegin(year, mindex, monthEndx);
            }
        });

        // A start year change rebuilds both the month and day adapters of the start side and
        // resets both wheels to item 0.
        yearfromwheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelViewScond wheel, int oldValue, int newValue) {
                // year
                int y = yearFromBegin + yearfromwheelView.getCurrentItem();
                int monthIndex = monthfromwheelView.getCurrentItem();
                int monthEndx = 12;
                int dayEnd;
                if (!timeScrolled) {//月份判断
                    if (isOver) {//可以超过当前时间
                        dayEnd = getDaybyMonth(monthIndex, y);
                    } else { //不可以超过当前的时间。

                        // For the current year the month limit becomes today's month. Example:
                        // with Calendar.MONTH 2, monthEndx is 3, and month index 2 or more caps
                        // the days at today's day of month. Earlier months and earlier years use
                        // the full month length.
                        if (y >= Calendar.getInstance().get(Calendar.YEAR)) {//如果该年时间超过了当前年份,则根据时间去确定
                            monthEndx = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            if (monthIndex >= Calendar.getInstance().get(Calendar.MONTH)) {//月份是当月
                                dayEnd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//则日上限是当天
                            } else {//月份小于当月
                                dayEnd = getDaybyMonth(monthIndex, y);
                            }
                        } else {//正常年份（小于当前年份）
                            dayEnd = getDaybyMonth(monthIndex, y);
                        }
                    }
                    // New adapters replace the old ones, so a later wheel read returns an item
                    // inside the new range.
                    monthfromwheelView.setAdapter(new NumericWheelAdapter(monthFromBegin, monthEndx, "%02d"));
                    datefromwheelView.setAdapter(new NumericWheelAdapter(dayFromBegin, dayEnd, "%02d"));
                    monthfromwheelView.setCurrentItem(0);
                    datefromwheelView.setCurrentItem(0);
                }
            }
        });

        // Same rebuild as the changing listener, done once when a start year fling stops.
        yearfromwheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelViewScond wheel) {
                timeScrolled = true;
            }

            @Override
            public void onScrollingFinished(WheelViewScond wheel) {
                timeScrolled = false;
                // year
                int y = yearFromBegin + yearfromwheelView.getCurrentItem();
                int mindex = monthfromwheelView.getCurrentItem();
                int monthEnd = 12;
                int dayEnd;
                if (isOver) {//可以超过当前时间
                    dayEnd = getDaybyMonth(mindex, y);
                } else { //不可以超过当前的时间。

                    if (y >= Calendar.getInstance().get(Calendar.YEAR)) {//如果该年时间超过了当前年份,则根据时间去确定
                        monthEnd = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        if (mindex >= Calendar.getInstance().get(Calendar.MONTH)) {//月份是当月
                            dayEnd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//则日上限是当天
                        } else {//月份小于当月
                            dayEnd = getDaybyMonth(mindex, y);
                        }
                    } else {//正常年份（小于当前年份）
                        dayEnd = getDaybyMonth(mindex, y);
                    }
                }

                datefromwheelView.setAdapter(new NumericWheelAdapter(dayFromBegin, dayEnd, "%02d"));
                monthfromwheelView.setAdapter(new NumericWheelAdapter(monthFromBegin, monthEnd, "%02d"));
                datefromwheelView.setCurrentItem(0);
                monthfromwheelView.setCurrentItem(0);
            }
        });

        // The end side mirrors the start side but starts with limits at today.
        yeartowheelView = (WheelViewScond) super.findViewById(R.id.yeartowheelView);
        monthtowheelView = (WheelViewScond) super.findViewById(R.id.monthtowheelView);
        datetowheelView = (WheelViewScond) super.findViewById(R.id.datetowheelView);

        numericWheelAdapter = new NumericWheelAdapter(yearToBegin, yearToEnd, "%02d");
        yeartowheelView.setAdapter(numericWheelAdapter);
        yeartowheelView.setLabel(getResources().getString(1057292301));

        // month
        numericWheelAdapter = new NumericWheelAdapter(monthToBegin, monthToEnd, "%02d");
        monthtowheelView.setAdapter(numericWheelAdapter);
        monthtowheelView.setLabel(getResources().getString(1057292298));

        // day
        numericWheelAdapter = new NumericWheelAdapter(dayToBegin, dayToEnd, "%02d");
        datetowheelView.setAdapter(numericWheelAdapter);
        datetowheelView.setLabel(getResources().getString(1057292295));
        // Points at today: year item is nowyear - 1987, month item equals Calendar.MONTH, and day
        // item is nowDay - 1.
        yeartowheelView.setCurrentItem(nowyear - yearToBegin);
        monthtowheelView.setCurrentItem(nowMonth);
        datetowheelView.setCurrentItem(nowDay - dayToBegin);

        // An end month change recomputes the day limit for the chosen month and year. Unlike a
        // year change, only the day wheel is reset to item 0.
        monthtowheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelViewScond wheel, int oldValue, int newValue) {
                int y = yearToBegin + yeartowheelView.getCurrentItem();
                int mindex = monthtowheelView.getCurrentItem();
                int monthEndx = 12;
                int dayEnd;
                if (!timeScrolled) {  //判断月份
                    if (isOver) {//可以超过当前时间
                        dayEnd = getDaybyMonth(mindex, y);
                    } else { //不可以超过当前的时间。

                        // Same cap as the start side: in the current year, months stop at this
                        // month and days at today for this month or later.
                        if (y >= Calendar.getInstance().get(Calendar.YEAR)) {//如果该年时间超过了当前年份,则根据时间去确定
                            monthEndx = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            if (mindex >= Calendar.getInstance().get(Calendar.MONTH)) {//月份是当月
                                dayEnd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//则日上限是当天
                            } else {//月份小于当月
                                dayEnd = getDaybyMonth(mindex, y);
                            }
                        } else {//正常年份（小于当前年份）
                            dayEnd = getDaybyMonth(mindex, y);
                        }
                    }

                    monthtowheelView.setAdapter(new NumericWheelAdapter(monthToBegin, monthEndx, "%02d"));
                    datetowheelView.setAdapter(new NumericWheelAdapter(dayToBegin, dayEnd, "%02d"));
                    datetowheelView.setCurrentItem(0);
                }
            }
        });

        // Done once when an end month fling stops, with the same limits as the changing listener.
        monthtowheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelViewScond wheel) {
                timeScrolled = true;
            }

            @Override
            public void onScrollingFinished(WheelViewScond wheel) {
                timeScrolled = false;
                // year
                int y = yearToBegin + yeartowheelView.getCurrentItem();
                int mindex = monthtowheelView.getCurrentItem();
                int monthEndx = 12;
                int dayEnd;
                if (isOver) {//可以超过当前时间
                    dayEnd = getDaybyMonth(mindex, y);
                } else { //不可以超过当前的时间。

                    if (y >= Calendar.getInstance().get(Calendar.YEAR)) {//如果该年时间超过了当前年份,则根据时间去确定
                        monthEndx = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        if (mindex >= Calendar.getInstance().get(Calendar.MONTH)) {//月份是当月
                            dayEnd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//则日上限是当天
                        } else {//月份小于当月
                            dayEnd = getDaybyMonth(mindex, y);
                        }
                    } else {//正常年份（小于当前年份）
                        dayEnd = getDaybyMonth(mindex, y);
                    }
                }

                monthtowheelView.setAdapter(new NumericWheelAdapter(monthToBegin, monthEndx, "%02d"));
                datetowheelView.setAdapter(new NumericWheelAdapter(dayToBegin, dayEnd, "%02d"));
                datetowheelView.setCurrentItem(0);

            }
        });

        // An end year change rebuilds both end adapters and resets both the month and day wheels
        // to item 0.
        yeartowheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelViewScond wheel, int oldValue, int newValue) {
                int y = yearToBegin + yeartowheelView.getCurrentItem();
                int mindex = monthtowheelView.getCurrentItem();
                int monthEnd = 12;
                int dayEnd;
                if (!timeScrolled) {  //判断月份
                    if (isOver) {//可以超过当前时间
                        dayEnd = getDaybyMonth(mindex, y);
                    } else { //不可以超过当前的时间

                        if (y >= Calendar.getInstance().get(Calendar.YEAR)) {//如果该年时间超过了当前年份,则根据时间去确定
                            monthEnd = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            if (mindex >= Calendar.getInstance().get(Calendar.MONTH)) {//月份是当月
                                dayEnd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//则日上限是当天
                            } else {//月份小于当月
                                dayEnd = getDaybyMonth(mindex, y);
                            }
                        } else {//正常年份（小于当前年份）
                            dayEnd = getDaybyMonth(mindex, y);
                        }
                    }
                    monthtowheelView.setAdapter(new NumericWheelAdapter(monthToBegin, monthEnd, "%02d"));
                    datetowheelView.setAdapter(new NumericWheelAdapter(dayToBegin, dayEnd, "%02d"));
                    monthtowheelView.setCurrentItem(0);
                    datetowheelView.setCurrentItem(0);
                }
            }
        });

        // Done once when an end year fling stops, again resetting the end month and day to item 0.
        yeartowheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelViewScond wheel) {
                timeScrolled = true;
            }

            @Override
            public void onScrollingFinished(WheelViewScond wheel) {
                timeScrolled = false;
                // year
                int y = yearToBegin + yeartowheelView.getCurrentItem();
                int mindex = monthtowheelView.getCurrentItem();
                int monthEnd = 12;
                int dayEnd;
                if (isOver) {//可以超过当前时间
                    dayEnd = getDaybyMonth(mindex, y);
                } else { //不可以超过当前的时间。

                    if (y >= Calendar.getInstance().get(Calendar.YEAR)) {//如果该年时间超过了当前年份,则根据时间去确定
                        monthEnd = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        if (mindex >= Calendar.getInstance().get(Calendar.MONTH)) {//月份是当月
                            dayEnd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//则日上限是当天
                        } else {//月份小于当月
                            dayEnd = getDaybyMonth(mindex, y);
                        }
                    } else {//正常年份（小于当前年份）
                        dayEnd = getDaybyMonth(mindex, y);
                    }
                }

                monthtowheelView.setAdapter(new NumericWheelAdapter(monthToBegin, monthEnd, "%02d"));
                datetowheelView.setAdapter(new NumericWheelAdapter(dayToBegin, dayEnd, "%02d"));
                monthtowheelView.setCurrentItem(0);
                datetowheelView.setCurrentItem(0);
            }
        });

    }

    /**
     * 根据 选择的年份和月份 来设置起始时间
     *
     * @param y        选择的年份
     * @param mindex   选择的月份偏移
     * @param monthEnd 默认月份是12，如果是今年的话，月份是当月
     */
    private void setWheelViewBegin(int y, int mindex, int monthEnd) {
        int dayEnd;
        if (isOver) {//可以超过当前时间
            dayEnd = getDaybyMonth(mindex, y);
        } else { //不可以超过当前的时间。

            if (y >= Calendar.getInstance().get(Calendar.YEAR)) {//如果该年时间超过了当前年份,则根据时间去确定
                monthEnd = Calendar.getInstance().get(Calendar.MONTH) + 1;
                if (mindex >= Calendar.getInstance().get(Calendar.MONTH)) {//月份是当月
                    dayEnd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//则日上限是当天
                } else {//月份小于当月
                    dayEnd = getDaybyMonth(mindex, y);
                }
            } else {//正常年份（小于当前年份）
                dayEnd = getDaybyMonth(mindex, y);
            }
        }

        monthfromwheelView.setAdapter(new NumericWheelAdapter(monthFromBegin, monthEnd, "%02d"));
        datefromwheelView.setAdapter(new NumericWheelAdapter(dayFromBegin, dayEnd, "%02d"));
        datefromwheelView.setCurrentItem(0);
    }

    /**
     * Takes a 0-based month index. Index 1 (February) gives 29 days when y is divisible by 4 and
     * 28 otherwise; indexes 3, 5, 8 and 10 give 30; every other index gives 31. Example: (1, 2000)
     * gives 29, and (8, 2015) gives 30.
     */
    public int getDaybyMonth(int mindex, int y) {
        int dayEnd;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (mindex == 1) {
            if (y % 4 == 0) {
                dayEnd = 29;
            } else {
                dayEnd = 28;
            }
        } else if (mindex == 3 || mindex == 5 || mindex == 8
                || mindex == 10) {
            dayEnd = 30;
        } else {
            dayEnd = 31;
        }
        return dayEnd;
    }

    /**
     * Record which panel the header toggles last opened.
     */
    boolean showdatelayout = false, showtimeslayout = false;

    @Override
    public void onClick(View v) {
        StringBuilder timeBuilder;
        switch (v.getId()) {
            case R.id.publishdate_layout://发布时间
                // Opening the date panel closes the category panel and hides its confirm button,
                // and the reverse happens for the category header below.
                if (publishdate_view_layout.getVisibility() == View.VISIBLE) {
                    publishdate_view_layout.setVisibility(View.GONE);
                    btn_time_confirm.setVisibility(View.INVISIBLE);
                    showdatelayout = false;
                    datewheel_list_divid_imageview.setVisibility(View.GONE);
                } else {
                    publishdate_view_layout.setVisibility(View.VISIBLE);
                    showdatelayout = true;
                    btn_time_confirm.setVisibility(View.VISIBLE);
                    datewheel_list_divid_imageview.setVisibility(View.VISIBLE);
                    times_view_show_layout.setVisibility(View.GONE);
                    btn_cate_confirm.setVisibility(View.INVISIBLE);
                    showtimeslayout = false;
                }
                break;
            case R.id.btn_time_confirm:
                // Reads the wheels as unpadded "y-m-d", e.g. items 28, 5 and 8 give "2015-6-9".
                // checkDateTime's "yyyy-MM-dd" parser accepts these unpadded fields.
                String dateFrom = (yearfromwheelView.getCurrentItem() + yearFromBegin) + "-" + (monthfromwheelView.getCurrentItem() + monthFromBegin) + "-" + (datefromwheelView.getCurrentItem() + dayFromBegin);
                String dateEnd = (yeartowheelView.getCurrentItem() + yearToBegin) + "-" + (monthtowheelView.getCurrentItem() + monthToBegin) + "-" + (datetowheelView.getCurrentItem() + dayToBegin);

                timeBuilder = new StringBuilder();
                timeBuilder.append(dateFrom).append(" ~ ").append(dateEnd);
                // The panel closes only when the start date is not after the end date; otherwise
                // it stays open and a toast explains why.
                if (checkDateTime(dateFrom, dateEnd)) {
                    text_publish_time_select_desc.setText(timeBuilder.toString());
                    publishdate_view_layout.setVisibility(View.GONE);
                    btn_time_confirm.setVisibility(View.INVISIBLE);
                } else {
                    ToastEngine.$(getString(R.string.paper_start_less_end_time));
                }
                break;
            case R.id.times_show_layout://发布栏目
                if (times_view_show_layout.getVisibility() == View.VISIBLE) {
                    times_view_show_layout.setVisibility(View.GONE);
                    btn_cate_confirm.setVisibility(View.INVISIBLE);
                    showtimeslayout = false;
                } else {
                    times_view_show_layout.setVisibility(View.VISIBLE);
                    btn_cate_confirm.setVisibility(View.VISIBLE);
                    showtimeslayout = true;
                    publishdate_view_layout.setVisibility(View.GONE);
                    btn_time_confirm.setVisibility(View.INVISIBLE);
                    datewheel_list_divid_imageview.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_cate_confirm:
                // The category bounds are free text and are only summarized here, not validated.
                String start_date = edit_start_cate.getText().toString();
                String end_data = edit_end_cate.getText().toString();

                if (TextUtils.isEmpty(start_date) && TextUtils.isEmpty(end_data)) {
                    text_publish_cate_select_desc.setText("");
                } else {
                    // Only one placeholder can apply here, because the both-empty case was handled
                    // above.
                    if (TextUtils.isEmpty(start_date))
                        start_date = getString(R.string.no_start_cate);
                    else if (TextUtils.isEmpty(end_data))
                        end_data = getString(R.string.no_end_cate);

                    timeBuilder = new StringBuilder(start_date);
                    timeBuilder.append(" ~ ").append(end_data);
                    text_publish_cate_select_desc.setText(timeBuilder.toString());
                }
                // The panel closes whether or not anything was entered.
                times_view_show_layout.setVisibility(View.GONE);
                btn_cate_confirm.setVisibility(View.INVISIBLE);


                break;

            case R.id.clear_select_button:
                resetCondition();
                break;

            case R.id.confim_button:
                // The object is cleared first and then refilled from the form, so nothing is taken
                // from the incoming search.
                paperSearchType.clear();
                StringBuilder stringBuilder = new StringBuilder();
                //1：华为人
                // 2：管理者之声
                // 3：24小时
                // 4：华意人
                //全部栏目
                if (all_paper_checkBox1.isChecked()) {
                    // Each id is appended with a trailing comma that is cut off below. A checked
                    // master sends the full list for the user kind, whatever the single boxes
                    // show.
                    stringBuilder.append(UserInfo.isVisitor() ? "1,4," : "1,2,3,4,");
                } else {
                    if (huaweiren_paper_checkBox1.isChecked()) {
                        stringBuilder.append("1,");
                    }

                    // Visitors never send 2 or 3, even when those hidden boxes are checked.
                    if (!UserInfo.isVisitor()) {
                        if (manage_paper_checkBox2.isChecked()) {
                            stringBuilder.append("2,");
                        }
                        if (hour_24_checkBox1.isChecked()) {
                            stringBuilder.append("3,");
                        }
                    }
                    if (huawei_poople_checkBox2.isChecked()) {
                        stringBuilder.append("4,");
                    }
                }
                paperSearchType.setSearchType("2");
                // The last comma is dropped, e.g. "1,3," has length 4 and substring(0, 3) gives
                // "1,3". A length of 0 means no box is checked, so a toast is shown and the screen
                // stays open.
                int length = stringBuilder.toString().trim().length();
                if (length == 0) {
                    ToastEngine.$(getResources().getString(R.string.inputsing_paper_type_must_selectone));
                    return;
                }
                paperSearchType.setSortId(stringBuilder.toString().trim().substring(0, length - 1));

                String searchtitle = title_editText1.getText().toString();
                // Each failed check shows its toast and returns without finishing. Fields already
                // written stay on paperSearchType, but nothing is sent back.
                if (onCheckTitleData(searchtitle)) {
                    paperSearchType.setTitle(searchtitle);
                } else return;

                // The content text is required, while the title and author may be empty; compare
                // the three checks below.
                String searchContent = content_editText1.getText().toString();
                if (onCheckContentData(searchContent)) {
                    paperSearchType.setSearchContent(searchContent);
                } else return;

                String datefromString = "", dateendString = "";
                // The summary "a ~ b" has its spaces removed and is split on "~" into a and b. A
                // blank summary sends empty start and end times.
                if (!TextUtils.isEmpty(text_publish_time_select_desc.getText().toString())) {
                    try {
                        String date = text_publish_time_select_desc.getText().toString().replace(" ", "");
                        datefromString = date.split("~")[0];
                        dateendString = date.split("~")[1];
                    } catch (Exception e) {
                    }
                }
                paperSearchType.setSearchStartTime(datefromString);
                paperSearchType.setSearchEndTime(dateendString);

                String author = sign_editText1.getText().toString();
                if (onCheckAutorData(author)) {
                    paperSearchType.setAuthor(author);
                } else return;

                paperSearchType.setSearchKey(keyword_editText1.getText().toString());
                paperSearchType.setCateIdFrom(edit_start_cate.getText().toString());
                paperSearchType.setCateIdTo(edit_end_cate.getText().toString());

                // A user name is sent as the user id, and "0" is used when it is empty.
                String userId = UserInfo.getUserName();
                if (TextUtils.isEmpty(userId)) {
                    userId = "0";
                }
                paperSearchType.setUserId(userId);
                // The result carries the refilled object under the same "searchtype" key it
                // arrived with.
                Intent intent = new Intent(getApplicationContext(), SearchMainActivity.class);
                intent.putExtra("searchtype", paperSearchType);
                setResult(Constants.PAPER_HIGH_SEARCH_CODE, intent);
                finish();
                break;
            case R.id.action_bar_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }

    }

    /**
     * 检查开始日期是否不晚于结束日期
     */
    @SuppressLint("SimpleDateFormat")
    private boolean checkDateTime(String datefromString, String dateendString) {
        boolean flag = false;

        final String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        try {
            long fromTime = df.parse(datefromString).getTime();
            long endTime = df.parse(dateendString).getTime();
            if (fromTime <= endTime) {
                flag = true;
            }
        } catch (ParseException e) {
            LogUtil.$_sys("---Exception---" + e.getMessage());
        }
        return flag;
    }

    /**
     * 检测内容的合法性
     */
    private boolean onCheckContentData(String searchContent) {
        boolean bSuccess = false;
        if (TextUtils.isEmpty(searchContent)) {
            ToastEngine.$(getString(R.string.inputcontent_cannot_null));
        } else if (searchContent.length() > 30) {
            ToastEngine.$(getString(R.string.inputcontent_not_length_then_30));
        } else if (searchContent.contains("**")) {
            ToastEngine.$(getString(R.string.inputcontent_cannothavetwostart));
        } else {
            bSuccess = true;
        }
        return bSuccess;
    }

    /**
     * 检测标题的合法性 有出现** 长度是否超过30
     */
    private boolean onCheckTitleData(String searchContent) {
        boolean bSuccess = false;
        if (searchContent.length() > 30) {
            ToastEngine.$(getString(R.string.inputtitle_not_length_then_30));
        } else if (searchContent.contains("**")) {
            ToastEngine.$(getString(R.string.inputtitle_cannothavetwostart));
        } else {
            bSuccess = true;
        }
        return bSuccess;
    }

    /**
     * 检测签名的合法性
     */
    private boolean onCheckAutorData(String searchContent) {
        boolean bSuccess = false;
        if (searchContent.length() > 30) {
            ToastEngine.$(getString(R.string.inputsign_not_length_then_30));
        } else if (searchContent.contains("**")) {
            ToastEngine.$(getString(R.string.inputsign_cannothavetwostart));
        } else {
            bSuccess = true;
        }
        return bSuccess;
    }



    /**
     * Resets the form to no boxes checked, empty texts, start wheels on their first items, end
     * wheels on today, and both panels and summaries cleared. setChecked does not fire the boxes'
     * click listener, so the master box is not reconciled here. No default sort id is set, so
     * submit then requires checking a box.
     */
    private void resetCondition() {
        all_paper_checkBox1.setChecked(false);
        huaweiren_paper_checkBox1.setChecked(false);
        manage_paper_checkBox2.setChecked(false);
        hour_24_checkBox1.setChecked(false);
        huawei_poople_checkBox2.setChecked(false);

        title_editText1.setText("");//标题
        content_editText1.setText("");//内容
        sign_editText1.setText("");//sign
        keyword_editText1.setText("");//关键字

        Calendar c = Calendar.getInstance();
        int nowMonth = c.get(c.MONTH);
        int nowDay = c.get(c.DAY_OF_MONTH);
        int nowyear = c.get(c.YEAR);
        yearfromwheelView.setCurrentItem(0);
        monthfromwheelView.setCurrentItem(0);
        datefromwheelView.setCurrentItem(0);


        // Item nowyear - yearToBegin is the current year on the end-year wheel.
        yeartowheelView.setCurrentItem(nowyear - yearToBegin);
        monthtowheelView.setCurrentItem(nowMonth);
        datetowheelView.setCurrentItem(nowDay - dayToBegin);

        edit_start_cate.setText("");
        edit_end_cate.setText("");

        text_publish_cate_select_desc.setText("");
        text_publish_time_select_desc.setText("");

        publishdate_view_layout.setVisibility(View.GONE);
        btn_time_confirm.setVisibility(View.INVISIBLE);
        datewheel_list_divid_imageview.setVisibility(View.GONE);

        // With every box unchecked the count would be 0 anyway, so the category row is hidden
        // directly.
        hideShowTimesLayout(true);
    }

    /**
     * true hides both the category header row and its panel. false shows the header but keeps the
     * panel collapsed with its confirm button hidden, so the user has to tap the header to open
     * it.
     */
    public void hideShowTimesLayout(boolean hide) {
        if (hide) {
            times_show_layout.setVisibility(View.GONE);
            times_view_show_layout.setVisibility(View.GONE);
        } else {
            times_show_layout.setVisibility(View.VISIBLE);
            times_view_show_layout.setVisibility(View.GONE);
            btn_cate_confirm.setVisibility(View.INVISIBLE);
        }
    }
}
