package z.td.component.holder;

import android.content.Context;
import android.view.View;

import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import z.td.component.holder.base.BaseHolder;
import z.td.component.view.CustomPagerSlidingTabScrip;

/**
 * Holds a tab strip (CustomPagerSlidingTabScrip) to be bound to a pager.
 */
public class CustomPagerSlidingTabScripHolder extends BaseHolder<Object> {

    private CustomPagerSlidingTabScrip tabScrip;

    public CustomPagerSlidingTabScripHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        tabScrip = new CustomPagerSlidingTabScrip(mContext);
        return tabScrip;
    }

    @Override
    protected void refreshView() {
    }

    public CustomPagerSlidingTabScrip getTabScrip() {
        return tabScrip;
    }

    /** The tabs' text colour in night mode; it is applied when the night mode is on. */
    public void setTabTextColorNight(int color) {
        if (!ModeInfo.isDay()) {
            tabScrip.setTextColor(color);
        }
    }
}
