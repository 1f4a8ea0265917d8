/*
 * Shows one tab of circle search results, either topics, photos or files, chosen by the "position"
 * argument, in a pull-to-refresh list that pages 20 rows at a time. A caller sets the query
 * through doCircleRefresh. The pull-down and pull-up callbacks then send SearchRequest calls with
 * the current page number. The response handler merges rows into listResult, advances the page and
 * decides whether more pages can be pulled. Each adapter is built over listResult, and the active
 * one is handed the query text so it can highlight matches. In the file tab, tapping a row opens a
 * locally recorded copy or, after a confirmation dialog, starts DownloadAccessoryService.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.huawei.it.xinsheng.lib.publics.app.publics.CircleInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.downloadaccessory.DownloadAccessoryService;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseDialog;
import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TAttachAdapter;
import com.huawei.it.xinsheng.lib.publics.video.util.FileService;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.NetUtils;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

public class SearchCircleLocalFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener {
    private String sSearchType;

    private LinearLayout noDataimg;
    private TextView searchcontent;
    private PullToRefreshListView lv;// 查询结果展示
    private BaseAdapter adapter;// 适配器
    private View rootView;// 展示页面

    private Context context;
    private String gid;

    /**
     * Page size. A response with fewer rows than this is taken as the last page.
     */
    private final int rowCount = 20;// 分页大小
    /**
     * Replaced by every successful response; getSerObj and setSerObj expose it.
     */
    private CircleSearchResultObject mSearchResultObject = new CircleSearchResultObject();
    /**
     * Holds the query text; doCircleRefresh replaces it before a new search.
     */
    private CircleSearchType searchType = new CircleSearchType();// 搜索条件
    /**
     * Page to request next. It is reset to 1 by a pull-down or doCircleRefresh and incremented
     * after each successful response, so it reads 2 right after the first page arrives.
     */
    private int pageNum = 1;// 当前加载页数
    private int position = -1;// 查询结果在list链表上的位置，根据不同位置查询方式也不同
    /**
     * Shared row store: the response handler fills it, and every adapter and downLoadAccessory
     * read it by index.
     */
    private ArrayList<CircleCenterSearchResult> listResult = new ArrayList<>();

    /**
     * Map keys for match bounds written by getStartAndEnd; heightLight reads the same keys as
     * literals "start" and "end".
     */
    private final String START = "start";
    private final String END = "end";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        sSearchType = "&key=";
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, and 0 matches no case below, so no adapter is
        // set and getType returns an empty type.
        position = bundle.getInt("position");
        // A missing gid gives null, which in the file tab selects CircleFileAdapter because only
        // an exact empty string picks the circle adapter.
        gid = bundle.getString("gid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's own root layout params are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.search_fragment_layout, null);
        lv = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg = (LinearLayout) rootView.findViewById(R.id.search_result_nodata);
        searchcontent = (TextView) rootView.findViewById(R.id.search_result_nodata_text);
        // Night mode gets its own list and page background plus a different divider; day mode
        // keeps the layout's background.
        if (!ModeInfo.isDay()) {
            lv.setBackgroundResource(1057488907);
            lv.getRefreshableView().setDivider(getResources().getDrawable(
                    2046951648));
            lv.getRefreshableView().setScrollingCacheEnabled(false);
            lv.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
            rootView.setBackgroundResource(1057488907);
        } else {
            lv.getRefreshableView().setDivider(getResources().getDrawable(
                    2046951643));
            lv.getRefreshableView().setScrollingCacheEnabled(false);
            lv.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        }
        // Maps the tab index to an adapter: 1 topics, 2 photos, 3 files. The same index selects
        // the request type in getType.
        switch (position) {
            case 1:
                adapter = new CircleSearchAdapter(context, listResult);
                lv.setAdapter(adapter);
                break;
            case 2:
                adapter = new CircleSearchItemPhotosAdapter(context, listResult);
                lv.setAdapter(adapter);
                break;
            case 3:
                // In the file tab, an empty gid (no specific circle) lists circles instead, while
                // a circle id shows that circle's files through the inner CircleFileAdapter.
                adapter = "".equals(gid) ? new CircleSearchItemCricleAdapter(context, listResult)
                        : new CircleFileAdapter();
                lv.setAdapter(adapter);
                break;
            default:
                break;
        }
        lv.setOnRefreshListener(this);
        lv.setOnItemClickListener(this);
        lv.getRefreshableView().setHeaderDividersEnabled(false);
        lv.getRefreshableView().setFooterDividersEnabled(false);

        return rootView;
    }

    /**
     * 刷新时间
     */
    private void setUpdateTime() {
        // The label is a fixed string resource followed by the current update time, shown in the
        // pull-from-start header only.
        String label = TimeUtils.getUpdateTime();
        lv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(2047148537) + label);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 请求搜索数据
     */
    private void VolleyRequestSearchData() {
        // Reports the tab index and query text to HwaManager and records a page view before each
        // request, so every page load is counted, not just the first.
        HwaManager.get().changeData(2047475968, position + "",
                new String[] {getString(2047149651), searchType.getSearchContent()});
        HwaManager.get().performPv(2047475968);
        SearchRequest.reqCircleSearchList(context, getType(), searchType, pageNum, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject jsonObject) {
                super.onResponseClass(jsonObject);
                mSearchResultObject = Parsers.getCircleDetailResultObj(jsonObject);
                // A first-page response always starts from an empty list, even if the list is in
                // the pull-up mode.
                if (pageNum == 1) {
                    listResult.clear();
                }
                // A pull-down replaces the rows and a pull-up appends them. In any other mode the
                // response rows are not added.
                switch (lv.getCurrentMode()) {
                    case PULL_FROM_START:
                        listResult.clear();
                        listResult.addAll(mSearchResultObject.getListSearchResult());
                        break;
                    case PULL_FROM_END:
                        listResult.addAll(mSearchResultObject.getListSearchResult());
                        break;
                    default:
                        break;
                }
                pageNum++;
                lv.onRefreshComplete();

                // For example, a page of 15 rows switches the list to pull-down only, which
                // disables loading more, while a full page of 20 keeps both directions. A null row
                // list also keeps both.
                if (mSearchResultObject.getListSearchResult() != null
                        && mSearchResultObject.getListSearchResult().size() < rowCount) {
                    lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置成可以顶部刷新
                } else {
                    lv.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // The empty view is shown with the quoted query only when no rows remain after
                // merging.
                if (listResult != null) {
                    if (listResult.size() > 0) {
                        noDataimg.setVisibility(View.GONE);
                    } else {
                        noDataimg.setVisibility(View.VISIBLE);
                        searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str, "\" "
                                + searchType.getSearchContent() + "\" "));
                    }
                    if (adapter != null) {
                        // The query text is pushed again on every response, so a new search term
                        // reaches the adapter before it redraws.
                        choseAdapter();
                        adapter.notifyDataSetChanged();
                    }
                }

                // pageNum is 2 only right after a first page has been loaded, so the list jumps to
                // the top only for a fresh search, not for appended pages.
                if (pageNum == 2) {
                    lv.getRefreshableView().setSelection(0);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, @NonNull String errorMsg) {
                super.onErrorResponse(errorCode, errorMsg);
                // The pull indicator is stopped before the toast, so a failed request leaves the
                // list usable. Without a network the offline message is shown; otherwise the
                // server message, or a generic one when it is empty.
                lv.onRefreshComplete();
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(2047148636);
                } else {
                    ToastEngine.$(TextUtils.isEmpty(errorMsg) ? ResourceUtil.getString(2047148779) : errorMsg);
                }
            }
        });
    }

    /**
     * 把搜索内容传给当前的适配器
     */
    private void choseAdapter() {
        // Only these three adapters take the query for highlighting; the circle-list adapter gets
        // none.
        if (adapter instanceof CircleSearchAdapter) {
            ((CircleSearchAdapter) adapter).setSearch(searchType.getSearchContent());
        } else if (adapter instanceof CircleSearchItemPhotosAdapter) {
            ((CircleSearchItemPhotosAdapter) adapter).setSearch(searchType.getSearchContent());
        } else if (adapter instanceof CircleFileAdapter) {
            ((CircleFileAdapter) adapter).setSearch(searchType.getSearchContent());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offline pulls end at once with a toast and no request, and pageNum is left unchanged.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148636);
            lv.onRefreshComplete();// 刷新完成后把lv.setRefreshing置为false
        } else {
            setUpdateTime();
            // Resetting to page 1 makes the response handler clear the list before adding the new
            // rows.
            pageNum = 1;
            VolleyRequestSearchData();
            HwaManager.get().performEvent(2047475968,
                    2047149730, "1");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148636);
            lv.onRefreshComplete();
        } else {
            // Requests the page after the last one loaded, since pageNum was already incremented
            // by the previous response.
            VolleyRequestSearchData();
            HwaManager.get().performEvent(2047475968,
                    2047149616, "1");
        }
    }

    /**
     * 获取数据
     */
    public CircleSearchResultObject getSerObj() {
        return mSearchResultObject;
    }

    /**
     * 设置数据
     */
    public void setSerObj(CircleSearchResultObject mSearchResultObject) {
        this.mSearchResultObject = mSearchResultObject;
    }

    /**
     * Request type for the tab index; any index other than 1 to 3 yields an empty string.
     */
    public String getType() {
        String type = "";
        switch (position) {
            case 1:
                type = "topic";
                break;
            case 2:
                type = "photo";
                break;
            case 3:
                type = "file";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Stores the new query and restarts paging at 1. The list is only touched once the view
     * exists, so calling this before onCreateView just saves the query.
     */
    public void doCircleRefresh(CircleSearchType search) {
        this.searchType = search;
        pageNum = 1;
        if (lv != null) {
            lv.setRefreshing(false);
        }
    }

    /**
     * Reapplies day or night backgrounds and dividers at runtime, then notifies the adapter so
     * visible rows rebind.
     */
    public void setDismode() {
        if (lv != null) {
            lv.setBackgroundResource(ModeInfo.isDay() ? 1057488918 : 1057488907);
            lv.getRefreshableView().setDivider(ResourceUtil
                    .getDrawable(ModeInfo.isDay() ? 2046951643
                    : 2046951648));
        }
        if (rootView != null) {
            rootView.setBackgroundResource(!ModeInfo.isDay() ? 1057488907 : 1057488918);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Rebinds rows whenever the fragment becomes visible again, for example after a day or
        // night switch made while it was in the background.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onStart();
    }

    /**
     * 匹配字符串，把需要匹配的字符串高亮
     * 
     * @param matcher 正则
     * @param str_all 需要字符串
     */
    private void heightLight(String matcher, String str_all, SpannableString sps, int textColor) {
        // The search text is compiled as a regular expression. A pattern that fails to compile is
        // caught, and the text is then left without colour.
        if (matcher != null) {
            try {
                Pattern p = Pattern.compile(matcher);
                ArrayList<Map<String, String>> lists = getStartAndEnd(p, str_all);
                for (Map<String, String> map : lists) {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(textColor);
                    // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a span's end take the colour
                    // too. Searching "ab" in "abcab" colours 0 to 2 and 3 to 5.
                    sps.setSpan(fcs, Integer.parseInt(map.get("start")), Integer.parseInt(map.get("end")),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param p 正则
     * @param str_all 目标字符串
     */
    private ArrayList<Map<String, String>> getStartAndEnd(Pattern p, String str_all) {
        ArrayList<Map<String, String>> lists = new ArrayList<Map<String, String>>(0);
        Matcher matcher = p.matcher(str_all);
        // Collects each non-overlapping match in order, storing its start and exclusive end as
        // strings. No match gives an empty list.
        while (matcher.find()) {
            Map<String, String> map = new HashMap<String, String>(0);
            map.put(START, matcher.start() + "");
            map.put(END, matcher.end() + "");
            lists.add(map);
        }
        return lists;
    }

    private void downLoadAccessory(int index) {
        // A status of 0 blocks the download with a warning, but only for users who have joined the
        // circle. Everyone else gets the join message first.
        boolean isAuditing = 0 == listResult.get(index).getStatus();
        // Needs a cached circle info for gid; the file tab with a non-empty gid is where this is
        // reached.
        if (CircleInfoManager.get().getCircleInfo(gid).getResult().getInfo().isJoinCircle()) {
            if (isAuditing) {
                String info = ResourceUtil.getString(R.string.auditing_download_warn);
                ToastEngine.$(info);
            } else {
                final CircleCenterSearchResult mResult = listResult.get(index);
                String downloadUrl = mResult.getDownloadUrl();
                TAttachResult item = queryAttachResult(downloadUrl);

                // Both a missing database record and a recorded file deleted from storage lead to
                // the same confirmation dialog, so the file is downloaded again.
                if (item == null) {// 数据库中不存在此附件
                    showDialog(mResult, null);
                } else {// 数据库中存在此附中
                    String sDownLoad = item.getPath();
                    File file = new File(sDownLoad);
                    if (!file.exists()) {// 已经下载的文件被从文件夹中删除
                        showDialog(mResult, null);
                    } else {
                        try {
                            // Opens the stored copy with an intent built from its path. Any
                            // exception while starting the activity is caught and nothing is
                            // shown.
                            Intent intent = FileService.openFile(item.getPath());
                            context.startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } else {
            ToastEngine.$(R.string.circle_download_file);
        }
    }

    public TAttachResult queryAttachResult(String downLoadUrl) {
        // Returns null for a null or empty URL or when this user has no stored copy; the caller
        // then offers the download.
        if (downLoadUrl != null && !"".equals(downLoadUrl)) {
            return tdb != null ? tdb.queryDataByDownloadPath(downLoadUrl, NickInfo.getMaskId() + "", UserInfo
                    .getUserName()) : null;
        }
        return null;
    }

    /**
     * Local attachment table used by queryAttachResult to find already downloaded files.
     */
    private TAttachAdapter tdb = new TAttachAdapter();

    /**
     * 显示下载提示框
     * 
     * @param result 要下载的文件
     * @param follor 传给startDownload
     */
    private void showDialog(final CircleCenterSearchResult result, final Object follor) {
        // The dialog layout follows the day or night mode, while both layouts are expected to
        // share the same view ids used below.
        final Dialog dialog = new AppBaseDialog(context, 2047279223);
        if (!ModeInfo.isDay()) {
            dialog.setContentView(2047017003);
        } else {
            dialog.setContentView(2047017002);
        }

        TextView mtv = (TextView) dialog.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.mtv);
        TextView mtv_explain = (TextView) dialog.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.mtv_explain);
        mtv.setVisibility(View.VISIBLE);
        mtv_explain.setVisibility(View.VISIBLE);
        mtv.setText(ResourceUtil.getString(R.string.download_attach_dialog_content));
        mtv_explain.setText(ResourceUtil.getString(R.string.download_attach_dialog_content_explain));
        dialog.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the service is started, so the confirmation
                // closes even if starting the download fails.
                dialog.dismiss();
                startDownload(result, follor);
            }
        });
        dialog.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 开始下载
     * 
     * @param oResult 下载和上传中实体中的公用对象
     * @param follor 未使用
     */
    private void startDownload(CircleCenterSearchResult oResult, final Object follor) {
        // Keeps the download count as it was before this download starts.
        oResult.backTotaldowns = oResult.getTotal_downs(); // 记录下原文件下载量
        // The extension is the text after the last dot in the icon URL, for example "x/y/doc.png"
        // gives "png". Without a dot, lastIndexOf returns -1 and the whole string is used.
        String extension = oResult.getIcon().substring(oResult.getIcon().lastIndexOf(".") + 1,
                oResult.getIcon().length());
        // Everything the service needs, including the owner's mask id and user name, is passed as
        // extras. The download itself runs in the service.
        Intent intentDown = new Intent(context, DownloadAccessoryService.class);
        intentDown.putExtra("attachid", oResult.getFile_id() + "");
        intentDown.putExtra("downloadpath", oResult.getDownloadUrl());
        intentDown.putExtra("needencrypt", oResult.zNeedEncrypt());
        intentDown.putExtra("extension", extension);
        intentDown.putExtra("size", oResult.getFileSize());
        intentDown.putExtra("mask_id", NickInfo.getMaskId());
        intentDown.putExtra("uid", UserInfo.getUserName());
        context.startService(intentDown);
    }

    /**
     * File-tab adapter reading the fragment's listResult directly, so it always shows the rows the
     * response handler last stored.
     */
    public class CircleFileAdapter extends BaseAdapter {
        private String sSearchContext;

        public void setSearch(String sSearchContext) {
            this.sSearchContext = sSearchContext;
        }

        public int getCount() {
            return listResult.size();
        }

        public Object getItem(int position) {
            return listResult.get(position);
        }

        public long getItemId(int position) {
            // Ids come from each row object's hashCode, so they are not guaranteed unique or
            // stable.
            return listResult.get(position).hashCode();
        }

        public View getView(final int position, View calssify, ViewGroup parent) {
            ViewHolder xsViewHolder = null;
            // Row views are recycled. A new view is inflated in the current day or night layout
            // and its child views are cached in a ViewHolder tag.
            if (calssify == null) {
                xsViewHolder = new ViewHolder();
                calssify = LayoutInflater.from(context).inflate(
                        ModeInfo.isDay() ? 2047017013 : 2047017014, null);
                xsViewHolder.iv_filelist_img = (ImageView) calssify.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.iv_filelist_img);
                xsViewHolder.tv_filelist_name = (TextView) calssify.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.tv_filelist_name);
                xsViewHolder.tv_filelist_info = (TextView) calssify.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.tv_filelist_info);
                xsViewHolder.tv_filelist_count = (TextView) calssify.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.tv_filelist_count);

                calssify.setTag(xsViewHolder);
            } else {
                xsViewHolder = (ViewHolder) calssify.getTag();
            }

            ImageEngine
                    .get()
                    .displayImage(context, xsViewHolder.iv_filelist_img,
                            listResult.get(position).getIcon());

            // The file name is rebuilt as a spannable on each bind so that earlier highlight spans
            // do not carry over to a recycled row.
            SpannableString spannableString = new SpannableString(listResult.get(position).getFile_name());
            heightLight(sSearchContext, listResult.get(position).getFile_name(), spannableString,
                    Color.parseColor("#fa8c00"));

            xsViewHolder.tv_filelist_name.setText(spannableString);

            // The download count is shown only when it is above zero; with zero the view is
            // hidden.
            if (listResult.get(position).getTotal_downs() > 0) {
                xsViewHolder.tv_filelist_count.setVisibility(View.VISIBLE);
                xsViewHolder.tv_filelist_count.setText(listResult.get(position).getTotal_downs() + "");
            } else {
                xsViewHolder.tv_filelist_count.setVisibility(View.GONE);
            }
            xsViewHolder.tv_filelist_count.setText(listResult.get(position).getTotal_downs() + "");
            // Info line is the uploader's mask name and the creation time joined by a dot
            // character.
            xsViewHolder.tv_filelist_info.setText(listResult.get(position).getMaskName() + "●"
                    + listResult.get(position).getcTime());

            // The click listener is replaced on each bind, so a recycled view downloads the row it
            // currently shows.
            calssify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downLoadAccessory(position);
                }
            });
            return calssify;
        }
    }

    /**
     * Caches a file row's child views so that getView avoids repeated findViewById calls.
     */
    public class ViewHolder {
        ImageView iv_filelist_img;
        TextView tv_filelist_name;
        TextView tv_filelist_info;
        TextView tv_filelist_count;
    }
}
