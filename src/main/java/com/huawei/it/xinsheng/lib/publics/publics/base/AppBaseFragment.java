package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import z.td.component.utils.ResourceUtil;

/**
 * Base of the app's fragments. onCreateView builds the view in this order:
 * {@link #initContentView(Bundle)} (returns the fragment's view), {@link #initViewData()},
 * {@link #initViewListener()}, then {@link #initDayOrNight(boolean, boolean)} with the current
 * mode. {@link #getActivityZ()} and {@link #mContext} are set from onAttach on, so a subclass can
 * read them in onCreate before calling super.onCreate.
 */
public abstract class AppBaseFragment extends Fragment {

    protected Context mContext;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initContentView(savedInstanceState);
        initViewData();
        initViewListener();
        initDayOrNight(ModeInfo.isDay(), false);
        return view;
    }

    @Override
    public void onDestroyView() {
        endLoading();
        super.onDestroyView();
    }

    /** Builds and returns the fragment's view. */
    protected abstract View initContentView(Bundle savedInstanceState);

    protected void initViewData() {
    }

    protected void initViewListener() {
    }

    /**
     * Applies the day or night colours; isBroadcast is true when the mode changed while the view
     * was showing, false on the first build.
     */
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
    }

    /** The host activity. */
    public Activity getActivityZ() {
        return getActivity();
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(getActivityZ()).inflate(layoutId, null);
    }

    public int getColorZ(int resId) {
        return ResourceUtil.getColor(resId);
    }

    /** Shows a loading dialog with the given message until {@link #endLoading()}. */
    public void startLoading(int msgResId) {
        Activity activity = getActivityZ();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(getString(msgResId));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void endLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
