/*
 * Runs a search over one content type, taken from the launching intent or restored from saved
 * state. The screen switches among three panes by setting visibility and the flags isResult and
 * showCircleRecom: history, results, and, for the "group" type, a recommendation fragment. A query
 * comes from the header holder or from a tapped history row. It is validated, then saved or
 * refreshed in a per-user history database. The history list is reloaded with two rows, or all
 * rows once expanded, and then the result fragment runs the search. Child fragments open a filter
 * drawer through IFilterDrawerToggle, and the back actions step out one pane at a time.
 */
package com.huawei.it.xinsheng.app.search.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResult;
import com.huawei.it.xinsheng.app.search.database.SearchSQL;
import com.huawei.it.xinsheng.app.search.fragment.SearchFilterFragment;
import com.huawei.it.xinsheng.app.search.fragment.SearchResultFragment;
import com.huawei.it.xinsheng.app.search.interfaces.IFilterDrawerToggle;
import com.huawei.it.xinsheng.app.search.interfaces.IFilterListener;
import com.huawei.it.xinsheng.app.search.util.IFilterManager;
import com.huawei.it.xinsheng.app.search.util.SearchInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.QueryDialog;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.XsDBManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.SmallHelper;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SearchOpHeaderHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import z.td.component.constant.Broadcast;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.SoftInputUtil;

public class NewSearchTypeActivity extends BaseSearchActivity implements IFilterDrawerToggle, AdapterView.OnItemClickListener
        , View.OnClickListener, SearchOpHeaderHolder.ISearchHeaderListener
{
    /**
     * Backs ListViewAdapter and is rebuilt from the database on every refresh, so an adapter
     * position indexes the rows as currently shown.
     */
    private ArrayList<String> historyList = new ArrayList<>();//搜索历史的搜索内容
    private LinearLayout llSearchHistory;
    /**
     * Its tag, "expand" or "clearHistory", is set in notifyDataChanged and decides what onClick
     * does with a tap.
     */
    private TextView tvHistoryClear;//清除/展开 历史
    private SearchResultFragment resultFragment;

    private View headerLine;
    private View btnLeft;
    private View splitLine;//一般是历史搜索和分割线
    /**
     * True while the result pane shows; onBackFinish uses it to return to history instead of
     * finishing.
     */
    private boolean isResult;
    private ListView lvHistory;//历史列表

    private String searchType;
    private ImageView ivSearchLogo;//默认搜索图片

    //filter
    private FrameLayout flDrawerContain;
    private DrawerLayout drawerLayout;
    //CircleRecommend
    private FrameLayout flSearchContent;
    private FrameLayout flCircleRecommend;
    private ListView lvRecommend;//推荐列表
    /**
     * True while the recommendation pane shows; for the "group" type, onBackPressed goes back to
     * that pane before it leaves the screen.
     */
    private boolean showCircleRecom;
    private XsDBManager dbManager = null;
    /**
     * Current user id, read in onCreate; every history lookup, insert and delete is scoped by it.
     */
    private int uid=0;
    /**
     * Only onClick sets this, and only to true, so after one expand every later refresh loads the
     * full list.
     */
    private boolean isExpand = false;//是否展开更多历史记录
    private FragmentManager fm;

    private SearchOpHeaderHolder searchOpHeaderHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // These fields are set before super.onCreate; initContentView and instantiateFragment read
        // searchType and fm without null checks.
        if (savedInstanceState == null)
        {
            Intent intent = getIntent();
            // A fresh launch must carry a "searchType" string extra, since later code calls equals
            // and switches on it.
            this.searchType = intent.getExtras().getString("searchType");
        }
        else
        {
            // After recreation the value comes from onSaveInstanceState; the default keeps it
            // non-null.
            this.searchType = savedInstanceState.getString("searchType", "");
        }
        fm = getSupportFragmentManager();
        uid = UserInfo.getUserId();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stored so that onCreate can restore the type when the activity is recreated.
        outState.putString("searchType", searchType);
    }


    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_new_search_type;
    }

    @Override
    public String getSearchContent()
    {
        return searchOpHeaderHolder.getSearchKey();
    }

    @Override
    public void setEditSearchHint()
    {
        // A switch on a String needs searchType to be non-null. A type with no case gets no icon
        // but still gets the hint; for example "video" sets the video icon and a hint built from
        // getNameByType("video").
        switch (searchType)
        {
            case "forum":
                this.searchOpHeaderHolder.setLeftIcon(R.drawable.icon_search_forum_night);
                break;
            case "paper":
                this.searchOpHeaderHolder.setLeftIcon(R.drawable.icon_search_newspaper_night);
                break;
            case "video":
                this.searchOpHeaderHolder.setLeftIcon(R.drawable.icon_search_video_night);
                break;
            case "group":
                this.searchOpHeaderHolder.setLeftIcon(R.drawable.icon_search_group_night);
                break;
            case "space":
                this.searchOpHeaderHolder.setLeftIcon(R.drawable.icon_search_space_night);
                break;
        }
        // Fills the format string with the display name for the current type.
        this.searchOpHeaderHolder.setSearchViewHitText(String.format(ResourceUtil.getString(R.string.str_search_type_name_info), SearchInfoManager.getNameByType(searchType)));
    }

    @Override
    protected void initContentView(Bundle savedInstanceState)
    {
        super.initContentView(savedInstanceState);
        //init view
        this.btnLeft = findViewById(R.id.btn_left);
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.headerLine = findViewById(R.id.header_line);
        this.flDrawerContain = findViewById(R.id.fl_drawer_contain);

        this.llSearchHistory = findViewById(R.id.ll_search_history);
        this.flSearchContent = findViewById(R.id.fl_search_content);
        this.flCircleRecommend = findViewById(R.id.fl_circle_recommend);
        this.lvRecommend = findViewById(R.id.lv_recommend);
        this.splitLine = findViewById(R.id.headerLine);

        lvHistory = findViewById(R.id.lv_history);
        tvHistoryClear = findViewById(R.id.tv_history_clear);
        this.ivSearchLogo = findViewById(R.id.iv_logo_default);

        //改变默认图的大小
        ViewGroup.LayoutParams params = this.ivSearchLogo.getLayoutParams();
        // Multiplying before dividing keeps the integer result close to the real value: a 1080 px
        // wide screen gives 1080*37 = 39960, then 39960/100 = 399 px.
        params.width = (ScreenManager.getWidth(this)*37)/100;
        this.ivSearchLogo.setLayoutParams(params);
        FrameLayout fl_search_container = findViewById(R.id.fl_search_container);
        // The holder owns the search field; initViewListener registers this activity as its
        // listener for search, clear and back events.
        this.searchOpHeaderHolder = new SearchOpHeaderHolder(this,false);
        this.searchOpHeaderHolder.addSelf2View(fl_search_container);
        this.searchOpHeaderHolder.hideSpiltLine();

        instantiateFragment(savedInstanceState);
        // A "group" search opens on the recommendation pane instead of history.
        if (searchType.equals("group")){
            this.showCircleRecommend();
        }
    }

    /**
     * Reuses fragments that are still tagged in the manager after recreation, and otherwise
     * creates them and puts them in their containers with replace.
     */
    private void instantiateFragment(Bundle savedInstanceState) {
        //instantiate Fragment
        this.resultFragment = (SearchResultFragment) fm.findFragmentByTag("search_result_fragment");
        //不为空，说明是意外销毁重建的，所以fragment不用重新new
        if (savedInstanceState != null && this.resultFragment != null) {
            fm
                    .beginTransaction()
                    .show(this.resultFragment)
                    .commit();
        } else {
            //创建fragment并显示
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            // SearchInfoManager builds the fragment from the type and its board id; the cast needs
            // every type to yield a SearchResultFragment.
            this.resultFragment = (SearchResultFragment) SearchInfoManager.createSearchFragment(searchType, SearchInfoManager.get().getBoardId(searchType));
            // commitAllowingStateLoss lets this commit go through even after the state has been
            // saved.
            transaction.replace(R.id.fl_search_content, this.resultFragment, "search_result_fragment").commitAllowingStateLoss();
        }

        // The recommendation fragment is attached for every type, but its container only becomes
        // visible through showCircleRecommend, which runs only for "group".
        Fragment fragment = fm.findFragmentByTag("circle_recommend_fragment");
        if (savedInstanceState != null && fragment != null) {
            fm
                    .beginTransaction()
                    .show(fragment)
                    .commit();

        } else {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putBoolean("hideActionBar",true);
            // Loaded by module and class name through SmallHelper, with a flag that asks it to
            // hide its action bar.
            fragment = SmallHelper.getFragment(this.mContext,"circle","CircleRecommendFragment","",bundle);
            transaction.replace(R.id.fl_circle_recommend, fragment, "circle_recommend_fragment").commitAllowingStateLoss();
        }
    }

    @Override
    protected void initViewListener()
    {
        this.btnLeft.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                onBackPressed();
            }
        });
        // Swipes cannot open the drawer; only openFilter opens it, and closeFilter or the back key
        // close it.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        this.searchOpHeaderHolder.setiSearchHeaderListener(this);
        this.tvHistoryClear.setOnClickListener(this);
        this.lvHistory.setOnItemClickListener(this);
    }

    @Override
    protected void initViewData()
    {
        // dbManager must exist before swithHistory runs, because both history loaders skip all
        // work while it is null.
        initDbManager();
        swithHistory();
        setEditSearchHint();
    }

    private void initDbManager()
    {
        dbManager = XsDBManager.create(getApplicationContext());
    }

    @Override
    protected boolean isShowActionBar()
    {
        return false;
    }

    @Override
    protected void initDayOrNight(boolean isDay)
    {
        // The night drawables and colors are applied whatever isDay is; only the header holder
        // receives the flag.
        super.initDayOrNight(isDay);
        this.btnLeft.setBackgroundResource(R.drawable.btn_back_d_night);
        this.lvRecommend.setSelector(R.color.layout_white_night);
        this.lvHistory.setSelector(R.color.layout_white_night);

        this.splitLine.setBackgroundColor(ResourceUtil.getColor(R.color.split_line_night));
        this.headerLine.setBackgroundColor(ResourceUtil.getColor(R.color.search_bg_night));

        this.searchOpHeaderHolder.initDayOrNight(isDay);
    }

    @Override
    public void onBackPressed()
    {
        // The back key is handled in this order: an open filter drawer closes first, then a
        // "group" screen off its recommendations returns to them, and only then does the default
        // back run.
        if (this.drawerLayout.isDrawerOpen(this.flDrawerContain))
        {
            closeFilter();
        }
        else if (this.searchType.equals("group") && !showCircleRecom)
        {
            showCircleRecommend();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * 显示圈子推荐
     */
    private void showCircleRecommend()
    {
        // showCircleRecommend, showResult and showHistory each set all four containers, so exactly
        // one pane is visible at a time, with the logo shown only alongside history.
        this.ivSearchLogo.setVisibility(View.GONE);
        this.flSearchContent.setVisibility(View.GONE);
        this.llSearchHistory.setVisibility(View.GONE);
        this.flCircleRecommend.setVisibility(View.VISIBLE);
        //清除搜索编辑框内容
        this.searchOpHeaderHolder.setSearchViewText("");
        // showCircleRecom stays true until showResult or showHistory clears it, so a second back
        // press from here leaves the screen.
        this.showCircleRecom = true;
}

    @Override
    public void openFilter(String type, IFilterManager filterManager, IFilterListener filterListener)
    {
        //addFragment
        SearchFilterFragment filterFragment = SearchFilterFragment.newInstance(type, filterManager);
        // Each call builds a new filter fragment and replaces the one tagged "filter". The commit
        // is scheduled rather than immediate, so the listener set below is already on the
        // instance.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_drawer_contain, filterFragment, "filter")
                .commit();
        filterFragment.setFilterListener(filterListener);
        //打开侧边栏
        this.drawerLayout.openDrawer(this.flDrawerContain);
    }

    @Override
    public void closeFilter()
    {
        this.drawerLayout.closeDrawers();
    }

    //----------------历史列表的点击监听
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // Clicks coming from lvRecommend are ignored; only history rows start a search.
        if (parent != lvRecommend)
        {
            // The text is read before saveSearchHistory and swithHistory rebuild historyList, so
            // the position still matches the row that was tapped.
            String sContent = historyList.get(position);
            SoftInputUtil.hiddenSoftInput(this, searchOpHeaderHolder.getSearchEditText());
            saveSearchHistory(sContent);
            swithHistory();
            searchOpHeaderHolder.setSearchViewText(sContent,false);
            // startSearch reads the query back from the header through getSearchContent, so the
            // text has to be set first.
            startSearch();
        }
    }


    private void startSearch()
    {
        showResult();

        // A "group" search fixes the filter type to "group" and hides the filter button.
        if (this.searchType.equals("group"))
        {
            this.resultFragment.setFilterType("group");
            this.resultFragment.hideFilterBtn();
        }
        this.resultFragment.doSearch(getSearchContent());
    }

    /**
     * 显示搜索结果
     */
    public void showResult()
    {
        this.ivSearchLogo.setVisibility(View.GONE);
        this.flSearchContent.setVisibility(View.VISIBLE);
        this.llSearchHistory.setVisibility(View.GONE);
        this.flCircleRecommend.setVisibility(View.GONE);
        this.isResult = true;
        this.showCircleRecom = false;
    }

    /**
     * 搜索历史
     */
    public void showHistory()
    {
        this.ivSearchLogo.setVisibility(View.VISIBLE);
        this.flSearchContent.setVisibility(View.GONE);
        this.llSearchHistory.setVisibility(View.VISIBLE);
        this.flCircleRecommend.setVisibility(View.GONE);
        this.isResult = false;
        this.showCircleRecom = false;
    }

    /**
     * Empty text is not saved. If this user already has a row with the same text, only the first
     * match gets a new createDate. For example, searching "java" twice leaves one row with the
     * later time.
     */
    private void saveSearchHistory(String searchContent)
    {
        if (TextUtils.isEmpty(searchContent))
        {
            return;
        }
        // The content is passed as a bound argument to the where clause built for this uid.
        List<CircleSearchResult> listContent = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByContent(uid), new String[] { searchContent });

        //如果搜索内容有相同的，就不保存，只更新一下时间
        if (listContent == null || listContent.size() == 0)
        {
            dbManager.save(conver2SearchResult(searchContent));
        }
        else
        {
            CircleSearchResult result = listContent.get(0);
            // The timestamp is stored as a string of epoch milliseconds, the same form
            // conver2SearchResult uses.
            result.setCreateDate(String.valueOf(new Date().getTime()));
            dbManager.update(result);
        }
    }

    /**
     * Builds an unsaved history record holding the current time, the text and this uid.
     */
    private CircleSearchResult conver2SearchResult(String searchContent)
    {
        CircleSearchResult result = new CircleSearchResult();
        result.setCreateDate(String.valueOf(new Date().getTime()));
        result.setSearchContent(searchContent);
        result.setUid(uid);
        return result;
    }

    /*
    初始化/切换历史列表
     */
    private void swithHistory()
    {
        // isExpand picks between loading the full list and loading the first two rows.
        if (isExpand)
        {
            notifyHistory();
        }
        else
        {
            notifyTheFirstTwoHistory();
        }
    }

    private void notifyHistory()
    {
        if (this.dbManager != null)
        {
            this.historyList.clear();
            // Rows come in the order returned by the getSearchByUid query, and the list shows them
            // in that order.
            List<CircleSearchResult> listResult = this.dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            for (CircleSearchResult result : listResult)
            {
                this.historyList.add(result.getSearchContent());
            }
            notifyDataChanged(listResult);
        }
    }

    private void notifyTheFirstTwoHistory()
    {
        if (this.dbManager != null) {
            this.historyList.clear();
            List<CircleSearchResult> listResult = this.dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            // With five stored rows, rows 0 and 1 are shown; with one row, that row is shown; with
            // none, the list is empty.
            if (listResult.size() >= 2) {
                for (int i = 0; i < 2; i++) {
                    this.historyList.add(listResult.get(i).getSearchContent());
                }
            } else if (listResult.size() != 0) {
                this.historyList.add(listResult.get(0).getSearchContent());
            }
            // The full query result is passed along so that notifyDataChanged can compare the
            // stored count with the shown count.
            notifyDataChanged(listResult);
        }
    }

    private void notifyDataChanged(List<CircleSearchResult> listResult)
    {
        if (this.historyList != null)
        {
            // A new adapter is built on each refresh and reads historyList directly, so it holds
            // no copy of the data.
            ListViewAdapter mHistoryAdapter = new ListViewAdapter();//历史adapter
            mHistoryAdapter.notifyDataSetChanged();
            this.lvHistory.setAdapter(mHistoryAdapter);
            // With five stored and two shown, the button reads latestList and is tagged "expand".
            // With two or fewer stored, it is hidden. With five stored and all five shown, it
            // reads clearList and is tagged "clearHistory".
            if(this.historyList.size()<=2 && listResult.size()>2) {
                tvHistoryClear.setText(R.string.latestList);
                tvHistoryClear.setTag("expand");
                tvHistoryClear.setVisibility(View.VISIBLE);
            } else if(listResult.size()<=2) {
                tvHistoryClear.setVisibility(View.GONE);
            } else {
                tvHistoryClear.setVisibility(View.VISIBLE);
                tvHistoryClear.setTag("clearHistory");
                tvHistoryClear.setText(R.string.clearList);
            }
        }
    }

    /**
     * 清除/展开历史按钮的点击事件
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view)
    {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId())
        {
            case R.id.tv_history_clear://清除历史和展开历史
                // The "clearHistory" tag asks for confirmation first; any other tag means
                // "expand", which then loads and shows every row.
                if(view.getTag()=="clearHistory") {
                    showDialog();
                } else {
                    isExpand = true;
                    swithHistory();
                }
                break;
        }
    }

    private void showDialog()
    {
        // History is deleted only when the user confirms; a dismissed dialog changes nothing.
        QueryDialog.Companion.show(this,R.string.clear_history, new QueryDialog.OnQueryListener()
        {
            @Override
            public void onConfirm()
            {
                deleteHistory();
            }
        });
    }

    private void deleteHistory()
    {
        if (this.dbManager != null)
        {
            this.historyList.clear();
            dbManager.deleteByWhere(CircleSearchResult.class, SearchSQL.delSearchByUid(uid));

            // Reloading after the delete gives notifyDataChanged an empty list, so the clear
            // button is hidden.
            List<CircleSearchResult> listResult = this.dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));

            notifyDataChanged(listResult);
        }
    }

    @Override
    public void onClickBack()
    {
        // From the results pane this only returns to history; otherwise it broadcasts the finish
        // action and closes the screen.
        if (onBackFinish())
        {
            sendFinishBroadCast();
            this.finish();
        }
    }

    private void sendFinishBroadCast()
    {
        // Sends the "finish_search_activity" action so that any receiver registered for that name
        // can react.
        Broadcast.send("finish_search_activity");
    }

    @Override
    public void onCleanSearchKey()
    {
        // Clearing the search field drops the results and shows history again.
        backHistory();
    }

    @Override
    public void onClickSearch(String key)
    {
        onClickButtonSearch(key);
    }

    /**
     * Auto search is ignored here; a search runs only on an explicit submit or a history tap.
     */
    @Override
    public void onAutoSearch(String key)
    {

    }

    /**
     * 点击了搜索按钮
     */
    private void onClickButtonSearch(String searchKey)
    {
        // Runs only when the key is valid: it hides the keyboard, saves and reloads history, then
        // searches.
        if (onCheckData(searchKey))
        {
            //隐藏软键盘
            SoftInputUtil.hiddenSoftInput(this, this.searchOpHeaderHolder.getSearchEditText());
            saveSearchHistory(searchKey);
            swithHistory();
            startSearch();
        }
    }

    private boolean onBackFinish()
    {
        boolean shouldFinish;
        if (this.isResult)//正在显示搜索结果，则返回搜索历史列表；否则直接返回
        {
            backHistory();
            shouldFinish = false;
        }
        else
        {
            shouldFinish = true;
        }
        return shouldFinish;
    }

    private void backHistory()
    {
        // Empties the field and shows history; isResult turns false, so the next back action
        // finishes the screen.
        this.searchOpHeaderHolder.setSearchViewText("",false);
        this.showHistory();
    }

    @SuppressLint("NewApi")
    private boolean onCheckData(String content)
    {
        boolean isValid = false;
        if (TextUtils.isEmpty(content))
        {
            ToastEngine.$(getString(R.string.inputcontent_not_null));
        }
        else if (content.trim().isEmpty())
        {
            ToastEngine.$(getString(R.string.inputcontent_cannot_null));
        }
        else if (content.length() > 30)
        {
            ToastEngine.$(getString(R.string.inputcontent_not_length_then_30));
        }
        else if (content.contains("**"))
        {
            ToastEngine.$(getString(R.string.inputcontent_cannothavetwostart));
        }
        else
        {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Each item id is the hashCode of the entry's text, so identical texts share an id.
     */
    public class ListViewAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return historyList.size();
        }

        @Override
        public Object getItem(int i)
        {
            return historyList.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            return historyList.get(i).hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup)
        {
            ViewHolder holder;
            // A new row inflates its views once and caches them in a ViewHolder; a recycled row
            // reads the holder back from its tag.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = inflate(R.layout.item_history);
                holder.content = convertView.findViewById(R.id.ivw_history_name);
                holder.ivHistory = convertView.findViewById(R.id.iv_history);
                holder.clear = convertView.findViewById(R.id.clear);
                holder.subLine = convertView.findViewById(R.id.sub_line_day);
                holder.subLineLayout = convertView.findViewById(R.id.ll_list_line_day);
                holder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.clear.setVisibility(View.VISIBLE);
            // A new listener is bound for each row. It deletes this user's rows with the text
            // shown at the bound position, then reloads the list in its current mode.
            holder.clear.setOnClickListener(new View.OnClickListener()
            {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view)
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    deleteContent(conver2SearchResult(historyList.get(position)).getSearchContent());
                    swithHistory();
                }
            });
            // The text, colors and icons are set on every bind, including for recycled rows.
            holder.content.setTextColor(ResourceUtil.getColor(R.color.search_text));
            holder.content.setText(historyList.get(position));
            holder.subLineNight.setVisibility(View.GONE);
            holder.subLine.setVisibility(View.VISIBLE);
            holder.clear.setBackgroundResource(R.drawable.icon_history_close);
            holder.ivHistory.setBackgroundResource(R.drawable.icon_search_history);
            return convertView;
        }
    }

    //----------------删除搜索历史记录列表中每一项的方法
    private void deleteContent(String content)
    {
        // Runs a raw statement on the manager's database handle with bound arguments, then passes
        // the handle back through closeDb.
        SQLiteDatabase database = dbManager.getDatabase();
        // Only the current user's rows with this text are deleted.
        String sql = "delete from PaperSearchHistoryTable where searchContent=? and uid=?";
        database.execSQL(sql, new Object[] { content, uid });
        dbManager.closeDb(database);
    }

    /**
     * Caches a row's child views so that getView skips repeated findViewById lookups.
     */
    static class ViewHolder
    {
        ImageView clear;
        TextView content;
        ImageView ivHistory;
        View subLine;
        View subLineLayout;
        View subLineNight;
    }
}
