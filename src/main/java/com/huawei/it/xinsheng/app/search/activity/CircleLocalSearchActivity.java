/*
 * Runs a keyword search limited to one circle, identified by the "gid" extra, and keeps a per-user
 * search history in a local SQLite database. Typed text is checked by onCheckData, saved through
 * saveSearchHistory, reloaded into the history list by notifyHistory, and passed to a
 * CircleLocalSearchFragment that is found by its tag and sits in the content container. The
 * history list and its adapter share the in-memory history list, so every change to the database
 * is followed by a reload or a new adapter. The fragment is added only on first creation; after
 * recreation the existing one is looked up by tag, and onResume runs the search again once.
 * Day/night switching recolours the views here and forwards to the fragment.
 */
package com.huawei.it.xinsheng.app.search.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResult;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search.config.Constants;
import com.huawei.it.xinsheng.app.search.database.SearchSQL;
import com.huawei.it.xinsheng.app.search.fragment.CircleLocalSearchFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.XsDBManager;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.SureDialog;
import com.huawei.it.xinsheng.lib.publics.widget.progressedittext.CopyNoSpaceEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ResourceUtil;

public class CircleLocalSearchActivity extends AppBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Labels sent with the search analytics event, indexed by oldposition; with the default of 0
     * the label is "forum".
     */
    private static final String[] itemEngs = new String[]{"forum", "video", "news", "group"};

    /**
     * 编辑框
     */
    private CopyNoSpaceEditText copyNoSpaceEditText;

    /**
     * 清空输入
     */
    private ImageView cancelEdit;

    /**
     * 数据区
     */
    private LinearLayout datalay;

    private ListView gvw_history_tip;

    private TextView tvw_history_clear;

    private View rly_search_history;

    private Button btnSearch;

    private Button btnBack;

    /**
     * Survives recreation through the saved-state bundle. It selects the itemEngs label, and on
     * recreation the value 3 is the only one that makes initViewData look up and show the
     * fragment.
     */
    private int oldposition = 0;

    /**
     * Fragement管理
     */
    private FragmentManager fm;

    private CircleLocalSearchFragment NCFragment;

    /**
     * The same tag is used to add the fragment in initData and to find it again in StartSearch and
     * initViewData, so all three must agree.
     */
    private final String CIRCLE_FRAGMENT_TAG = "CircleFragment";

    /**
     * Non-null only when the activity is being recreated, and only until the first onResume.
     * initViewData and onResume use it to tell recreation apart from first launch.
     */
    private Bundle savedInstanceState;
    private String gid;
    /**
     * The history queries, inserts and deletes filter on this value, so each user sees only their
     * own keywords. It is 0 until onCreate reads it.
     */
    private int uid = 0;  //uid用于标记数据库中信息保存者

    private XsDBManager dbManager = null;

    /**
     * In-memory copy of the keywords shown in the history list, in the order findAllByWhere
     * returns them. The adapter reads it directly.
     */
    private ArrayList<String> history = new ArrayList<String>();

    private ListViewAdapter mHistoryAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // The launching intent must carry a "gid" extra. On recreation, gid and oldposition come
        // from the bundle written in onSaveInstanceState instead.
        if (savedInstanceState == null) { //首次创建
            getdata();
        } else {
            gid = savedInstanceState.getString("gid");
            oldposition = savedInstanceState.getInt("oldposition");
        }
        fm = getSupportFragmentManager();
        uid = UserInfo.getUserId();    // 获取用户id，存于数据库，因私有性

        // super.onCreate runs last, after gid, fm and uid have been set.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String forumId = "";
        String sortId = "1,2,3,4,8";
        outState.putString("gid", gid);
        outState.putString("forumId", forumId);
        outState.putString("sortId", sortId);
        outState.putInt("oldposition", oldposition);
    }

    private void getdata() {
        Intent intent = getIntent();
        gid = intent.getExtras().getString("gid");
    }

    @Override
    protected void initData() {
        // Creates the fragment, adds it to the content container under CIRCLE_FRAGMENT_TAG and
        // gives it the circle id before commit. It is called only on first creation, so a restored
        // fragment is never added a second time.
        FragmentTransaction transaction = fm.beginTransaction();
        NCFragment = new CircleLocalSearchFragment();
        transaction.add(R.id.search_common_gridding_content_1, NCFragment, CIRCLE_FRAGMENT_TAG);
        NCFragment.setGid(gid);
        transaction.commit();
    }

    protected int getContentLayoutId() {
        return R.layout.main_circle_local_search;
    }

    /**
     * 获取输入框的内容
     */
    public String getSearchContent() {
        // Trimmed, so "  cat " is returned as "cat".
        return copyNoSpaceEditText.getText().toString().trim();
    }


    /**
     * 设置当前UI的模式（夜间or日间）
     */
    @SuppressWarnings("deprecation")
    protected void initDayOrNight(boolean isDay) {
        super.initDayOrNight(isDay);
        // The fragment is recoloured first, then the activity's own views get the day or night
        // backgrounds, colours, divider and selector.
        onDisModeChange();
        if (isDay) {
            findViewById(R.id.real_edittext_search_common_gridding).setBackgroundColor(getResources().getColor(R.color.z_common_text_color_white));
            btnSearch.setBackgroundResource(R.drawable.z_common_edge_white);
            findViewById(R.id.search_common_gridding_delete).setBackgroundResource(R.drawable.search_bgline_selector);
            btnBack.setBackgroundResource(R.drawable.z_common_top_bar_left_selector);
            findViewById(R.id.history_clear_line_big).setBackgroundColor(getResources().getColor(R.color.z_common_c10));
            findViewById(R.id.ivw_small_search_common_gridding).setBackgroundResource(R.drawable.login_input_focused);
            copyNoSpaceEditText.setHintTextColor(getResources().getColor(R.color.z_common_c6));
            copyNoSpaceEditText.setTextColor(getResources().getColor(2047344652));
            findViewById(R.id.tabs).setBackgroundResource(2047344763);
            rly_search_history.setBackgroundColor(getResources().getColor(R.color.z_common_text_color_white));
            findViewById(R.id.search_common_gridding_content_1).setBackgroundColor(getResources().getColor(R.color.z_common_text_color_white));
            gvw_history_tip.setBackgroundResource(R.color.z_common_text_color_white);
            gvw_history_tip.setDivider(ResourceUtil.getResources().getDrawable(R.drawable.z_search_history_list_divider));
            gvw_history_tip.setDividerHeight(ResourceUtil.dip2px(2));
            gvw_history_tip.setSelector(R.drawable.z_common_list_item_selector);
        } else {
            findViewById(R.id.real_edittext_search_common_gridding).setBackgroundColor(getResources().getColor(R.color.z_common_night_text_color_white));
            btnSearch.setBackgroundResource(R.drawable.z_common_edge_night_white);
            findViewById(R.id.search_common_gridding_delete).setBackgroundResource(R.drawable.search_bgline_selector_night);
            btnBack.setBackgroundResource(R.drawable.z_common_top_bar_left_selector);
            findViewById(R.id.history_clear_line_big).setBackgroundColor(ResourceUtil.getColor(R.color.z_common_night_c10));
            findViewById(R.id.ivw_small_search_common_gridding).setBackgroundResource(R.drawable.login_input_focused_night);
            copyNoSpaceEditText.setHintTextColor(getResources().getColor(R.color.z_common_night_c6));
            copyNoSpaceEditText.setTextColor(getResources().getColor(R.color.z_common_night_c6));
            findViewById(R.id.tabs).setBackgroundResource(2046951648);
            rly_search_history.setBackgroundColor(getResources().getColor(R.color.z_common_night_text_color_white));
            findViewById(R.id.search_common_gridding_content_1).setBackgroundColor(getResources().getColor(R.color.z_common_night_text_color_white));
            gvw_history_tip.setBackgroundResource(R.color.z_common_night_text_color_white);
            gvw_history_tip.setDivider(ResourceUtil.getResources().getDrawable(2046951648));
            gvw_history_tip.setDividerHeight(ResourceUtil.dip2px(2));
            gvw_history_tip.setSelector(R.drawable.z_common_list_item_selector_night);
        }
    }

    public void onDisModeChange() {
        // The fragment is null before initData runs, and it may not be attached yet, so it is
        // updated only when it has been added.
        if (NCFragment != null && NCFragment.isAdded()) {
            NCFragment.estimateDayOrNight();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing all history is only logged and a confirmation dialog is shown; the actual
            // deletion happens in the dialog callback.
            case R.id.tvw_clear_history:
                HwaManager.get().performEvent(2047475927, 2047149648, "1");
                showDialog();
                break;
            case R.id.btn_search:
                simpleSearch();
                break;
            case R.id.btn_back:
                finish();
                HwaManager.get().performEvent(2047475927, 2047149344, "1");
                break;
            case R.id.search_common_gridding_delete:
                // Emptying the text fires TextSwich, which hides this clear icon again.
                copyNoSpaceEditText.setText("");
                HwaManager.get().performEvent(2047475927, 2047149647, "1");
                break;

        }
    }

    @Override
    protected void gestureFinishActivity() {
        super.gestureFinishActivity();
        // Logs an analytics event when the activity is closed by gesture instead of the back
        // button.
        HwaManager.get().performEvent(2047475927, 2047149671, "1");

    }

    /**
     * 简单搜索
     */
    private void simpleSearch() {
        // The order is: validate, hide the keyboard, save and reload the history, show the results
        // area, hide the history panel, run the search in the fragment, then log the keyword.
        if (onCheckData()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hiding the keyboard needs a window token, and there is none when no view has focus.
            if (CircleLocalSearchActivity.this.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(CircleLocalSearchActivity.this
                        .getCurrentFocus().getWindowToken(), 0);
            }
            // The keyword is trimmed before it is saved or searched, while onCheckData checks the
            // untrimmed text.
            String TemsearchContent = copyNoSpaceEditText.getText().toString().trim();
            saveSearchHistory(TemsearchContent);
            notifyHistory();
            datalay.setVisibility(View.VISIBLE);
            rly_search_history.setVisibility(View.GONE);
            StartSearch(gid, TemsearchContent);
            HwaManager.get().performEvent(2047475927,
                    2047149416,
                    TemsearchContent,
                    new String[]{getString(2047149650),
                    itemEngs[oldposition]});
        }
    }

    private void StartSearch(String gid, String searchContent) {
        // The fragment is fetched by tag instead of using the field, so after recreation the
        // instance restored by the FragmentManager is the one refreshed.
        NCFragment = (CircleLocalSearchFragment) fm.findFragmentByTag(CIRCLE_FRAGMENT_TAG);
        if (NCFragment != null) {
            NCFragment.CircleSearchRefresh(gid, searchContent);
            NCFragment.setGid(gid);
        }
    }

    @SuppressLint("NewApi")
    private boolean onCheckData() {
        String searchKeyword = copyNoSpaceEditText.getText().toString();
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastEngine.$(getString(2047148310));
            return false;
        } else if (searchKeyword.trim().isEmpty()) {
            ToastEngine.$(getString(R.string.inputcontent_cannot_null));
            return false;
        } else if (searchKeyword.length() > 30) {
            ToastEngine.$(getString(R.string.inputcontent_not_length_then_30));
            return false;
        } else if (searchKeyword.contains("**")) {
            ToastEngine.$(getString(R.string.inputcontent_cannothavetwostart));
            return false;
        }
        return true;
    }

    /**
     * Activity 被回收后重建时，重新执行一次查询，界面显示查询列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Recreation is detected by the saved bundle, and a search runs on whatever text is in the
        // box at that point.
        if (savedInstanceState != null) {
            simpleSearch();
            // Only the first resume after the recreation searches again.
            savedInstanceState = null;
        }
    }

    /**
     * 初始化dbManager
     */
    private void initDbManager() {
        // dbManager stays null until initViewData calls this. deleteHistory and notifyHistory skip
        // database work while it is null.
        dbManager = XsDBManager.create(getApplicationContext(), "huawei_xinsheng.db", false, 25, null);
    }

    /**
     * 删除当前用户所有的历史搜索
     */
    private void deleteHistory() {
        // Clears the in-memory list and every stored row for the current uid, then rebuilds the
        // adapter so the list and the clear link update.
        if (dbManager != null) {
            history.clear();
            dbManager.deleteByWhere(CircleSearchResult.class, SearchSQL.delSearchByUid(uid));
            notifyDataChanged();
        }
    }

    /**
     * 刷新搜索历史列表
     */
    private void notifyDataChanged() {
        // A new adapter is built on each call instead of notifying the existing one. The clear-all
        // link is hidden when nothing is left to clear.
        if (history != null) {
            mHistoryAdapter = new ListViewAdapter();
            mHistoryAdapter.notifyDataSetChanged();
            gvw_history_tip.setAdapter(mHistoryAdapter);
            if (history.size() == 0) {
                tvw_history_clear.setVisibility(View.GONE);
            } else {
                tvw_history_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 内容查询
     */
    private void notifyHistory() {
        // Reloads the full history for uid from the database into the shared list. If the database
        // is not ready, the current list is shown unchanged.
        if (dbManager != null) {
            history.clear();
            List<CircleSearchResult> listResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            for (CircleSearchResult result : listResult) {
                history.add(result.getSearchContent());
            }
        }
        if (history != null) {
            if (history.size() == 0) {
                tvw_history_clear.setVisibility(View.GONE);
            } else {
                tvw_history_clear.setVisibility(View.VISIBLE);
            }
            mHistoryAdapter = new ListViewAdapter();
            mHistoryAdapter.notifyDataSetChanged();
            gvw_history_tip.setAdapter(mHistoryAdapter);
        }
    }

    /**
     * 删除一个历史搜索
     */
    private void deleteContent(String content) {
        // Deletes the current user's rows whose content matches exactly, then closes the database
        // handle obtained here.
        SQLiteDatabase database = dbManager.getDatabase();
        // Content and uid are bound as arguments, so quotes in a keyword do not change the
        // statement.
        String sql = "delete from PaperSearchHistoryTable where searchContent=? and uid=?";
        database.execSQL(sql, new Object[]{content, uid});
        dbManager.closeDb(database);
    }


    /**
     * Reads the activity's history list directly, so callers must rebuild or notify it after they
     * change that list.
     */
    public class ListViewAdapter extends BaseAdapter {
        public int getCount() {
            return history.size();
        }

        public Object getItem(int i) {
            return history.get(i);
        }

        public long getItemId(int i) {
            // The id comes from the keyword's hash, so equal strings get equal ids.
            return history.get(i).hashCode();
        }

        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(CircleLocalSearchActivity.this);
            ViewHolder holder;
            // Rows are inflated only when no recycled view is given; otherwise the cached
            // ViewHolder skips the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_history, null);
                holder.content = (TextView) convertView.findViewById(R.id.ivw_history_name);
                holder.clear = (ImageView) convertView.findViewById(R.id.clear);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.clear.setVisibility(View.VISIBLE);
            // The listener is set again on every bind so that it uses the position of the row now
            // shown, not the one the recycled view showed before.
            holder.clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes that keyword's row for the current user, then notifyHistory reloads
                    // the list from the database so the row goes away.
                    deleteContent(conver2SearchResult(history.get(position)).getSearchContent());
                    notifyHistory();
                }
            });

            // The text colour is chosen from ModeInfo each time a row is bound, so rows follow the
            // current day or night mode.
            holder.content.setTextColor(ModeInfo.isDay() ? getResources().getColor(2047344730) : getResources().getColor(R.color.z_common_night_c6));
            holder.content.setText(history.get(position));
            return convertView;
        }
    }

    static class ViewHolder {
        ImageView clear;
        TextView content;
    }

    /**
     * 更新数据库
     */
    private void saveSearchHistory(String searchContent) {
        // Empty input is ignored. If a row for this content and uid already exists, only its
        // timestamp is refreshed; otherwise a new row is inserted. Searching "cat" twice therefore
        // leaves one "cat" row with the later time.
        if (!TextUtils.isEmpty(searchContent)) {
            List<CircleSearchResult> listContent = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByContent(searchContent, uid));
            if (listContent == null || listContent.size() == 0) {
                dbManager.save(conver2SearchResult(searchContent));
            } else {
                CircleSearchResult result = listContent.get(0);
                result.setCreateDate(String.valueOf(new Date().getTime()));
                dbManager.update(result);
            }
            listContent = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));

        }
    }

    /**
     * 将搜索内容转化成CircleSearchResult
     */
    private CircleSearchResult conver2SearchResult(String search) {
        // createDate holds the current time in milliseconds since the epoch, stored as a string.
        CircleSearchResult result = new CircleSearchResult();
        result.setCreateDate(String.valueOf(new Date().getTime()));
        result.setSearchContent(search);
        result.setUid(uid);
        return result;
    }

    /**
     * 文字输入监听
     */
    private class TextSwich implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The clear icon is shown only while the box holds at least one character.
            if (copyNoSpaceEditText.getText().toString().length() == 0) {
                cancelEdit.setVisibility(View.GONE);
            } else {
                cancelEdit.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 清空历史确认对话框
     */
    private void showDialog() {
        //在Activity中用SureDialog
        new SureDialog.Builder(this).setButtonNum(2)
                .setMessage(getResources().getString(R.string.deleteall_sure))
                .setButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes for every button. Only the BUTTON_NEGATIVE index
                        // clears the history.
                        dialog.dismiss();
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                //清空搜索历史
                                deleteHistory();
                                break;
                        }
                    }
                }).build();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check ignores a tap whose position is past the end of the current list.
        if (history != null && history.size() > position) {
            // Reusing a keyword refreshes its timestamp, reloads the list, puts the keyword in the
            // box with the cursor at the end, and shows the results area.
            final String sContent = history.get(position);
            saveSearchHistory(sContent);
            notifyHistory();
            copyNoSpaceEditText.setText(sContent);
            copyNoSpaceEditText.setSelection(sContent.length());
            datalay.setVisibility(View.VISIBLE);
            HwaManager.get().performEvent(2047475927, 2047149653, "1");
        }
    }

    /**
     * 键盘监听
     */
    private class KeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter triggers a search, so one press runs it once.
            // Returning false lets other handling still see the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                simpleSearch();
            }
            return false;
        }
    }

    @Override
    protected boolean isShowActionBar() {
        return false;
    }

    @Override
    protected void initViewData() {
        // Shows a search action on the keyboard and keeps the input to single-line plain text.
        copyNoSpaceEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        copyNoSpaceEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        copyNoSpaceEditText.setHint(getString(R.string.search_local));
        setDrawable(getResources().getDrawable(R.drawable.circle_search));

        DisplayMetrics dm = new DisplayMetrics();// 获取当前屏幕的分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The database must exist before notifyHistory, or the history list would start empty.
        initDbManager();
        notifyHistory();

        //用savedInstanceState判断是否第一次加载fragment
        if (savedInstanceState == null) {
            initData();
        } else {
            switch (oldposition) {
                case 3:
                    NCFragment = (CircleLocalSearchFragment) fm.findFragmentByTag(CIRCLE_FRAGMENT_TAG);
                    NCFragment.setGid(gid);
                    break;

            }
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            switch (oldposition) {
                case 3:
                    t.show(NCFragment);
                    break;

            }
            t.commit();
        }
    }

    @Override
    protected void initViewListener() {
        // The shared onClick dispatches on view id for the clear icon, the clear-history link, and
        // the search and back buttons.
        cancelEdit.setOnClickListener(this);
        copyNoSpaceEditText.addTextChangedListener(new TextSwich());
        copyNoSpaceEditText.setOnKeyListener(new KeyListener());
        gvw_history_tip.setOnItemClickListener(this);
        tvw_history_clear.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        copyNoSpaceEditText = (CopyNoSpaceEditText) findViewById(R.id.search_edit);
        cancelEdit = (ImageView) findViewById(R.id.search_common_gridding_delete);
        datalay = (LinearLayout) findViewById(R.id.search_common_gridding_content_1);
        gvw_history_tip = (ListView) findViewById(R.id.gvw_history_tip);
        tvw_history_clear = (TextView) findViewById(R.id.tvw_clear_history);
        rly_search_history = findViewById(R.id.rly_search_history);

        btnSearch = (Button) findViewById(R.id.btn_search);
        btnBack = (Button) findViewById(R.id.btn_back);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Dispatches on resultCode rather than requestCode. For this code the result intent must
        // carry a PaperSearchType under "searchtype", whose keyword is saved, shown in the box,
        // and put into the reloaded history.
        switch (resultCode) {
            case Constants.PAPER_HIGH_SEARCH_CODE:
                PaperSearchType searchType = (PaperSearchType) intent.getSerializableExtra("searchtype");
                saveSearchHistory(searchType.getSearchContent());
                copyNoSpaceEditText.setText(searchType.getSearchContent());
                notifyHistory();
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 设置图标向左边对齐
     */
    private void setDrawable(Drawable drawable) {
        // setCompoundDrawables draws a drawable using its bounds, so they are set to 50 by 50
        // pixels here before the icon is placed to the left of the text.
        drawable.setBounds(0, 0, 50, 50);//第一0是距左右边距离，第二0是距上下边距离，第三点长度，第四点宽度
        copyNoSpaceEditText.setCompoundDrawables(drawable, null, null, null);//只放左边
    }

    @Override
    protected void changeHwaData() {
        super.changeHwaData();
        // Reports a page view that includes the circle id and the "localsearch" marker.
        HwaManager.get().performPv(
                2047475803,
                new String[]{ResourceUtil.getString(2047149364),
                gid,
                "localsearch",
                "1"});
    }
}
