/*
 * Shows paper search results in a pull-to-refresh list and loads them page by page using the query
 * held in a PaperSearchType. doPaperRefresh stores the query, resets paging and calls
 * setRefreshing on the list. The pull handlers then call VolleyRequestPaperResult, which sends
 * pageNum and a page size of 10. Its callback fills or extends listResult, sets the list mode and
 * the empty panel, and rebuilds the adapter after the first page. The adapter class depends on the
 * search type: "0" selects PaperSearchReplyAdapter and any other value selects PaperSearchAdapter.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.content.Context;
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
import com.huawei.it.xinsheng.app.search.adapter.PaperSearchAdapter;
import com.huawei.it.xinsheng.app.search.adapter.PaperSearchReplyAdapter;
import com.huawei.it.xinsheng.app.search.bean.PaperSeachListBean;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search.parsers.Parsers;
import com.huawei.it.xinsheng.app.search.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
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
 * 论文搜索结果框架
 *
 */
@SuppressWarnings("ALL")
public class SearchPaperFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    /**
     * Starts as a fresh instance and is replaced by doPaperRefresh; its search type chooses the
     * adapter, and its content and sort id feed the request, the report and the empty message.
     */
    private PaperSearchType pearchType = new PaperSearchType();
    private Context context;
    private PullToRefreshListView lv;
    private View rootView;
    private BaseAdapter adapter;
    /**
     * The page most recently parsed; setListViewMode compares its result size with rowCount.
     */
    private PaperSeachListBean paperObj = new PaperSeachListBean();
    /**
     * Shared by whichever adapter is current, so both adapter classes show the same rows.
     */
    private ArrayList<PaperSearchResultBean> listResult = new ArrayList<PaperSearchResultBean>();
    /**
     * Next page to request; it goes up by one after each success, so 2 means page 1 has just
     * loaded.
     */
    private int pageNum = 1;
    /**
     * Sent with each request as the page size and used as the full-page threshold.
     */
    private final int rowCount = 10;
    private LinearLayout noDataimg;
    private TextView searchcontent;
    private String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // An empty user name falls back to "0" before it is passed to the adapters.
        userId = UserInfo.getUserName();
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_fragment_layout, null);
        lv = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg = (LinearLayout) rootView.findViewById(R.id.nodata_linear);
        searchcontent = (TextView) rootView.findViewById(R.id.search_content);
        // Called once the views are found so that both backgrounds are set; the adapter is still
        // null here, so nothing is redrawn.
        this.setDismode();
        lv.getRefreshableView().setScrollingCacheEnabled(false);
        lv.getRefreshableView().setCacheColorHint(0);

        if (pearchType.getSearchType().equals("0")) {
            adapter = new PaperSearchReplyAdapter(context, listResult, userId);
            lv.setAdapter(adapter);
        } else {
            adapter = new PaperSearchAdapter(context, listResult, userId);
            lv.setAdapter(adapter);
        }
        lv.setOnRefreshListener(this);
        lv.setOnItemClickListener(this);

        lv.getRefreshableView().setHeaderDividersEnabled(false);
        lv.getRefreshableView().setFooterDividersEnabled(false);
        lv.getRefreshableView().setDivider(ResourceUtil.getDrawable(2046952707));
        lv.getRefreshableView().setDividerHeight(0);
        // A NewSearchPaperFragment target receives the inner ListView.
        Fragment fragment = getTargetFragment();
        if (fragment != null && fragment instanceof NewSearchPaperFragment) {
            ((NewSearchPaperFragment) fragment).setScrollView(lv.getRefreshableView());
        }
        return rootView;
    }

    /**
     * 刷新夜间模式
     */
    public void setDismode() {
        if (lv != null) {
            lv.setBackgroundResource(ModeInfo.isDay() ? 1057488918 : 1057488907);
        }
        if (rootView != null) {
            rootView.setBackgroundResource(ModeInfo.isDay() ? 1057488918 : 1057488907);
        }
        // Redraws only when the adapter is one of the two known classes; both branches do the same
        // thing.
        if (adapter != null && adapter instanceof PaperSearchReplyAdapter) {
            adapter.notifyDataSetChanged();
        }
        if (adapter != null && adapter instanceof PaperSearchAdapter) {
            adapter.notifyDataSetChanged();
        }
    }

    //刷新时间
    private void setUpdateTime() {
        String label = TimeUtils.getUpdateTime();
        lv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(2047148537) + label);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 请求网络 获取论文搜索结果
     */
    private void VolleyRequestPaperResult() {
		//上报统计信息
		HwaManager.get().changeData(2047475866,pearchType.getSortId(), new String[]{getString(2047149651),pearchType.getSearchContent()});
		// 论文搜索
		HwaManager.get().performPv(2047475866);

        // pageNum and rowCount are read when the request is sent, so a pull-up asks for the page
        // after the last one that succeeded.
        SearchRequest.reqPaperSearchList(context, pearchType, pageNum, rowCount, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                paperObj = Parsers.getPaperDetailResultObj(response);
                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) {
                    listResult.clear();
                }
                // Rows are added only in the two pull modes; pageNum advances either way.
                switch (lv.getCurrentMode()) {
                    case PULL_FROM_START:
                        listResult.addAll(paperObj.getResult());
                        break;
                    case PULL_FROM_END:
                        listResult.addAll(paperObj.getResult());
                        break;
                }
                pageNum++;
                lv.onRefreshComplete();
                setListViewMode();
                setNoDataimgVisible();
                // A new adapter is built after the first page, because doPaperRefresh may have
                // changed the search type since onCreateView. It also receives the current search
                // text. pageNum is 2 only right after page 1 has loaded, so the list returns to the
                // top; a later page only redraws the adapter, so the list keeps its position.
                if (pageNum == 2) {
                    setAdapterAndrListView();
                    lv.getRefreshableView().setSelection(0);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
                lv.onRefreshComplete();
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(2047148636);
                } else {
                    ToastEngine.$(TextUtils.isEmpty(msg) ? ResourceUtil.getString(2047148779) : msg);
                }
            }
        });
    }

    /**
     * 设置adapter,根据搜索类型决定显示不同的adapter
     */
    private void setAdapterAndrListView() {
        // Each call builds a new adapter over the shared listResult and passes the current search
        // text to it.
        if (pearchType.getSearchType().equals("0")) {
            adapter = new PaperSearchReplyAdapter(context, listResult, userId);
            ((PaperSearchReplyAdapter) adapter).setSearch(pearchType.getSearchContent());
            lv.setAdapter(adapter);
        } else {
            adapter = new PaperSearchAdapter(context, listResult, userId);
            ((PaperSearchAdapter) adapter).setSearch(pearchType.getSearchContent());
            lv.setAdapter(adapter);
        }
    }

    /**
     * 判断搜索结果是否为空 没有文档显示暂无数据
     */
    private void setNoDataimgVisible() {
        // An empty result shows the panel with the query in quote marks.
        if (listResult != null) {
            if (listResult.size() > 0) {
                noDataimg.setVisibility(View.GONE);
            } else {
                noDataimg.setVisibility(View.VISIBLE);
                searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str,
                        "\" " + pearchType.getSearchContent() + "\" "));
            }
        }
    }

    private void setListViewMode() {
        // The mode depends on the last page: a page of 7 allows only pull-down, while a full page
        // of 10 enables both.
        if (listResult != null && paperObj.getResult().size() < rowCount) {
            lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            lv.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * When offline the refresh ends with no request; otherwise paging returns to page 1 before the
     * load and the event.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148636);
            lv.onRefreshComplete();
        } else {
            setUpdateTime();
            pageNum = 1;
            VolleyRequestPaperResult();
			//上报搜索到的数据
			HwaManager.get().performEvent(2047475866,2047149730, "1");

        }
    }

    /**
     * Loads the page that pageNum already points to after the last success.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148636);
            lv.onRefreshComplete();
        } else {
            VolleyRequestPaperResult();

			//上报搜索到的数据
			HwaManager.get().performEvent(2047475866,2047149616, "1");

        }
    }

    /**
     * Keeps a reference to the caller's object rather than a copy, so later changes to it show up
     * in later requests.
     */
    public void doPaperRefresh(PaperSearchType pearchType) {
        this.pearchType = pearchType;
        pageNum = 1;
        if (lv != null) {
            lv.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        // Both branches redraw the current adapter when the fragment is shown again.
        if (adapter != null && adapter instanceof PaperSearchReplyAdapter) {
            adapter.notifyDataSetChanged();
        } else if (adapter != null && adapter instanceof PaperSearchAdapter) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
