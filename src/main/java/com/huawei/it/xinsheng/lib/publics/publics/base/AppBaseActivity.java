package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

/**
 * Base of the app's screens. onCreate builds the screen in this order:
 * <ol>
 * <li>the content view from {@link #getContentLayoutId()}, under the title bar when
 * {@link #isShowActionBar()} (the default);</li>
 * <li>{@link #initContentView(Bundle)}: look up the views;</li>
 * <li>{@link #initActionBarView(boolean)} when the title bar shows;</li>
 * <li>{@link #initViewData()}, then {@link #initViewListener()};</li>
 * <li>{@link #initDayOrNight(boolean)} with the current mode.</li>
 * </ol>
 * Subclasses set the fields these hooks read before calling super.onCreate. The title bar is the
 * library's layout action_bar: a back button ({@link #activityBackBtn}, shown by
 * {@link #openActivityBackAction(View.OnClickListener)}) and a title ({@link #activityTitleTv}).
 * The back button takes the id action_bar_back_btn of the app's own package when the app declares
 * one, so the app's click handlers can tell it by the app's R.
 */
public abstract class AppBaseActivity extends FragmentActivity {

    protected Context mContext;
    /** The title of the title bar; null when the screen shows no title bar. */
    protected TextView activityTitleTv;
    /** The back button of the title bar; null when the screen shows no title bar. */
    protected View activityBackBtn;
    private View actionBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        boolean showActionBar = isShowActionBar();
        if (showActionBar) {
            setContentViewWithActionBar();
        } else {
            setContentView(getContentLayoutId());
        }
        initContentView(savedInstanceState);
        if (showActionBar) {
            initActionBarView(ModeInfo.isDay());
        }
        initViewData();
        initViewListener();
        initDayOrNight(ModeInfo.isDay());
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeHwaData();
    }

    private void setContentViewWithActionBar() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBarView = LayoutInflater.from(this).inflate(R.layout.action_bar, root, false);
        root.addView(actionBarView);
        View content = LayoutInflater.from(this).inflate(getContentLayoutId(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        activityTitleTv = (TextView) actionBarView.findViewById(R.id.action_bar_title);
        activityBackBtn = actionBarView.findViewById(R.id.action_bar_back_btn);
        int appBackId = getResources().getIdentifier("action_bar_back_btn", "id", getPackageName());
        if (appBackId != 0) {
            activityBackBtn.setId(appBackId);
        }
    }

    protected abstract int getContentLayoutId();

    /** Looks up the content's views; runs right after the content view is set. */
    protected void initContentView(Bundle savedInstanceState) {
    }

    /** True (the default) shows the title bar above the content. */
    protected boolean isShowActionBar() {
        return true;
    }

    /** Colours the title bar for the mode; runs after initContentView when the bar shows. */
    protected void initActionBarView(boolean isDay) {
        actionBarView.setBackgroundColor(getResources().getColor(
                isDay ? R.color.action_bar_bg_day : R.color.action_bar_bg_night, getTheme()));
        int text = getResources().getColor(
                isDay ? R.color.action_bar_text_day : R.color.action_bar_text_night, getTheme());
        activityTitleTv.setTextColor(text);
        if (activityBackBtn instanceof TextView) {
            ((TextView) activityBackBtn).setTextColor(text);
        }
    }

    protected void initViewData() {
    }

    protected void initViewListener() {
    }

    /** Not called by this class; subclasses that load data on their own call it. */
    protected void initData() {
    }

    /** Applies the day or night colours; runs last in onCreate. */
    protected void initDayOrNight(boolean isDay) {
    }

    /** The screen is closed by the back gesture. */
    protected void gestureFinishActivity() {
        finish();
    }

    /** Hook to report the page view to analytics; runs on each resume. */
    protected void changeHwaData() {
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    public void setActivityTitle(String title) {
        if (activityTitleTv != null) {
            activityTitleTv.setText(title);
        }
    }

    /** Shows the back button of the title bar, handled by the given listener. */
    public void openActivityBackAction(View.OnClickListener listener) {
        if (activityBackBtn != null) {
            activityBackBtn.setVisibility(View.VISIBLE);
            activityBackBtn.setOnClickListener(listener);
        }
    }
}
