/*
 * Shows forum search results in a pull-to-refresh list and loads them from the server one page at
 * a time. A caller sets the query with doForumRefresh, which stores it, resets paging to page 1
 * and calls setRefreshing on the list. The pull-down and pull-up handlers both go through
 * VolleyRequestForumReault. Its success callback fills or extends listResult, advances pageNum,
 * chooses the list mode from the size of the page just received and shows or hides the
 * empty-results panel. A local broadcast, registered in onCreate and removed in onDestroy,
 * re-applies the day or night backgrounds through setDismode.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.adapter.SearchCardAdapter;
import com.huawei.it.xinsheng.app.search.bean.SearchResult;
import com.huawei.it.xinsheng.app.search.bean.SearchResultObject;
import com.huawei.it.xinsheng.app.search.bean.param.ForumSearchListParam;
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

public class SearchForumNewFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    /**
     * Holds the page most recently parsed, or null when parsing yields null; setListViewMode reads
     * it to decide whether more pages may follow.
     */
    private SearchResultObject m_obj = null;

    /**
     * Shared with the adapter, so adding rows and calling notifyDataSetChanged is enough to show
     * them; it is cleared whenever page 1 arrives.
     */
    private ArrayList<SearchResult> listResult = new ArrayList<SearchResult>();

    private PullToRefreshListView mListView;

    private View rootView;

    /**
     * The next page to request: it starts at 1 and goes up by one after each successful response,
     * so a value of 2 means the first page has just loaded.
     */
    private int pageNum = 1;
    /**
     * Used only as the full-page threshold in setListViewMode; the request parameters do not
     * include it.
     */
    private int rowCount = 20;

    /**
     * The search parameters below are set by doForumRefresh and copied into ForumSearchListParam
     * on every request.
     */
    private String sSearchType = null;
    private String sSearchContent = null;
    private String forumId = "";
    private String istopic = "";
    private String order = "";
    private String cTime="";
    private Context context;

    private SearchCardAdapter adapter = null;

    private LinearLayout noDataimg;

    private TextView searchcontent;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Dropping the support library's saved fragment state before super.onCreate stops it from
        // recreating child fragments from that state.
        if(savedInstanceState!=null&&savedInstanceState.containsKey("android:support:fragments")){
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Default search type, which doForumRefresh replaces only when it receives a non-empty
        // contentType.
        sSearchType = "&key=";

        // Any broadcast of ACTION_SEARCH_FROUM_UPDATE_MODE re-applies the day or night styling
        // through setDismode.
        updateModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setDismode();
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateModeReceiver, new IntentFilter(ACTION_SEARCH_FROUM_UPDATE_MODE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_fragment_layout, null);
        mListView = (PullToRefreshListView)rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg=(LinearLayout) rootView.findViewById(R.id.nodata_linear);
        searchcontent=(TextView) rootView.findViewById(R.id.search_content);

        // Both branches turn off the scrolling cache and use a transparent cache hint; only the
        // night branch also sets the root view's background.
        if(!ModeInfo.isDay()){
            mListView.setBackgroundResource(1057488907);
            mListView.getRefreshableView().setScrollingCacheEnabled(false);
            mListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
            rootView.setBackgroundResource(1057488907);
        }else {
            mListView.setBackgroundResource(1057488918);
            mListView.getRefreshableView().setScrollingCacheEnabled(false);
            mListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        }
        adapter = new SearchCardAdapter(inflater, listResult, context);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        mListView.getRefreshableView().setHeaderDividersEnabled(false);
        mListView.getRefreshableView().setFooterDividersEnabled(false);
        mListView.getRefreshableView().setDivider(ResourceUtil.getDrawable(2046952707));
        mListView.getRefreshableView().setDividerHeight(0);
        // The instanceof test already rules out null; a NewSearchForumFragment target receives the
        // inner ListView.
        Fragment fragment =getTargetFragment();
        if (fragment!=null&&fragment instanceof NewSearchForumFragment){
            ((NewSearchForumFragment)fragment).setScrollView(mListView.getRefreshableView());
        }
        return rootView;
    }

    /**
     * Sets the label only on the start (pull-down) loading layout, with the current update time
     * appended.
     */
    private void setUpdateTime() {
        String label = TimeUtils.getUpdateTime();
        mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(2047148537) + label);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

    }

    /**
     * 请求网络 获取论坛搜索结果
     */
    private void VolleyRequestForumReault() {
        // A null forumId is turned into an empty string before it is reported and sent.
        if (forumId == null) {
            forumId = "";
        }
		//上报统计信息
		HwaManager.get().changeData(2047475865,forumId,new String[]{getString(2047149651),sSearchContent});
		// 帖子搜索
		HwaManager.get().performPv(2047475865);

        // pageNum is read when the request is built, so a pull-up asks for the page that the
        // previous successful response moved it to.
        ForumSearchListParam forumSearchListParam =new ForumSearchListParam();
        forumSearchListParam.setsSearchType(sSearchType);
        forumSearchListParam.setsSearchContent(sSearchContent);
        forumSearchListParam.setPage(pageNum);
        forumSearchListParam.setForumId(forumId);
        forumSearchListParam.setIstopic(istopic);
        forumSearchListParam.setOrder(order);
        forumSearchListParam.setcTime(cTime);
        SearchRequest.reqForumSearchList(context,forumSearchListParam,new ZBaseCallImpl<JSONObject>(){
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                m_obj = Parsers.getCardDetailResultObj(response);
                // Clearing only on page 1 makes pull-down replace the list, while later pages
                // append to it.
                if (pageNum == 1) {
                    listResult.clear();
                }
                // Rows are added only in the two pull modes; in any other mode the page is
                // dropped, yet pageNum still advances.
                switch (mListView.getCurrentMode()) {
                    case PULL_FROM_START:
                        if (null != m_obj) {
                            listResult.addAll(m_obj.getListSearchResult());
                        }
                        break;
                    case PULL_FROM_END:
                        if (null != m_obj) {
                            listResult.addAll(m_obj.getListSearchResult());
                        }
                        break;
                }
                pageNum++;
                mListView.onRefreshComplete();
                // This must run after the response is parsed, because the mode depends on the page
                // just loaded.
                setListViewMode();
                setnoDataimgVisible();

                if (adapter != null) {
                    adapter.setSearch(sSearchContent);
                    adapter.notifyDataSetChanged();
                }

                // After the first page, for example a new query, the list scrolls back to the top;
                // later pages keep the scroll position.
                if (pageNum == 2) {
                    mListView.getRefreshableView().setSelection(0);
                }
            }
            // On failure pageNum is left as it was, so the next pull requests the same page again;
            // the toast shows a no-network message, the server's message, or a fallback text when
            // that message is empty.
            @Override
            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
                mListView.onRefreshComplete();
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(2047148636);
                } else {
                    ToastEngine.$(TextUtils.isEmpty(msg) ? ResourceUtil.getString(2047148779) : msg);
                }
            }
        });
    }

    /**
     * 判断搜索结果是否为空 没有帖子显示暂无数据
     */
    private void setnoDataimgVisible() {
        // When no rows remain, the panel shows the query wrapped in quote marks, for example abc
        // becomes " abc" .
        if (listResult != null) {
            if (listResult.size() > 0) {
                noDataimg.setVisibility(View.GONE);
            } else {
                noDataimg.setVisibility(View.VISIBLE);
                searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str,
                        "\" " + sSearchContent + "\" "));
            }
        }
    }

    private void setListViewMode() {
        // The mode depends on the last page. With 20 rows, a page of 15 (or none parsed) leaves
        // only pull-down, while a full page of 20 enables both.
        if (listResult != null && (null == m_obj || m_obj.getListSearchResult().size() < this.rowCount)) {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * While offline the refresh is ended at once and pageNum is left unchanged; otherwise the time
     * label is stamped, paging goes back to page 1, and the load and the event are sent.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148636);
            mListView.onRefreshComplete();
        } else {
            setUpdateTime();
            pageNum = 1;
            VolleyRequestForumReault();

			//上报搜索到的数据
			HwaManager.get().performEvent(2047475865,2047149730, "1");

        }
    }

    /**
     * Pull-up does not touch pageNum; it loads whatever page the last success left it at.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148636);
            mListView.onRefreshComplete();
        } else {
            VolleyRequestForumReault();

			//上报搜索到的数据
			HwaManager.get().performEvent(2047475865,2047149616, "1");

        }
    }

    /**
     * Stores the query and resets paging without sending a request itself; the data is loaded by
     * the refresh callbacks.
     */
    public void doForumRefresh(String searchcontent, String forumId, String istopic,
                               String order,String cTime, String contentType) {
        sSearchContent = searchcontent;
        this.istopic=istopic;
        this.order = order;
        this.forumId = forumId;
        this.cTime = cTime;
        if (!TextUtils.isEmpty(contentType)) {
            sSearchType = contentType;
        }

        pageNum = 1;
        // mListView is null before onCreateView, and then only the parameters are stored.
        if (mListView != null) {
            mListView.setRefreshing(false);
        }
    }

    public static final String ACTION_SEARCH_FROUM_UPDATE_MODE = "action_search_froum_update_mode";
    private BroadcastReceiver updateModeReceiver;

    /**
     * The null checks let this run before the views exist or after the receiver fires while they
     * are gone.
     */
    public void setDismode(){
        if(mListView!=null){
            mListView.setBackgroundResource(ModeInfo.isDay() ? 1057488918:1057488907);
        }
        if(rootView!=null){
            rootView.setBackgroundResource(ModeInfo.isDay() ? 1057488918:1057488907);
        }
        if(adapter!=null&&adapter instanceof SearchCardAdapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Redraws the rows on return, for example after a mode change while the fragment was
        // paused.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity's LocalBroadcastManager that onCreate used.
        if(updateModeReceiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateModeReceiver);
        }
    }
}
