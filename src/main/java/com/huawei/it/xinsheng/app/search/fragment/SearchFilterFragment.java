/*
 * Shows a filter panel of up to four option groups, built from the IFilterManager that newInstance
 * puts in the arguments. onCreate reads the arguments before onCreateView builds the views, and
 * fillViewData needs that manager. Each group is drawn by its own grid holder. The reset button
 * clears every holder's selection. The complete button writes each holder's selection back to the
 * manager and notifies the listener. Picking an item in one group can clear another group, as set
 * by the filter object's exclusion map.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.FilterListBean;
import com.huawei.it.xinsheng.app.search.bean.FilterObj;
import com.huawei.it.xinsheng.app.search.holder.SimpleHeaderGridLayoutHolder;
import com.huawei.it.xinsheng.app.search.interfaces.IFilterListener;
import com.huawei.it.xinsheng.app.search.util.IFilterManager;
import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import z.td.component.utils.ResourceUtil;

/**
 * Acts as the click listener for both buttons and as the item listener for all four grid holders.
 */
public class SearchFilterFragment extends Fragment implements View.OnClickListener,
        SimpleHeaderGridLayoutHolder.IItemClickListener {
    private Button btn_left;
    private Button btn_Right;
    private View rootView;
    private TextView tvFilterTitle;
    private View filterLine;
    private ViewGroup flContain1;
    private ViewGroup flContain2;
    private ViewGroup flContain3;
    private ViewGroup flContain4;
    /**
     * The holders are fixed: filter group index i is always drawn by holder i+1, and container i+1
     * hosts it.
     */
    private SimpleHeaderGridLayoutHolder contentHolder1;
    private SimpleHeaderGridLayoutHolder contentHolder2;
    private SimpleHeaderGridLayoutHolder contentHolder3;
    private SimpleHeaderGridLayoutHolder contentHolder4;

    private Activity mContext;
    private IFilterListener filterListener;
    private IFilterManager filterManager;
    private FilterObj filterObj;
    private String type;

    /**
     * The manager travels in the argument bundle as a Serializable under the key "manage", so any
     * IFilterManager passed here must be serializable.
     */
    public static SearchFilterFragment newInstance(String type, IFilterManager manager) {
        SearchFilterFragment f = new SearchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("manage", manager);
        f.setArguments(bundle);

        return f;
    }

    /**
     * If there are no arguments, filterManager stays null and fillViewData fails on its first
     * call. A missing or empty type falls back to "normal".
     */
    private void getExtraData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            filterManager = (IFilterManager) getArguments().getSerializable("manage");
        }

        if (TextUtils.isEmpty(type)) {
            type = "normal";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateView, which inflates the layout and builds the holders with this
        // activity.
        mContext = getActivity();
        getExtraData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceUtil.inflate(mContext, R.layout.fragment_search_filter);
        tvFilterTitle = (TextView) rootView.findViewById(R.id.tv_filter_title);
        filterLine = rootView.findViewById(R.id.filter_line);
        btn_left = (Button) rootView.findViewById(R.id.btn_submit_left);
        btn_Right = (Button) rootView.findViewById(R.id.btn_submit_right);

        // Each holder attaches itself to its container. fillViewData later makes a container
        // visible only when its group has items.
        contentHolder1 = new SimpleHeaderGridLayoutHolder(mContext);
        flContain1 = (ViewGroup) rootView.findViewById(R.id.fl_contain);
        contentHolder1.addSelf2View(flContain1);

        contentHolder2 = new SimpleHeaderGridLayoutHolder(mContext);
        flContain2 = (ViewGroup) rootView.findViewById(R.id.fl_contain_2);
        contentHolder2.addSelf2View(flContain2);

        contentHolder3 = new SimpleHeaderGridLayoutHolder(mContext);
        flContain3 = (ViewGroup) rootView.findViewById(R.id.fl_contain_3);
        contentHolder3.addSelf2View(flContain3);

        contentHolder4 = new SimpleHeaderGridLayoutHolder(mContext);
        flContain4 = (ViewGroup) rootView.findViewById(R.id.fl_contain_4);
        contentHolder4.addSelf2View(flContain4);

        // Order matters: the day/night colours need the views found above, the data needs the
        // holders, and the listeners are wired last.
        initDayOrNight();
        initViewData();
        initViewListener();

        return rootView;
    }

    protected void initViewData() {
        btn_left.setText(ResourceUtil.getString(R.string.str_button_reset));
        btn_Right.setText(ResourceUtil.getString(R.string.str_button_complete));

        fillViewData();
    }

    /**
     * Fetches the filter object from the manager and caches it, because onItemClick reads its
     * exclusion map later. Example: if the result has three groups with 2, 0 and 5 items,
     * containers 1 and 3 are made visible and filled, container 2 is left untouched, and any group
     * past index 3 is ignored.
     */
    private void fillViewData() {
        filterObj = filterManager.getFilterObj();

        // The localized title format gets the module name inserted into it.
        tvFilterTitle.setText(
                String.format(
                        ResourceUtil.getString(R.string.str_search_filter_title),
                        filterObj.getModuleName()));

        for (int i=0; i<filterObj.getResult().size(); i++) {
            List<BaseDataBean> list = filterObj.getResult().get(i).listData;
            // Groups with an empty item list are skipped, so their container keeps its layout
            // visibility.
            if (list.size() > 0) {
                if (i == 0) {
                    flContain1.setVisibility(View.VISIBLE);
                    setContentHolderData(contentHolder1, i);
                } else if (i == 1) {
                    flContain2.setVisibility(View.VISIBLE);
                    setContentHolderData(contentHolder2, i);
                } else if (i == 2) {
                    flContain3.setVisibility(View.VISIBLE);
                    setContentHolderData(contentHolder3, i);
                } else if (i == 3) {
                    flContain4.setVisibility(View.VISIBLE);
                    setContentHolderData(contentHolder4, i);
                }
            }
        }
    }

    /**
     * Passes the manager's stored index for group i, so the choice saved by the last complete
     * press shows as selected again.
     */
    private void setContentHolderData(SimpleHeaderGridLayoutHolder contentHolder, int i) {
        contentHolder.setViewData(
                filterObj.getResult().get(i).headerTitle,
                filterObj.getResult().get(i).listData,
                filterManager.getFilterIndex(i));
    }

    /**
     * The second argument is the group index. The holder hands it back as the type parameter of
     * onItemClick.
     */
    protected void initViewListener() {
        btn_left.setOnClickListener(this);
        btn_Right.setOnClickListener(this);

        contentHolder1.setItemClickListener(this, 0);
        contentHolder2.setItemClickListener(this, 1);
        contentHolder3.setItemClickListener(this, 2);
        contentHolder4.setItemClickListener(this, 3);
    }

    public void setFilterListener(IFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Every click is reported to the analytics helper first.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.btn_submit_left:
                // Reset only clears what is shown (-1 means no selection). The manager is not
                // changed until complete is pressed.
                contentHolder1.setCurrentThemePos(-1);
                contentHolder2.setCurrentThemePos(-1);
                contentHolder3.setCurrentThemePos(-1);
                contentHolder4.setCurrentThemePos(-1);
                break;
            case R.id.btn_submit_right:
                // Copies all four positions into the manager, including -1 for cleared groups and
                // for groups with no data. Then the optional listener is told that filtering is
                // done.
                filterManager.setFilterIndex(0, contentHolder1.getCurrentThemePos());
                filterManager.setFilterIndex(1, contentHolder2.getCurrentThemePos());
                filterManager.setFilterIndex(2, contentHolder3.getCurrentThemePos());
                filterManager.setFilterIndex(3, contentHolder4.getCurrentThemePos());
                if (null != filterListener) {
                    filterListener.filterComplete();
                }
                break;
        }
    }

    /**
     * Picks the background, title, divider and button colours from the current day/night mode. It
     * runs once, while the view is created.
     */
    protected void initDayOrNight() {
        boolean isDay = ModeInfo.isDay();
        if (isDay) {
            rootView.setBackgroundColor(ResourceUtil.getColor(
                    1191575562));
            tvFilterTitle.setTextColor(ResourceUtil.getColor(
                    2047344705));
            filterLine.setBackgroundColor(ResourceUtil.getColor(
                    2047344853));

            btn_left.setTextColor(ResourceUtil.getColor(
                    2047344705));
            btn_left.setBackgroundResource(
                    1191575562);

            btn_Right.setTextColor(ResourceUtil.getColor(
                    1191575562));
            btn_Right.setBackgroundResource(
                    2047344920);

        } else {
            rootView.setBackgroundColor(ResourceUtil.getColor(
                    1057488907));
            tvFilterTitle.setTextColor(ResourceUtil.getColor(
                    2047344706));
            filterLine.setBackgroundColor(ResourceUtil.getColor(
                    2047344763));
            
            btn_left.setTextColor(ResourceUtil.getColor(
                    2047344706));
            btn_left.setBackgroundResource(
                    2047344918);

            btn_Right.setTextColor(ResourceUtil.getColor(
                    2047344732));
            btn_Right.setBackgroundResource(
                    2047344731);
        }
    }

    /**
     * Looks up the group that conflicts with the clicked group and clears that group's selection.
     * Example: if the map holds 0→2 and an item in group 0 is chosen, contentHolder3 is reset to
     * -1. A deselect (position -1), a group with no entry, or a mapped value outside 0..3 clears
     * nothing.
     */
    @Override
    public void onItemClick(int type, int position) {
        Integer exclusionGroup = filterObj.getExclusionGroupMap().get(type);
        if (exclusionGroup != null && position != -1) {
            if (exclusionGroup == 0) {
                contentHolder1.setCurrentThemePos(-1);
            } else if (exclusionGroup == 1) {
                contentHolder2.setCurrentThemePos(-1);
            } else if (exclusionGroup == 2) {
                contentHolder3.setCurrentThemePos(-1);
            } else if (exclusionGroup == 3) {
                contentHolder4.setCurrentThemePos(-1);
            }
        }
    }

    /**
     * This lifecycle override and the next three only call super and then forward the event to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
