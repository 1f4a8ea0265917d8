/*
 * Shows one tab of circle search results in a pull-to-refresh list and pages through them 20 rows
 * at a time. The "position" argument (1, 2 or 3) chooses both the list adapter and the type string
 * sent to SearchRequest. doCircleRefresh stores the search from the parent and puts the list into
 * its refreshing state. The pull callbacks then call VolleyRequestSearchData, which records
 * analytics, sends the request, and on response replaces or extends the shared result list. It
 * also turns the pull-up mode on or off and shows the no-data view.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.adapter.CircleSearchAdapter;
import com.huawei.it.xinsheng.app.search.adapter.CircleSearchItemCricleAdapter;
import com.huawei.it.xinsheng.app.search.adapter.CircleSearchItemPhotosAdapter;
import com.huawei.it.xinsheng.app.search.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search.parsers.Parsers;
import com.huawei.it.xinsheng.app.search.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.NetUtils;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

/**
 * 圈子、群组搜索fragment
 */
public class SearchCircleFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener{
    private PullToRefreshListView mRefreshListView;
    private BaseAdapter adapter;
    private Context context;
    //搜索结果列表
    private ArrayList<CircleCenterSearchResult> listResult;
    /**
     * Page size. A response with fewer rows than this is treated as the last page.
     */
    private final int rowCount = 20;
    private TextView searchcontent;//搜索词描述，红颜色部分
    private CircleSearchResultObject serObj = new CircleSearchResultObject();
    //搜索请求类型
    private CircleSearchType searchType = new CircleSearchType();
    //搜索分页页码
    private int mPageNum =1;
    private String sSearchType;
    //我的群组传递参数
    private String gid;
    /**
     * 1, 2 or 3 from the arguments. It selects the adapter in onCreateView and the type in
     * getType. -1 remains only if it is never set.
     */
    private int position = -1;// 区分搜索类型;
    private View rootView;
    private LinearLayout noDataimg;
    /**
     * The list is created once and given to whichever adapter is chosen, so the adapter draws the
     * same list that responses clear and fill.
     */
    public SearchCircleFragment(){
        listResult = new ArrayList<CircleCenterSearchResult>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        sSearchType = "&key=";
        Bundle bundle = getArguments();
        // getArguments must return a bundle here, as the parent's pager adapter always supplies
        // one.
        position = bundle.getInt("position");
        gid = bundle.getString("gid");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_fragment_layout, null);
        mRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg = (LinearLayout) rootView.findViewById(R.id.live_nodata_ll);
        searchcontent = (TextView)rootView.findViewById(R.id.search_fragment_tv_search_content);
         if(!ModeInfo.isDay()){
            mRefreshListView.setBackgroundResource(1057488907);
            mRefreshListView.getRefreshableView().setScrollingCacheEnabled(false);
            mRefreshListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
            rootView.setBackgroundResource(1057488907);
         }else{
            mRefreshListView.setBackgroundResource(R.color.xsimh_main_bottom_bg_day);
            mRefreshListView.getRefreshableView().setScrollingCacheEnabled(false);
            mRefreshListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
         }
        // 根据tab类型选择不同的适配器
        if (position == 2){
            adapter = new CircleSearchItemCricleAdapter(context, listResult);
            mRefreshListView.setAdapter(adapter);
        }else if (position == 1){
            adapter = new CircleSearchAdapter(context, listResult);
            mRefreshListView.setAdapter(adapter);
        }else if (position == 3){
            adapter = new CircleSearchItemPhotosAdapter(context, listResult);
            mRefreshListView.setAdapter(adapter);
        }
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        mRefreshListView.getRefreshableView().setFooterDividersEnabled(false);
        mRefreshListView.getRefreshableView().setDivider(ResourceUtil.getDrawable(R.drawable.live_item_divider));
        mRefreshListView.getRefreshableView().setDividerHeight(0);

        // When a NewSearchCircleFragment set itself as target, it receives the inner ListView for
        // scroll handling.
        Fragment fragment = getTargetFragment();
        if (fragment != null && fragment instanceof NewSearchCircleFragment) {
            ((NewSearchCircleFragment) fragment).setScrollView(mRefreshListView.getRefreshableView());
        }
        return rootView;
    }
    /**
     * 设置listview刷新时间
     */
    private void setUpdateTime() {
        // Writes the refresh time label on the top loading layout only, because the proxy is asked
        // for the start and not the end.
        String label = TimeUtils.getUpdateTime();
        mRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(R.string.refresh_lastupdate_time_str) + label);
    }

    // 圈子搜索 已注册 ：无控制
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
    /**请求圈子搜索数据*/
    private void VolleyRequestSearchData(){
        // Tags the page view with this tab's position and the search text before sending the
        // request.
        HwaManager.get().changeData(2047475968, "" + position, new String[]{getString(R.string.dest_type), searchType.getSearchContent()});
        HwaManager.get().performPv(2047475968);
        SearchRequest.reqCircleSearchList(context, getType(), searchType, mPageNum, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                //展示解析
                serObj = Parsers.getCircleDetailResultObj(response);
                // Page 1 always starts from an empty list, even when the refresh mode is not
                // pull-from-start.
                if (mPageNum == 1){
                    listResult.clear();
                }
                // A pull-down replaces the list and a pull-up appends to it. Any other mode adds
                // nothing.
                switch(mRefreshListView.getCurrentMode()){
                    case PULL_FROM_START:
                        listResult.clear();
                        listResult.addAll(serObj.getListSearchResult());
                        break;
                    case PULL_FROM_END:
                        listResult.addAll(serObj.getListSearchResult());
                        break;
                }
                // Advanced after each response, so after the first page mPageNum is 2.
                mPageNum++;
                mRefreshListView.onRefreshComplete();
                // Example: 20 rows keep both pull directions, while 7 rows leave only pull-down,
                // which stops further loading.
                if(serObj.getListSearchResult() != null && serObj.getListSearchResult().size() < rowCount){
                    mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else{
                    mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // An empty result shows the no-data view with the search text in quotes.
                if (listResult != null){
                    if (listResult.size()>0){
                        noDataimg.setVisibility(View.GONE);
                    }else {
                        noDataimg.setVisibility(View.VISIBLE);
                        //设置搜索content显示
                        searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str,"\" "+searchType.getSearchContent()+"\" "));
                    }

                    if (adapter != null){
                        // Passes the current search text to the adapter, for highlighting, before
                        // the redraw.
                        choseAdapter();
                        adapter.notifyDataSetChanged();
                    }
                }
                // mPageNum is 2 only right after the first page has loaded, so only a new search
                // scrolls back to the top.
                if(mPageNum == 2) {
                    mRefreshListView.getRefreshableView().setSelection(0);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, @NonNull String desc) {
                super.onErrorResponse(errorCode, desc);
                mRefreshListView.onRefreshComplete();
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(R.string.toast_net_unconnentct);
                    return;
                }
                ToastEngine.$(TextUtils.isEmpty(desc) ? ResourceUtil.getString(R.string.toast_no_result) : desc);
            }
        });
    }

    /**根据位置选择相应的适配器并设置关键字高亮*/
    private void choseAdapter() {
        // Casts to whichever of the three adapter types is in use and sets its search text.
        if(adapter instanceof CircleSearchItemCricleAdapter){
            ((CircleSearchItemCricleAdapter) adapter).setSearch(searchType.getSearchContent());
        }else if(adapter instanceof CircleSearchAdapter){
            ((CircleSearchAdapter) adapter).setSearch(searchType.getSearchContent());

        }else if(adapter instanceof CircleSearchItemPhotosAdapter){
            ((CircleSearchItemPhotosAdapter) adapter).setSearch(searchType.getSearchContent());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network it stops the refresh and returns. Otherwise it restarts paging at 1
        // and requests.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(R.string.toast_net_unconnentct);
            mRefreshListView.onRefreshComplete();
            return;
        }
        setUpdateTime();
        mPageNum = 1;
        VolleyRequestSearchData();
        HwaManager.get().performEvent(2047475968, R.string.hwa_search_refresh_source,"1");
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Keeps mPageNum, so the request fetches the page after the last one loaded.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(R.string.toast_net_unconnentct);
            mRefreshListView.onRefreshComplete();
            return;
        }
        VolleyRequestSearchData();
        HwaManager.get().performEvent(2047475968, R.string.hwa_search_loadmore_source,"1");
    }

    public CircleSearchResultObject getSerObj() {
        return serObj;
    }

    public void setSerObj(CircleSearchResultObject serObj) {
        this.serObj = serObj;
    }

    /**
     * Maps position 1, 2 and 3 to "topic", "group" and "photo". Any other value gives "".
     */
    public String getType(){
        String type = "";
        switch (position){
            case 1:
                type = "topic";
                break;
            case 2:
                type = "group";
                break;
            case 3:
                type = "photo";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Keeps the caller's object as is, so later changes made by the parent show here. If the view
     * is not built yet, only the search and page number are stored.
     */
    public void doCircleRefresh(CircleSearchType searchType){
        this.searchType = searchType;
        mPageNum = 1;
        if (mRefreshListView != null){
            mRefreshListView.setRefreshing(false);
        }

    }


    /**
     * Reapplies the backgrounds for the current mode, with null checks, and redraws whichever
     * adapter is present.
     */
    public void setDismode() {
        if(mRefreshListView!= null)
            mRefreshListView.setBackgroundResource(ModeInfo.isDay()
                    ? R.color.xsimh_main_bottom_bg_day
                    : 1057488907);
        if(rootView != null){
            rootView.setBackgroundResource(!ModeInfo.isDay()
                    ? 1057488907
                    : R.color.xsimh_main_bottom_bg_day);
        }

        if(adapter!= null &&adapter instanceof  CircleSearchItemCricleAdapter){
            adapter.notifyDataSetChanged();
        }
        if(adapter!= null &&adapter instanceof  CircleSearchAdapter){
            adapter.notifyDataSetChanged();
        }
        if(adapter!= null &&adapter instanceof  CircleSearchItemPhotosAdapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        if(adapter!= null &&adapter instanceof CircleSearchAdapter){
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }
}
