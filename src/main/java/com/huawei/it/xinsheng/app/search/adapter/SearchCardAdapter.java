/*
 * Binds forum search results to list rows. Each getView call reuses or inflates a row and fills
 * the title, summary, author name, board and relative time. Matches of the current query are
 * marked in a highlight colour, and a type badge is chosen from the result's comma-separated sign
 * codes. Day or night styling is applied last. The query lives in a field set by setSearch and is
 * read on every bind. A click opens an answer card, circle card or ordinary card detail page
 * depending on the result, then reports an event through HwaManager with the result's tid.
 */
package com.huawei.it.xinsheng.app.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.SearchResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.manager.text.EmotionUtil;
import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import z.td.component.utils.TimeUtils;

public class SearchCardAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Starts as an empty list so getCount returns 0 when the constructor receives null. Otherwise
     * the caller's list object itself is used, with no copy made here.
     */
    private ArrayList<SearchResult> resultList = new ArrayList<SearchResult>();
    /**
     * Query text used for highlighting. It stays null until setSearch is called and is passed to
     * every heightLight call in getView.
     */
    private String sSearchContent;

    /**
     * The inflater builds the rows, and its context is also used for emoticon parsing. The context
     * argument is used for resources, time text and page navigation.
     */
    public SearchCardAdapter(LayoutInflater inflater, ArrayList<SearchResult> m_resultList, Context context) {
        this.context = context;
        this.inflater = inflater;
        if (m_resultList != null) {
            resultList = m_resultList;
        }

    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {

        return resultList.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final int index = position;
        ViewHolder holder;
        // ViewHolder caches the child views in the row's tag, so findViewById runs only when a row
        // is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_search, null);
            holder = new ViewHolder();
            holder.tvw_title = (TextView) view.findViewById(R.id.tvw_title);
            holder.tvw_content = (TextView) view.findViewById(R.id.tvw_content);
            holder.ivw_image = (ImageView) view.findViewById(R.id.ivw_image);
            holder.riv_from = (ImageView) view.findViewById(R.id.riv_from);
            holder.tvw_board_name = (TextView) view.findViewById(R.id.tvw_board_name);
            holder.tvw_tip_name = (TextView) view.findViewById(R.id.tvw_tip_name);
            holder.tvw_time = (TextView) view.findViewById(R.id.tvw_time);

            holder.subLineLayout = view.findViewById(R.id.item);
            holder.subLine = view.findViewById(R.id.ll_list_line);
            holder.subLineNight = view.findViewById(R.id.ll_list_line_night);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Builds the title with up to two flag icons. Slot one gets the private icon when getHide
        // returns "1", and slot two gets the circle tag when isCircleCard is true. Each slot is 0
        // otherwise.
        CharSequence mTitle = XsViewUtil.appenXsTitleFlagIcon(context, resultList.get(position).getTitle(), holder.tvw_title,
                new int[]{resultList.get(position).getHide().equals("1") ? R.drawable.ic_xs_title_private : 0,
                        resultList.get(position).isCircleCard() ? R.drawable.ic_circle_title_tag : 0});

        SpannableString sps_tvw_title = new SpannableString(mTitle);
        // The search text is matched against mTitle, the same text the SpannableString was built
        // from, so match positions line up with sps_tvw_title.
        CommonUtil.heightLight(sSearchContent, mTitle, sps_tvw_title, Color.parseColor("#fa8c00"));
        holder.tvw_title.setText(sps_tvw_title);
        // The summary first becomes a Spannable carrying emoticon spans. Highlighting is then
        // added onto that same object, so the content view gets both kinds of span.
        Spannable sps_tvw_content = EmotionUtil.handleFaceSpanable(inflater.getContext(), resultList.get(position).getSummary());
        CommonUtil.heightLight(sSearchContent, sps_tvw_content.toString(), sps_tvw_content, Color.parseColor("#fa8c00"));
        holder.tvw_content.setText(sps_tvw_content);

        String str_tvw_tip_name = resultList.get(position).getMaskName();

        // The author name is highlighted here, but it is only shown below when it is not empty.
        SpannableString sps_tvw_tip_name = new SpannableString(str_tvw_tip_name);
        CommonUtil.heightLight(sSearchContent, str_tvw_tip_name, sps_tvw_tip_name, Color.parseColor("#fa8c00"));

        String boardName = resultList.get(position).getBoardName();
        String time = TimeUtils.getDistanceTime(context, resultList.get(position).getcTime(), "yyyy-MM-dd HH:mm");
        // The meta line hides as a whole only when board, author and time are all empty. If any
        // one has text, all three views show and the empty ones get "". Example: board "News", no
        // author, time text T gives "News", "" and " • T".
        if (TextUtils.isEmpty(boardName) && TextUtils.isEmpty(sps_tvw_tip_name) && TextUtils.isEmpty(time)) {
            holder.tvw_board_name.setVisibility(View.GONE);
            holder.tvw_tip_name.setVisibility(View.GONE);
            holder.tvw_time.setVisibility(View.GONE);
        } else {
            holder.tvw_board_name.setVisibility(View.VISIBLE);
            holder.tvw_tip_name.setVisibility(View.VISIBLE);
            holder.tvw_time.setVisibility(View.VISIBLE);

            holder.tvw_board_name.setText(TextUtils.isEmpty(boardName) ? "" : boardName);
            // Author and time get a " • " prefix so the three views read as one separated line
            // after the board name.
            holder.tvw_tip_name.setText(TextUtils.isEmpty(str_tvw_tip_name) ? "" : new SpannableStringBuilder(" • ").append(sps_tvw_tip_name));
            holder.tvw_time.setText(TextUtils.isEmpty(time) ? "" : " • " + time);
        }
        // The icon is looked up with the fixed key "forum", so every row of this adapter shows the
        // same source icon or none.
        final int icon = XsViewUtil.getBoardFromIconRes("forum", "");
        if (icon != 0) {
            holder.riv_from.setVisibility(View.VISIBLE);
            holder.riv_from.setImageResource(icon);
        } else {
            holder.riv_from.setVisibility(View.GONE);
        }

        // Splits the sign codes on commas, so "2,89" becomes ["2", "89"]. This list drives both
        // the badge choice and which detail page a click opens.
        String sign = resultList.get(position).getSign();
        final String[] lstSign = sign.split(",");
        List<String> list = Arrays.asList(lstSign);
        mSetivwImageState(list, holder);

        // Hides the divider for the last item only.
        holder.subLineLayout.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        setTheme(position, view, holder);
        // A new listener is set on each bind, so a recycled row opens the result it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "89" code is checked first, so such a result opens the answer card page even
                // if it is also a circle card. Circle cards open the circle detail with just the
                // tid. All others open the normal card detail with tid, board, class name and fid.
                if (list.contains("89")) {
                    //跳转问答
                    ActivitySkipUtils.bbsAnswerCardDetailSkip(context,
                            resultList.get(index).getTid(),
                            resultList.get(index).getBoardName(),
                            resultList.get(index).getTclassName(),
                            resultList.get(index).getFid());
                } else if (resultList.get(position).isCircleCard()) {
                    //跳转圈子
                    ActivitySkipUtils.circleCardDetailSkip(context,
                            resultList.get(index).getTid());
                } else {
                    //根据类型跳转页面
                    ActivitySkipUtils.bbsCardDetailSkip(context,
                            resultList.get(index).getTid(),
                            resultList.get(index).getBoardName(),
                            resultList.get(index).getTclassName(),
                            resultList.get(index).getFid());
                }

                // Reports the click to HwaManager with the two fixed numeric ids and the result's
                // tid.
                HwaManager.get().performEvent(2047475865,
                        2047149582, resultList.get(index).getTid());
            }
        });
        return view;
    }

    /**
     * Changing the query affects only rows bound after this call; rows already on screen keep
     * their old highlighting until getView runs again.
     */
    public void setSearch(String sSearchContent) {
        this.sSearchContent = sSearchContent;
    }

    static class ViewHolder {
        private TextView tvw_title;
        private TextView tvw_content;
        private ImageView ivw_image;
        private ImageView riv_from;
        private TextView tvw_board_name;
        private TextView tvw_tip_name;
        private TextView tvw_time;

        private View subLineLayout;
        private View subLine;
        private View subLineNight;

    }

    /**
     * Sets the row's background, text styles and divider for night or day mode. When isBrowser
     * returns true for the tid with type 1, title and content get the clicked colour. Otherwise
     * they get their normal style again, which matters on recycled rows. Board, author and time
     * always get the secondary style, and exactly one of the two divider views is visible.
     */
    private void setTheme(final int position, View view, ViewHolder holder) {
        if (!ModeInfo.isDay()) {
            view.setBackgroundResource(R.drawable.bbs_click_night_selector);
            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(resultList.get(position).getTid(), 1)) {
                holder.tvw_title.setTextColor(context.getResources().getColor(R.color.color_night_click));
                holder.tvw_content.setTextColor(context.getResources().getColor(R.color.color_night_click));
            } else {
                holder.tvw_title.setTextAppearance(context, R.style.text_style_night_c_d_17);
                holder.tvw_content.setTextAppearance(context, R.style.text_style_night_c_b_13);
            }
            holder.tvw_board_name.setTextAppearance(context, R.style.text_style_night_c_b_13);
            holder.tvw_tip_name.setTextAppearance(context, R.style.text_style_night_c_b_13);
            holder.tvw_time.setTextAppearance(context, R.style.text_style_night_c_b_13);

            holder.subLine.setVisibility(View.GONE);
            holder.subLineNight.setVisibility(View.VISIBLE);

        } else {
            view.setBackgroundResource(R.drawable.bbs_click_selector);
            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(resultList.get(position).getTid(), 1)) {
                holder.tvw_title.setTextColor(context.getResources().getColor(R.color.color_click));
                holder.tvw_content.setTextColor(context.getResources().getColor(R.color.color_click));
            } else {
                holder.tvw_title.setTextAppearance(context, R.style.text_style_day_c_3_17);
                holder.tvw_content.setTextAppearance(context, R.style.text_style_day_c_9_13);
            }
            holder.tvw_board_name.setTextAppearance(context, R.style.text_style_day_c_9_13);
            holder.tvw_tip_name.setTextAppearance(context, R.style.text_style_day_c_9_13);
            holder.tvw_time.setTextAppearance(context, R.style.text_style_day_c_9_13);

            holder.subLine.setVisibility(View.VISIBLE);
            holder.subLineNight.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the codes in the fixed order 2, 5, 23, 89, 26 and shows the badge for the first one
     * present. For example, "23,2" shows the topic badge because "2" is checked first. With none
     * of these codes the badge is hidden.
     */
    private void mSetivwImageState(List<String> list, ViewHolder holder) {
        if (list.contains("2")) {
            holder.ivw_image.setImageResource(R.drawable.bbs_cell_topic);
            holder.ivw_image.setVisibility(View.VISIBLE);
        } else if (list.contains("5")) {
            holder.ivw_image.setImageResource(R.drawable.bbs_cell_poll);
            holder.ivw_image.setVisibility(View.VISIBLE);
        } else if (list.contains("23")) {
            holder.ivw_image.setImageResource(R.drawable.bbs_cell_digest);
            holder.ivw_image.setVisibility(View.VISIBLE);
        } else if (list.contains("89")) {
            holder.ivw_image.setImageResource(R.drawable.bbs_cell_question);
            holder.ivw_image.setVisibility(View.VISIBLE);
        } else if (list.contains("26")) {
            holder.ivw_image.setImageResource(R.drawable.bbs_cell_elite);
            holder.ivw_image.setVisibility(View.VISIBLE);
        } else {
            holder.ivw_image.setVisibility(View.GONE);
        }

    }
}
