/*
 * Turns paper search results into rows of an Android list, with the search term highlighted.
 * getView inflates a row, or reuses a recycled one through its ViewHolder tag, then restyles it
 * with setTheme. It then fills the title and summary with highlight spans and sets a metadata line
 * of board name, tip and relative time. Last it sets an optional channel icon and a click
 * listener. The highlight term lives in sSearchContext, which only setSearch writes, so rows bound
 * before that call use whatever value the field held then. A tap parses the row's ids, opens the
 * detail screen and records an event.
 */
package com.huawei.it.xinsheng.app.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;

import java.util.ArrayList;

import z.td.component.utils.TimeUtils;

/**
 * 搜索 xsfile列表数据适配器
 *
 */
public class PaperSearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's own list, not a copy, so getCount
     * and getView always read the caller's current contents.
     */
    private ArrayList<PaperSearchResultBean> items = new ArrayList<>();
    /**
     * Term used for highlighting in getView; stays null until setSearch is called.
     */
    private String sSearchContext;
    private String userId = "";

    public PaperSearchAdapter(Context context, ArrayList<PaperSearchResultBean> items, String userId) {
        this.context = context;
        this.items = items;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is whatever the bean's hashCode returns, not the row position.
        return items.get(position).hashCode();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final PaperSearchResultBean result = items.get(position);
        ViewHolder viewHolder;

        // A row is inflated only when the list offers no recycled view; the holder is stored as
        // the tag so recycled rows skip every findViewById lookup.
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout's root layout parameters are not resolved
            // against the list.
            view = LayoutInflater.from(context).inflate(R.layout.paper_search_item_layout, null);
            viewHolder.tvw_title = (TextView) view.findViewById(R.id.paper_search_title);
            viewHolder.tvw_content = (TextView) view.findViewById(R.id.paper_search_content);
            viewHolder.riv_from = (ImageView) view.findViewById(R.id.riv_from);
            viewHolder.tvw_board_name = (TextView) view.findViewById(R.id.tvw_board_name);
            viewHolder.tvw_tip_name = (TextView) view.findViewById(R.id.tvw_tip_name);
            viewHolder.tvwTime = (TextView) view.findViewById(R.id.tvw_time);
            viewHolder.subLineLayout = view.findViewById(R.id.sub_line_layout);
            viewHolder.subLine = view.findViewById(R.id.sub_line);
            viewHolder.subLineNight = view.findViewById(R.id.ll_list_line_night);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Both branches are needed because a recycled row keeps its old visibility; with 5 items
        // only position 4 hides its divider.
        if (position == getCount() - 1) {
            viewHolder.subLineLayout.setVisibility(View.GONE);
        } else {
            viewHolder.subLineLayout.setVisibility(View.VISIBLE);
        }
        // Styling runs on every bind because a recycled row may still carry the other mode's
        // colours or another document's read-state colour.
        setTheme(view, viewHolder, result);

        if (items != null && items.size() > 0) {
            // The int array holds one icon resource when isOpen is "1", otherwise 0. The returned
            // text is wrapped in a SpannableString so highlight spans can be attached.
            CharSequence str_title = XsViewUtil.appenXsTitleFlagIcon(context, result.getAutn_title(), viewHolder.tvw_title, new int[]{(result.isOpen.equals("1")) ? 2046952363 : 0});
            SpannableString sps_title = new SpannableString(str_title);
            // Spans over matches of the search term are added to the spannable copy in the fixed
            // colour #fa8c00; the title and summary use the same colour.
            CommonUtil.heightLight(sSearchContext, str_title, sps_title, Color.parseColor("#fa8c00"));
            viewHolder.tvw_title.setText(sps_title);

            SpannableString sps_content = new SpannableString(result.getAutn_summary());
            CommonUtil.heightLight(sSearchContext, result.getAutn_summary(), sps_content, Color.parseColor("#fa8c00"));
            viewHolder.tvw_content.setText(sps_content);

            String str_tvw_tip_name = result.getRESERVE_INDEX_FIELD2();
            String boardName = result.getDOC_CNODE_NAME();
            // createDate is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and turned into a
            // relative distance string.
            String time = TimeUtils.getDistanceTime(context, result.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
            // The three labels are hidden together only when all three values are empty. Otherwise
            // all are shown and empty ones get "", so recycled text never leaks. Example: board
            // "A", empty tip, time "2h" gives "A", "", " • 2h".
            if (TextUtils.isEmpty(boardName) && TextUtils.isEmpty(str_tvw_tip_name) && TextUtils.isEmpty(time)) {
                viewHolder.tvw_board_name.setVisibility(View.GONE);
                viewHolder.tvw_tip_name.setVisibility(View.GONE);
                viewHolder.tvwTime.setVisibility(View.GONE);
            } else {
                viewHolder.tvw_board_name.setVisibility(View.VISIBLE);
                viewHolder.tvw_tip_name.setVisibility(View.VISIBLE);
                viewHolder.tvwTime.setVisibility(View.VISIBLE);

                viewHolder.tvw_board_name.setText(TextUtils.isEmpty(boardName)  ? "" : boardName);
                viewHolder.tvw_tip_name.setText(TextUtils.isEmpty(str_tvw_tip_name) ? "" : (" • " + str_tvw_tip_name));
                viewHolder.tvwTime.setText(TextUtils.isEmpty(time) ? "" : (" • " + time));
            }

            //get from icon, 加载频道标识
            int fromResId = XsViewUtil.getBoardFromIconRes("paper", result.getDOC_CNODE_ID());
            // A resource id of 0 means the board has no channel icon, so the image is hidden
            // rather than left showing a recycled row's icon.
            if (fromResId != 0) {
                viewHolder.riv_from.setVisibility(View.VISIBLE);
                viewHolder.riv_from.setImageResource(fromResId);
            } else {
                viewHolder.riv_from.setVisibility(View.GONE);
            }
        }

        // A new listener replaces the recycled row's old one on each bind. It reads
        // items.get(position) at click time, so it uses whatever the list holds at that position
        // then.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int iInfoId = 0;//信息id
                int iCateId = 0;//分类
                int iSortId = 0;

                // Each id is parsed on its own, so a null or non-numeric value (Integer.valueOf
                // throws NumberFormatException for both) leaves only that id at 0. Example: "abc"
                // gives 0 while the others still parse.
                try {
                    iInfoId = Integer.valueOf(items.get(position).getDOC_ID());
                } catch (NumberFormatException nfe) {
                    // keep 0 when not numeric
                }

                try {
                    iCateId = Integer.valueOf(items.get(position).getDOC_DIR_IDS());
                } catch (NumberFormatException nfe) {
                    // keep 0 when not numeric
                }

                try {
                    iSortId = Integer.valueOf(items.get(position).getRESERVE_NUM_FIELD1());
                } catch (NumberFormatException nfe) {
                    // keep 0 when not numeric
                }

                // The sort id goes as a string, while the info and category ids go as ints.
                ActivitySkipUtils.paperCardDetailSkip(context, "" + iSortId, iInfoId, iCateId, false);
                // The event is recorded after navigation starts, with the parsed info id as a
                // string, so it is "0" when parsing failed.
                HwaManager.get().performEvent(2047475883, 2047149582, iInfoId + "");
            }
        });

        return view;
    }

    /**
     * Caches a row's child views so rebinding a recycled row needs no view lookups.
     */
    static class ViewHolder {
        TextView tvw_title;
        TextView tvw_content;
        TextView tvwTime;
        ImageView riv_from;
        TextView tvw_board_name;
        TextView tvw_tip_name;
        private View subLineLayout;
        private View subLine;
        private View subLineNight;
    }

    /**
     * Only sets the field; rows already on screen keep their old highlighting until getView runs
     * for them again.
     */
    public void setSearch(String sSearchContext) {
        this.sSearchContext = sSearchContext;
    }

    /**
     * 设置主题
     */
    private void setTheme(View view, ViewHolder vh, PaperSearchResultBean result) {
        // Night styling applies whenever ModeInfo.isDay() is false. Each branch sets the
        // background, text styles and divider, so switching modes fully restyles a recycled row.
        if (!ModeInfo.isDay()) {
            view.setBackgroundResource(2046952510);
            // When isBrowser returns true for this document id, title and summary get one flat
            // colour; otherwise they get their normal text appearances.
            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(result.getDOC_ID(), 3)) {
                vh.tvw_title.setTextColor(context.getResources().getColor(2047344801));
                vh.tvw_content.setTextColor(context.getResources().getColor(2047344801));
            } else {
                vh.tvw_title.setTextAppearance(context, 2047279199);
                vh.tvw_content.setTextAppearance(context, 2047279206);
            }

            // Metadata labels take the same appearance as the night summary, whatever the read
            // state.
            vh.tvw_board_name.setTextAppearance(context, 2047279206);
            vh.tvw_tip_name.setTextAppearance(context, 2047279206);
            vh.tvwTime.setTextAppearance(context, 2047279206);
            // Only one of the two divider views is visible at a time: the night one here, the day
            // one in the other branch.
            vh.subLine.setVisibility(View.GONE);
            vh.subLineNight.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundResource(2046952463);

            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(result.getDOC_ID(), 3)) {
                vh.tvw_title.setTextColor(context.getResources().getColor(2047344862));
                vh.tvw_content.setTextColor(context.getResources().getColor(2047344862));
            } else {
                vh.tvw_title.setTextAppearance(context, 2047279198);
                vh.tvw_content.setTextAppearance(context, 2047279202);
            }

            vh.tvw_board_name.setTextAppearance(context, 2047279202);
            vh.tvw_tip_name.setTextAppearance(context, 2047279202);
            vh.tvwTime.setTextAppearance(context, 2047279202);
            vh.subLine.setVisibility(View.VISIBLE);
            vh.subLineNight.setVisibility(View.GONE);
        }
    }

}
