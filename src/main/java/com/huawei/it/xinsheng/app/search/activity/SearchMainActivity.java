/*
 * Runs the search home screen: a header search box, a history panel that shows the first two or
 * all of the current user's saved searches, a suggestion list filled as the user types, and a
 * result area hosted by a SearchMainFragment. Typing calls the suggestion service and merges
 * matching local history ahead of server suggestions. Submitting a query or tapping a row saves it
 * to a local database, refreshes the history panel and switches to the result view. The flags
 * isResult and isKeywordSearching decide which pane is visible and whether Back returns to history
 * or closes the screen. A filter drawer on the side is opened only from code.
 */
package com.huawei.it.xinsheng.app.search.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.adapter.AutoSearchAdapter;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResult;
import com.huawei.it.xinsheng.app.search.database.SearchSQL;
import com.huawei.it.xinsheng.app.search.fragment.SearchFilterFragment;
import com.huawei.it.xinsheng.app.search.fragment.SearchMainFragment;
import com.huawei.it.xinsheng.app.search.holder.SearchEntryHintHolder;
import com.huawei.it.xinsheng.app.search.interfaces.IFilterDrawerToggle;
import com.huawei.it.xinsheng.app.search.interfaces.IFilterListener;
import com.huawei.it.xinsheng.app.search.util.IFilterManager;
import com.huawei.it.xinsheng.app.search.util.SearchInfoManager;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.AutoSearchBean;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SearchBean;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.QueryDialog;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.XsDBManager;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SearchOpHeaderHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import z.td.component.constant.Broadcast;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.protocol.publics.protocol.IProtNetAble;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.SoftInputUtil;
import z.td.component.utils.StringUtil;

/**
 * Three panes share one screen: the logo plus history, the suggestion list and the result
 * container. showHistory, showAutoSearch and showResult each switch between them and keep isResult
 * in step.
 */
public class SearchMainActivity extends BaseSearchActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IFilterDrawerToggle, SearchOpHeaderHolder.ISearchHeaderListener, SearchEntryHintHolder.OnTypeClickListener {
    /**
     * These board IDs are cleared by setupBoardId before being handed to SearchInfoManager.
     */
    private static final String FID_HOME_PAGE = "-1";
    private static final String FID_24HOUR = "-2";
    /**
     * 跳转到搜索结果页面进行结果获取
     */
    SearchMainFragment searchMainFragment;
    private FragmentManager fm;
    /**
     * 搜索的类型
     */
    private String typeName;

    /**
     * Holds the logged-in user ID. Every history query, insert and delete is scoped to it.
     */
    private int uid = 0;

    /***默认是全局的搜索范围*/
    private boolean isGlobalSearch = true;

    /***默认是非关键字搜索状态*/
    private boolean isKeywordSearching = false;
    /**
     * Rows backing the suggestion list: history matches first, then server suggestions.
     * onItemClick indexes into it by the position in lvAutoSearch.
     */
    private List<SearchBean> autoDatas = new ArrayList<>();

    /**
     * 板块ID
     */
    private String boardId;

    /**
     * 默认列表是不展开状态
     */
    private boolean isExpand = false;
    /**
     * Shown by showResult and hidden as INVISIBLE by the other two views, so it keeps its place in
     * the layout.
     */
    private LinearLayout resultContain;

    /**
     * 数据库的操作类
     */
    private XsDBManager dbManager = null;


    /**
     * Rows shown in the history panel: either the first two saved searches or all of them.
     * ListViewAdapter reads this list directly, so changing it changes what the adapter reports.
     */
    private ArrayList<String> lstHistory = new ArrayList<>();

    private View rly_search_history;
    private ListView lvAutoSearch;
    private ListView gvw_history_tip;
    private TextView tvw_history_clear;
    private FrameLayout entryHintContain;
    private FrameLayout flDrawerContain;
    private SearchOpHeaderHolder searchOpHeaderHolder;
    private SearchEntryHintHolder entryHintHolder;
    private ImageView ivSearchLogo;
    private DrawerLayout drawerLayout;
    private View splitLine;
    private boolean isResult;
    private BroadcastReceiver mReceiver;
    private View rootView;

    /**
     * A new adapter is built on every history refresh. initDayOrNight keeps this reference so it
     * can redraw the rows.
     */
    private ListViewAdapter mHistoryAdapter;
    private String recommendSearchContent;

    protected boolean isPaddingLR() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A fresh start reads the launch intent. A restore reads the saved bundle and sets
        // isRestore, so the first getSearchContent call returns the saved keyword instead of the
        // header text.
        if (null == savedInstanceState) {
            getData();
        } else {
            typeName = savedInstanceState.getString("typeName", "");
            boardId = savedInstanceState.getString("boardId", "");

            isResult = savedInstanceState.getBoolean("isResult");
            saveContent = savedInstanceState.getString("content", saveContent);
            recommendSearchContent = savedInstanceState.getString("recommendContent", "");
            isRestore = true;
        }


        // Only these five types give a scoped search. Any other value, including empty, becomes
        // "normal" with global scope; for example "news" turns into "normal".
        if (!TextUtils.isEmpty(typeName) && (typeName.equals("forum") || typeName.equals("paper") || typeName.equals("video") || typeName.equals("group") || typeName.equals("space"))) {
            isGlobalSearch = false;
        } else {
            typeName = "normal";
            isGlobalSearch = true;
        }
        setupBoardId();

        // These fields are assigned before super.onCreate runs.
        fm = getSupportFragmentManager();
        uid = UserInfo.getUserId();
        super.onCreate(savedInstanceState);
    }

    private void setupBoardId() {
        // && binds tighter than ||, so "-1" is cleared only for forum, while "-2" is cleared for
        // any type. For example, type "paper" with board "-2" ends up with an empty board ID.
        if ("forum".equals(typeName) && FID_HOME_PAGE.equals(boardId)
                || FID_24HOUR.equals(boardId)) {
            boardId = "";
        }
        SearchInfoManager.setBoardId(typeName, boardId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("typeName", typeName);
        outState.putString("boardId", boardId);
        // The current header text is saved, so the keyword can be handed back by getSearchContent
        // after the activity is recreated.
        outState.putString("content", searchOpHeaderHolder.getSearchKey());
        outState.putBoolean("isResult", isResult);
        outState.putString("recommendContent", recommendSearchContent);
    }

    /**
     * 获取intent的数据
     */
    private void getData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Missing extras default to empty strings, which onCreate then turns into a global
        // "normal" search.
        typeName = bundle.getString("typeName", "");
        boardId = bundle.getString("boardId", "");
        recommendSearchContent = bundle.getString("recommendContent", "");
    }


    private boolean isRestore;//是否是Activity正常退出后恢复
    private String saveContent;//搜索关键词

    @Override
    public String getSearchContent() {
        // Works only once after a restore. The flag is cleared here, so every later call reads the
        // live header text.
        if (isRestore) {
            isRestore = false;
            return saveContent;
        }

        return searchOpHeaderHolder.getSearchKey();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.tvw_history_clear) {
            // The tag is compared by reference. It matches because notifyDataChanged sets the same
            // string literal, and Java interns literals. Any other tag means "expand", which sets
            // isExpand for good; nothing in this class sets it back to false.
            if (v.getTag() == "clearHistory") {
                showDialog();
            } else {
                isExpand = true;
                swithHistory();
            }

        }

    }

    private void backHistory() {
        searchOpHeaderHolder.setSearchViewText("", false);
        showHistory();
    }

    /**
     * Returns false when the result page is showing. The caller then goes back to the history view
     * instead of closing the screen.
     */
    private boolean onBackFinish() {
        boolean isFinish = true;
        if (isResult) {
            backHistory();
            isFinish = false;
        }
        return isFinish;
    }

    @Override
    protected void gestureFinishActivity() {
        super.gestureFinishActivity();
    }

    @Override
    public void onBackPressed() {
        // Back works in order: close an open filter drawer, then leave the result view, and only
        // after that finish.
        if (drawerLayout.isDrawerOpen(flDrawerContain)) {
            closeFilter();
        } else {
            if (onBackFinish()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onTypeClick(String url) {
        // Opens the type-specific search screen, passing the URL from the entry hint under the key
        // "searchType".
        Intent intentSearchType = new Intent(this, NewSearchTypeActivity.class);
        intentSearchType.putExtra("searchType", url);
        startActivity(intentSearchType);
    }

    /**
     * 显示假的结果页
     */
    public void showResult() {
        ivSearchLogo.setVisibility(View.GONE);
        resultContain.setVisibility(View.VISIBLE);
        rly_search_history.setVisibility(View.GONE);
        lvAutoSearch.setVisibility(View.GONE);
        isResult = true;
    }

    /**
     * 只切换历史项
     */
    public void showHistory() {
        // Unlike showResult, this brings the logo back. showAutoSearch leaves the logo's
        // visibility as it was.
        ivSearchLogo.setVisibility(View.VISIBLE);
        resultContain.setVisibility(View.INVISIBLE);
        rly_search_history.setVisibility(View.VISIBLE);
        lvAutoSearch.setVisibility(View.GONE);
        isResult = false;
    }

    /**
     * 只是自动切换
     */
    public void showAutoSearch() {
        resultContain.setVisibility(View.INVISIBLE);
        rly_search_history.setVisibility(View.GONE);
        lvAutoSearch.setVisibility(View.VISIBLE);
        isResult = false;
    }


    public void onClickBack() {
        if (onBackFinish()) {
            finish();
        }
    }

    public void onCleanSearchKey() {
        backHistory();

    }

    public void onClickSearch(String key) {
        onClickButtonSearch(key);

    }

    public void onAutoSearch(final String key) {
        // Clearing the box ends keyword mode and returns to history. Any other text sets keyword
        // mode, which processSuccess checks before it shows suggestions.
        if (TextUtils.isEmpty(key)) {
            isKeywordSearching = false;
            backHistory();
        } else {
            isKeywordSearching = true;
            doAutoSearch(key);
        }
    }

    /**
     * 首先需要调用接口
     *
     * @param key 当前输入参数
     */
    private void doAutoSearch(final String key) {
        // Asynchronous request. The callback may arrive after the user has already submitted or
        // cleared the query.
        IProtNetAble<AutoSearchBean> protocolData = ProtocolEngine.get().getNetProtocol(this);

        ZBaseCallImpl<AutoSearchBean> callback = new ZBaseCallImpl<AutoSearchBean>(AutoSearchBean.class) {
            @Override
            public void onResponseClass(@NonNull AutoSearchBean response) {
                super.onResponseClass(response);
                processSuccess(response, key);
            }

            @Override
            public void onErrorResponse(int resultCode, @NonNull String errorMsg) {
                super.onErrorResponse(resultCode, errorMsg);
                // A failed or unparsable response only shows a fixed toast. The suggestion list
                // keeps its previous rows.
                ToastEngine.$("\u6570\u636e\u89e3\u6790\u5931\u8d25");
            }
        };
        protocolData.setReqUrl(getUrl(key)).setListener(callback).loadData();
    }

    @NonNull
    private String getUrl(String key) {
        // The keyword is URL-encoded before it goes into the "search/associate" request, so spaces
        // and non-ASCII input survive the query string.
        return UrlManager.phpUrlMobile("search", "associate", new String[]{"keyword", StringUtil.encodeURL(key)});
    }

    /**
     * Case-sensitive substring match over all of this user's saved searches; for example, key
     * "and" matches "android studio" but not "Android". Returns an empty list when the database is
     * not set up yet.
     */
    private List<SearchBean> filterHistoryWithKey(String key) {
        ArrayList<SearchBean> searchBeen = new ArrayList<>();
        if (dbManager != null) {
            List<CircleSearchResult> listResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            for (CircleSearchResult searchContent : listResult) {
                if (searchContent.getSearchContent().contains(key)) {
                    searchBeen.add(new SearchBean(searchContent.getSearchContent(), "history"));
                }
            }
        }
        return searchBeen;
    }

    private void processSuccess(AutoSearchBean response, String key) {
        // The list is rebuilt on each response. History matches go in at index 0, so with server
        // ["andy"] and history ["android"] the list becomes android (history), andy (autoSearch).
        // The same text can appear under both sources.
        autoDatas.clear();

        autoDatas.addAll(CreateSearchBeanList(response));

        autoDatas.addAll(0, filterHistoryWithKey(key));


        AutoSearchAdapter autoSearchAdapter = new AutoSearchAdapter(this, autoDatas, key);
        lvAutoSearch.setAdapter(autoSearchAdapter);
        // A response that comes in after startSearch or after the box was cleared still refreshes
        // the adapter, but leaves the current pane visible.
        if (isKeywordSearching) {
            showAutoSearch();
        }

    }

    /**
     * 将自动搜索的需要传入
     */
    private Collection<? extends SearchBean> CreateSearchBeanList(AutoSearchBean beans) {
        ArrayList<SearchBean> searchBeen = new ArrayList<>();
        // A null response or a null result array gives an empty list instead of failing.
        if (null != beans && null != beans.result) {
            for (String key : beans.result) {
                SearchBean searchBean = new SearchBean(key, "autoSearch");
                searchBeen.add(searchBean);
            }
        }
        return searchBeen;
    }

    /**
     * 点击搜索
     */
    private void onClickButtonSearch(String key) {
        // onCheckData may copy the hint into an empty box. Because of this, the header's key is
        // read again for saving, and the passed key is not used.
        if (onCheckData(key)) {
            SoftInputUtil.hiddenSoftInput(this, searchOpHeaderHolder.getSearchEditText());
            saveSearchHistory(searchOpHeaderHolder.getSearchKey());

            swithHistory();
            startSearch();
        }
    }

    @Override
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void setEditSearchHint() {
        // The hint falls back in order: intent recommendation, configured custom keyword, then the
        // default hint string.
        if (TextUtils.isEmpty(recommendSearchContent)) {
            recommendSearchContent = ConfigInfoManager.Companion.getCustomKeyword();
        }
        searchOpHeaderHolder.setSearchViewHitText(TextUtils.isEmpty(recommendSearchContent) ? ResourceUtil.getString(R.string.str_search_input_hint) : recommendSearchContent);
    }

    private void startSearch() {
        // Clearing keyword mode first stops a late suggestion response from replacing the result
        // view. With no fragment, only the view switch happens.
        isKeywordSearching = false;
        showResult();
        if (null != searchMainFragment) {
            searchMainFragment.doSearchByType(typeName);
        }

    }


    /**
     * 查看是否需要搜索
     *
     * @return true 可以搜索，false禁止搜索
     */
    @SuppressLint("NewApi")
    private boolean onCheckData(String key) {
        boolean successCheck = false;

        // An empty box searches the hint text, unless the hint is still the default prompt. In
        // that case a toast is shown and the search is refused.
        if (TextUtils.isEmpty(key)) {
            if (ResourceUtil.getString(R.string.str_search_input_hint).equals(searchOpHeaderHolder.getHintKey())) {
                ToastEngine.$(this.getString(2047148320));
            } else {
                searchOpHeaderHolder.setSearchViewText(searchOpHeaderHolder.getHintKey());
                successCheck = true;
            }
        } else if (key.trim().isEmpty()) {
            ToastEngine.$(getString(R.string.inputcontent_cannot_null));
        } else if (key.length() > 30) {
            ToastEngine.$(getString(R.string.inputcontent_not_length_then_30));
        } else if (key.contains("**")) {
            ToastEngine.$(getString(R.string.inputcontent_cannothavetwostart));
        } else {
            successCheck = true;
        }
        return successCheck;
    }

    /**
     * 启动数据库管理
     */
    private void initDbManager() {
        // Uses the application context, so the manager does not hold on to this activity. The
        // history refresh methods skip their work while this is null.
        dbManager = XsDBManager.create(this.getApplicationContext());
    }

    /**
     * 删除历史
     */
    private void deleteHistory() {
        if (dbManager != null) {
            // All rows for this user are deleted. The emptied table is then read again, so the
            // clear button and split line update against zero rows.
            lstHistory.clear();
            // 删除当前登录用户的内容
            dbManager.deleteByWhere(CircleSearchResult.class, SearchSQL.delSearchByUid(uid));
            List<CircleSearchResult> listResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            notifyDataChanged(listResult);
        }
    }

    private void notifyDataChanged(List<CircleSearchResult> listResult) {
        if (lstHistory != null) {
            mHistoryAdapter = new ListViewAdapter();
            // Builds a fresh adapter over lstHistory and attaches it, so the list redraws from the
            // current contents.
            mHistoryAdapter.notifyDataSetChanged();
            gvw_history_tip.setAdapter(mHistoryAdapter);

            //保存的（未刷新前）三条历史<=2 并且刚加进一条，最新有（刷新后）三条历史，就显示展开
            if ((lstHistory.size() <= 2) && (listResult.size() > 2)) {
                tvw_history_clear.setText(R.string.history_tips_expand);
                tvw_history_clear.setTag("expand");
                tvw_history_clear.setVisibility(View.VISIBLE);
            } else if (listResult.size() <= 2) {
                tvw_history_clear.setVisibility(View.GONE);
            } else {
                tvw_history_clear.setVisibility(View.VISIBLE);
                tvw_history_clear.setTag("clearHistory");
                tvw_history_clear.setText(R.string.clear_history_tips_txt);
            }
            splitLine.setVisibility(listResult.size() != 0 ? View.VISIBLE : View.GONE);
        }
        // The entry hint is only ever made visible here. With history present, it keeps whatever
        // visibility it already had.
        if (isGlobalSearch && (lstHistory != null && lstHistory.size() == 0)) {
            entryHintContain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通知list表更新显示
     */
    private void notifyHistory() {
        if (dbManager != null) {
            lstHistory.clear();
            // Loads every saved search for this user, in the order the query returns them.
            List<CircleSearchResult> listResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            for (CircleSearchResult searchResult : listResult) {
                lstHistory.add(searchResult.getSearchContent());
            }
            notifyDataChanged(listResult);
        }
    }

    /**
     * 通知list表更新显示
     */
    private void notifyTheFirstTwoHistory() {
        if (dbManager != null) {
            lstHistory.clear();
            List<CircleSearchResult> listResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            // Collapsed mode keeps at most the first two rows: two or more gives two, one gives
            // one, none gives none. The full row list is still passed on, so the expand button can
            // count it.
            if (listResult.size() >= 2) {
                for (int i = 0; i < 2; i++) {
                    lstHistory.add(listResult.get(i).getSearchContent());
                }
            } else if (listResult.size() != 0) {
                lstHistory.add(listResult.get(0).getSearchContent());
            }
            notifyDataChanged(listResult);
        }
    }

    /**
     * 删除一条记录
     */
    private void deleteContent(String content) {
        // Deletes by exact text with bound arguments, so quotes in the text cannot break the
        // statement. The database handle is closed once the delete is done.
        SQLiteDatabase dr = dbManager.getDatabase();
        // Removes the current user's rows whose content equals this text.
        String sql1 = "delete from PaperSearchHistoryTable where searchContent=? and uid=?";
        dr.execSQL(sql1, new Object[]{content, uid});
        dbManager.closeDb(dr);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        String sContent = null;
        // A suggestion row reads autoDatas, and a history row reads lstHistory. An out-of-range
        // history position leaves the content null, and saveSearchHistory then skips it.
        if (parent == lvAutoSearch) {
            sContent = autoDatas.get(position).getName();
        } else {
            if (lstHistory != null && lstHistory.size() > position) {
                sContent = lstHistory.get(position);
            }
        }
        // Item taps skip onCheckData. The chosen text is saved, written into the box and searched
        // directly.
        SoftInputUtil.hiddenSoftInput(this, searchOpHeaderHolder.getSearchEditText());
        saveSearchHistory(sContent);
        swithHistory();
        searchOpHeaderHolder.setSearchViewText(sContent, false);
        startSearch();
    }

    private void registerReceiver() {
        // Any "finish_search_activity" broadcast closes this screen. The receiver is removed again
        // in onDestroy.
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                SearchMainActivity.this.finish();
            }
        };
        Broadcast.registerReceiver(mReceiver,
                "finish_search_activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            Broadcast.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 将搜索的结果存入
     */
    private void saveSearchHistory(String searchContent) {
        // Empty or null text is not stored. A search that is already saved gets its timestamp
        // refreshed instead of a second row, so each text appears only once per user.
        if (!TextUtils.isEmpty(searchContent)) {
            List<CircleSearchResult> listContent = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByContent(uid), new String[]{searchContent});
            if (listContent == null || listContent.size() == 0) {
                dbManager.save(conver2SearchResult(searchContent));
            } else {
                CircleSearchResult searchResult = listContent.get(0);
                searchResult.setCreateDate(String.valueOf(new Date().getTime()));
                dbManager.update(searchResult);
            }
            dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
        }
    }

    /**
     * 将字符串内容转换
     */
    private CircleSearchResult conver2SearchResult(String searchContent) {
        CircleSearchResult result = new CircleSearchResult();
        // The creation time is stored as a decimal string of epoch milliseconds.
        result.setCreateDate(String.valueOf(new Date().getTime()));
        result.setSearchContent(searchContent);
        result.setUid(uid);
        return result;
    }


    protected void initViewData() {
        // The database must be created before swithHistory. Until then, the refresh methods do
        // nothing.
        initDbManager();
        swithHistory();
        setEditSearchHint();
    }

    /**
     * 切换历史打开规则
     */
    private void swithHistory() {
        // Expanded mode lists every saved search. Otherwise only the first two are listed.
        if (isExpand) {
            notifyHistory();
        } else {
            notifyTheFirstTwoHistory();
        }
    }

    /**
     * 显示删除的对话框
     */
    private void showDialog() {
        // Only confirming deletes anything. Dismissing the dialog leaves the history untouched.
        QueryDialog.Companion.show(this, R.string.delete_tips_content, new QueryDialog.OnQueryListener() {
            @Override
            public void onConfirm() {
                deleteHistory();
            }
        });
    }

    protected boolean isShowActionBar() {
        return false;
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
    }

    private void instantiateFragment(Bundle savedInstanceState) {
        // After a restore, the fragment manager already holds the tagged fragment, so it is shown
        // again rather than duplicated. Otherwise a new one built for typeName replaces the result
        // container's content.
        searchMainFragment = (SearchMainFragment) fm.findFragmentByTag("search_main_fragment");
        if (savedInstanceState != null && searchMainFragment != null) {
            fm.beginTransaction().show(searchMainFragment).commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            searchMainFragment = SearchMainFragment.newInstance(typeName);
            transaction.replace(R.id.search_common_gridding_content_1, searchMainFragment, "search_main_fragment").commitAllowingStateLoss();
        }
        // Asks for the soft keyboard to be shown when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    protected void initViewListener() {
        gvw_history_tip.setOnItemClickListener(this);
        lvAutoSearch.setOnItemClickListener(this);
        tvw_history_clear.setOnClickListener(this);

        setupDrawerListener();
        searchOpHeaderHolder.setiSearchHeaderListener(this);
        registerReceiver();
    }

    protected int getContentLayoutId() {
        return R.layout.activity_search_main;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        rootView = findViewById(R.id.rootview);
        drawerLayout = findViewById(R.id.drawerLayout);
        flDrawerContain = (FrameLayout) findViewById(R.id.fl_drawer_contain);
        resultContain = (LinearLayout) findViewById(R.id.search_common_gridding_content_1);
        splitLine = findViewById(R.id.view_split_line);
        gvw_history_tip = (ListView) findViewById(R.id.gvw_history_tip);
        tvw_history_clear = (TextView) findViewById(R.id.tvw_history_clear);
        rly_search_history = findViewById(R.id.rly_search_history);
        entryHintContain = (FrameLayout) findViewById(R.id.fl_entry_hint);
        lvAutoSearch = (ListView) findViewById(R.id.lv_auto_search);
        ivSearchLogo = (ImageView) findViewById(R.id.iv_search_logo);
        ViewGroup.LayoutParams layoutParams = ivSearchLogo.getLayoutParams();
        // The logo is sized at 37 percent of the screen width using integer math. For example, a
        // 1080-pixel-wide screen gives 399.
        layoutParams.width = ScreenManager.getWidth(this) * 37 / 100;
        ivSearchLogo.setLayoutParams(layoutParams);

        FrameLayout fl_contain_header = (FrameLayout) findViewById(R.id.search_common_header_1);
        searchOpHeaderHolder = new SearchOpHeaderHolder(this, true);
        searchOpHeaderHolder.addSelf2View(fl_contain_header);

        // The entry hint is built with this activity as its type-click listener. It is made
        // visible up front, before any history is loaded.
        entryHintHolder = new SearchEntryHintHolder(this, this);
        entryHintContain.addView(entryHintHolder.getRootView());
        entryHintHolder.setData(typeName);
        entryHintContain.setVisibility(View.VISIBLE);

        instantiateFragment(savedInstanceState);

        // Restores the result pane when the saved state says results were showing.
        if (isResult) {
            showResult();
        }
    }

    private void setupDrawerListener() {
        // Locked closed stops the user from swiping the drawer open, but openDrawer in openFilter
        // can still open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void openFilter(String typeName, IFilterManager manager, IFilterListener listener) {
        // Each call replaces the drawer content with a new filter fragment for the given type and
        // manager. The listener is attached to that new instance.
        SearchFilterFragment filterFragment = SearchFilterFragment.newInstance(typeName, manager);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_contain, filterFragment, "filter").commit();
        filterFragment.setFilterListener(listener);
        drawerLayout.openDrawer(flDrawerContain);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is read again from the database each time the screen comes back to the
        // foreground.
        swithHistory();
    }

    @Override
    public void closeFilter() {
        drawerLayout.closeDrawers();
    }

    @Override
    protected void initDayOrNight(boolean dayOrNight) {
        super.initDayOrNight(dayOrNight);
        // The entry hint is refreshed only for global searches.
        if (isGlobalSearch) {
            entryHintHolder.refreshForDayOrNight(dayOrNight);
        }
        searchOpHeaderHolder.initDayOrNight(dayOrNight);
        rootView.setBackgroundColor(getResources().getColor(1191575562));
        rly_search_history.setBackgroundColor(getResources().getColor(1191575562));
        findViewById(R.id.search_common_gridding_content_1).setBackgroundColor(getResources().getColor(1191575562));
        gvw_history_tip.setSelector(2046952561);
        splitLine.setBackgroundColor(ResourceUtil.getColor(R.attr.zm_app_content_line_dcdcdc));
        // Redrawing the rows makes getView read the item text color again for the new mode.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 现在item里面几个控件都订死
     */
    static class ViewHolder {
        ImageView ivHistory;
        TextView content;
        ImageView clear;
        View subLineLayout;
        View subLine;
        View subLineNight;
    }

    public class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lstHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return lstHistory.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the text's hash as the row ID, so two equal texts would share an ID.
            return lstHistory.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder h;
            if (convertView == null) {
                h = new ViewHolder();
                convertView = inflate(R.layout.item_history);
                h.ivHistory = (ImageView) convertView.findViewById(R.id.iv_history);
                h.content = (TextView) convertView.findViewById(R.id.ivw_history_name);
                h.clear = (ImageView) convertView.findViewById(R.id.clear);
                h.subLineLayout = convertView.findViewById(R.id.sub_line_layout);
                h.subLine = convertView.findViewById(R.id.sub_line);
                h.subLineNight = convertView.findViewById(R.id.ll_list_line_night);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }

            // Each binding sets a fresh delete listener for this position. It removes the row's
            // text for the current user, then reloads history in the current expand mode.
            h.clear.setVisibility(View.VISIBLE);
            h.clear.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    SearchMainActivity.this.deleteContent(conver2SearchResult(lstHistory.get(position)).getSearchContent());
                    swithHistory();

                }
            });
            h.content.setTextColor(ResourceUtil.getColor(R.attr.zm_app_common_text_4a4a4a));
            h.content.setText(lstHistory.get(position));
            h.subLine.setVisibility(View.VISIBLE);
            h.subLineNight.setVisibility(View.GONE);
            h.clear.setBackgroundResource(R.drawable.icon_history_close);
            h.ivHistory.setBackgroundResource(R.drawable.icon_search_history);
            return convertView;
        }
    }
}
