/*
 * Provides a list-row holder for search results built on BaseHolder. initView inflates the row
 * layout and stores its title, summary, count, time and image views in fields, and refreshView
 * takes the bound bean from getData and runs a day/night mode check. A SetTitleGrayUtils given at
 * construction is kept in a final field.
 */
package com.huawei.it.xinsheng.app.search.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.SearchResultItemBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;

import z.td.component.holder.base.BaseHolder;

public class SearchListItemHolder extends BaseHolder<SearchResultItemBean> {

    private View mView;
    private SearchResultItemBean data;
    private ImageView img;
    private TextView
            title,
            summary,
            dingNum,
            tipTime,
            commentNum,
            clickNum;

    private final SetTitleGrayUtils mGrayUtils;

    /**
     * Context goes to BaseHolder; the mContext that initView inflates with is inherited from
     * there.
     */
    public SearchListItemHolder(Context context,  SetTitleGrayUtils mGrayUtils) {
        super(context );
        this.mGrayUtils = mGrayUtils;
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void refreshView() {
        // Replaced on every refresh, so data always holds the bean bound most recently.
        data = getData();
        refreshForDayOrNight();
    }

    @Override
    protected View initView() {
        // With a null parent, the layout_ attributes on the row's root element are not applied at
        // inflation time.
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_search_list, null);
        title = (TextView) mView.findViewById(R.id.title);
        summary = (TextView) mView.findViewById(R.id.summary);
        tipTime = (TextView) mView.findViewById(R.id.tv_tip_time);
        dingNum = (TextView) mView.findViewById(R.id.tv_like_num);
        commentNum = (TextView) mView.findViewById(R.id.tv_comment_num);
        clickNum = (TextView) mView.findViewById(R.id.tv_visitor_num);
        img = (ImageView) mView.findViewById(R.id.iv_img);


        return mView;
    }

    /**
     * Called from refreshView on each rebind, choosing by ModeInfo.isDay() between day and night
     * mode.
     */
    private void refreshForDayOrNight() {
        if (ModeInfo.isDay()) {
        }
    }

}
