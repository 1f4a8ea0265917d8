/*
 * Shows which search type is selected, as a text label and as four radio buttons in one group, and
 * reports changes the user makes to a listener. The holder's data is the type string. refreshView
 * passes it to initChecked, which sets the label, stores the matching button id in oldCheckId and
 * checks that button. The RadioGroup callback compares each new id with oldCheckId, so the check
 * made by initChecked, and a re-check of the same button, never reach the listener. Only a real
 * change updates the label and sends the new type string.
 */
package com.huawei.it.xinsheng.app.search.holder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.util.SearchInfoManager;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

public class SearchTypeHolder extends BaseHolder<String> implements RadioGroup.OnCheckedChangeListener {
    private TextView tvTypeName;
    private RadioButton rbForum;
    private RadioButton rbPaper;
    private RadioButton rbVideo;
    private RadioButton rbGroup;
    private RadioGroup rgType;
    private View rootView;
    private List<BaseThemeResult> mData = new ArrayList<>();
    /**
     * Id of the button last treated as checked. It starts at forum, which is also the fallback for
     * unknown types, and it is the guard that keeps programmatic checks from being reported.
     */
    private int oldCheckId = R.id.rb_type_forum;

    private OnTypeClickListener listener;

    public SearchTypeHolder(Context context, OnTypeClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void refreshView() {
        initChecked(getData());
    }

    @Override
    protected View initView() {
        rootView = inflate(R.layout.layout_search_type);
        tvTypeName = (TextView) rootView.findViewById(R.id.tv_search_type_name);
        rgType = (RadioGroup) rootView.findViewById(R.id.rg_search_type);
        rbForum = rgType.findViewById(R.id.rb_type_forum);
        rbPaper = rgType.findViewById(R.id.rb_type_paper);
        rbVideo = rgType.findViewById(R.id.rb_type_video);
        rbGroup = rgType.findViewById(R.id.rb_type_group);
        return rootView;
    }

    /**
     * 白天黑夜模式
     */
    public void refreshForDayOrNight(boolean isDay) {
        // Button text uses a color state list, so its color follows each button's checked state
        // without code in onCheckedChanged; this method needs initView to have run, since it
        // dereferences the cached views.
        rootView.setBackgroundResource(1191575562);

        tvTypeName.setTextColor(ResourceUtil.getColorStateList(2047344705));
        rbForum.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));
        rbPaper.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));
        rbVideo.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));
        rbGroup.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));
        rbForum.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_forum_selector, 0, 0);
        rbPaper.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_paper_selector, 0, 0);
        rbVideo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_video_selector, 0, 0);
        rbGroup.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_group_selector, 0, 0);
        findViewById(R.id.search_type_line).setBackgroundColor(ResourceUtil.getColor(2047344694));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The listener is on the group rather than on each button, so it fires on check changes,
        // not on every tap.
        rgType.setOnCheckedChangeListener(this);
    }

    /**
     * type must be non-null, because a switch on a null String throws NullPointerException; the
     * label is set before that switch runs.
     */
    private void initChecked(String type) {

        int index = -1;
        tvTypeName.setText(String.format(ResourceUtil.getString(R.string.str_search_type_name_info), SearchInfoManager.getNameByType(type)));
        // The mapping runs in two steps, string to index and then index to button id. For example,
        // "video" gives 2 and then rb_type_video, while "space" or any other unknown string stays
        // at -1 and falls back to forum.
        switch (type) {
            case "forum":
                index = 0;
                break;
            case "paper":
                index = 1;
                break;
            case "video":
                index = 2;
                break;
            case "group":
                index = 3;
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                oldCheckId = R.id.rb_type_forum;
                break;
            case 1:
                oldCheckId = R.id.rb_type_paper;
                break;
            case 2:
                oldCheckId = R.id.rb_type_video;
                break;
            case 3:
                oldCheckId = R.id.rb_type_group;
                break;
            default:
                oldCheckId = R.id.rb_type_forum;
                break;
        }
        // oldCheckId is updated before this call, so the onCheckedChanged it triggers sees an
        // equal id and returns without notifying the listener.
        rgType.check(oldCheckId);
    }

    public void getSearchTypeInfo(){
        tvTypeName.getText();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);

        // This drops both the programmatic check from initChecked and any callback that repeats
        // the current selection.
        if (checkedId == oldCheckId) {
            return;
        }

        // The new id is stored before the listener runs, so a later check of the same button, even
        // from inside the listener, is ignored.
        oldCheckId = checkedId;
        String type;
        switch (checkedId) {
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
            // An unrecognised id is reported as "forum", matching the fallback in initChecked.
            default:
                type = "forum";
                break;
        }

        // The label is rebuilt with the same format string and name lookup as initChecked, so both
        // paths show identical text for a type.
        tvTypeName.setText(String.format(ResourceUtil.getString(R.string.str_search_type_name_info), SearchInfoManager.getNameByType(type)));

        if (listener != null) {
            listener.onTypeClick(type);
        }
    }

    public interface OnTypeClickListener {
        void onTypeClick(String type);
    }
}
