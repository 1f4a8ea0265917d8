/*
 * Shows a row of search-type buttons (forum, paper, video, group and space) and turns a tap on any
 * of them into a type string passed to the caller's listener. The views are looked up once in
 * initView, and every later method dereferences those cached fields, so they rely on initView
 * having run first. refreshView only reapplies styling through refreshForDayOrNight with the
 * current mode. The group button is hidden for visitors, and all five buttons share one click
 * handler that tells them apart by view id.
 */
package com.huawei.it.xinsheng.app.search.holder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

public class SearchEntryHintHolder extends BaseHolder<String> implements View.OnClickListener {

    private TextView tvTypeName;
    private RadioButton rbForum;
    private RadioButton rbPaper;
    private RadioButton rbVideo;
    private RadioButton rbGroup;
    private RadioButton rbSpace;
    private View rootView;

    /**
     * Optional receiver of the chosen type; onClick checks it for null, so a holder built without
     * one still works and simply drops clicks.
     */
    private OnTypeClickListener listener;

    public SearchEntryHintHolder(Context context, OnTypeClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void refreshView() {
        // Styling is the only thing refreshed here; the holder's String data is not read.
        refreshForDayOrNight(ModeInfo.isDay());
    }

    @Override
    protected View initView() {
        rootView = inflate(R.layout.layout_search_entry_hint);
        tvTypeName = (TextView) rootView.findViewById(R.id.tv_search_type_name);

        RadioGroup rgType = (RadioGroup) rootView.findViewById(R.id.rg_search_type);
        rbForum = rgType.findViewById(R.id.rb_type_forum);
        rbPaper = rgType.findViewById(R.id.rb_type_paper);
        rbVideo = rgType.findViewById(R.id.rb_type_video);
        rbGroup = rgType.findViewById(R.id.rb_type_group);
        // The group button is still looked up, styled and given the click listener below; GONE
        // only hides it from visitors, so no click can reach it.
        if (UserInfo.isVisitor()) {
            rbGroup.setVisibility(View.GONE);
        }
        rbSpace = rgType.findViewById(R.id.rb_type_space);
        return rootView;
    }

    /**
     * 白天黑夜模式
     */
    public void refreshForDayOrNight(boolean isDay) {
        // The same resources are applied on every call, and each icon goes in the top drawable
        // slot (second argument), so it sits above its label.
        rootView.setBackgroundResource(1191575562);

        tvTypeName.setTextColor(ResourceUtil.getColorStateList(2047344698));
        rbForum.setTextColor(ResourceUtil.getColorStateList(2047344698));
        rbPaper.setTextColor(ResourceUtil.getColorStateList(2047344698));
        rbVideo.setTextColor(ResourceUtil.getColorStateList(2047344698));
        rbGroup.setTextColor(ResourceUtil.getColorStateList(2047344698));
        rbSpace.setTextColor(ResourceUtil.getColorStateList(2047344698));
        rbForum.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_search_forum_normal, 0, 0);
        rbPaper.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_search_newspaper_normal, 0, 0);
        rbVideo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_search_video_normal, 0, 0);
        rbGroup.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_search_group_normal, 0, 0);
        rbSpace.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_search_space_normal, 0, 0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All five buttons share this one handler, and onClick recovers which one was tapped from
        // its view id.
        rbForum.setOnClickListener(this);
        rbPaper.setOnClickListener(this);
        rbVideo.setOnClickListener(this);
        rbGroup.setOnClickListener(this);
        rbSpace.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The analytics click is recorded before the type is worked out, so it is logged even when
        // no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // An id that matches no case leaves type as the empty string, and the listener is still
        // called with that value.
        String type = "";
        switch (view.getId()) {
            case R.id.rb_type_forum:
                type = "forum";
                break;
            case R.id.rb_type_paper:
                type = "paper";
                break;
            case R.id.rb_type_video:
                type = "video";
                break;
            case R.id.rb_type_group:
                type = "group";
                break;
            case R.id.rb_type_space:
                type = "space";
                break;
            default:
                break;
        }

        if (listener != null) {
            listener.onTypeClick(type);
        }
    }

    /**
     * Receives "forum", "paper", "video", "group" or "space", or the empty string for an unmatched
     * view.
     */
    public interface OnTypeClickListener {
        void onTypeClick(String type);
    }
}
