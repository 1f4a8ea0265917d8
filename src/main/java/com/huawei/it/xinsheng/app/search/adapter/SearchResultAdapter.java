/*
 * Binds video search results to list rows. getView reuses or inflates a row, applies day or night
 * styling, loads the thumbnail, sets the title with the query highlighted, and shows the item's
 * getLongTime text when present. It also fills a board, author and relative time line. The query
 * comes from setSearch and is read on every bind. A click opens the video player for the item's
 * infoId and reports an event through HwaManager with that id.
 */
package com.huawei.it.xinsheng.app.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;

import java.util.ArrayList;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * The constructor assigns the caller's list directly. This adapter only reads it and never
     * adds or removes items.
     */
    private ArrayList<VideoItemObj> resultList = new ArrayList<VideoItemObj>();
    /**
     * Query text for title highlighting; it stays null until setSearch is called.
     */
    private String sSearchContext;

    public SearchResultAdapter(LayoutInflater inflater, ArrayList<VideoItemObj> resultList, Context context) {
        super();
        this.inflater = inflater;
        this.resultList = resultList;
        this.context = context;

    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int index) {
        return resultList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * Styling runs before the size check below and reads the item at position in setTheme. The
     * click listener is set whether or not content was bound.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int index = position;
        Viewholder viewholder;
        if (convertView == null) {
            viewholder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_search_video, null);
            viewholder.ivw_image = (ImageView) convertView.findViewById(R.id.ivw_image);
            viewholder.tvw_title = (TextView) convertView.findViewById(R.id.tvw_title);
            viewholder.lly_image_info = (LinearLayout) convertView.findViewById(R.id.lly_image_info);
            viewholder.tv_image_info = (TextView) convertView.findViewById(R.id.tv_image_info);
            viewholder.iv_image_info = (ImageView) convertView.findViewById(R.id.iv_image_info);
            viewholder.riv_from = (ImageView) convertView.findViewById(R.id.riv_from);
            viewholder.tvw_board_name = (TextView) convertView.findViewById(R.id.tvw_board_name);
            viewholder.tvw_tip_name = (TextView) convertView.findViewById(R.id.tvw_tip_name);
            viewholder.tvwTime = (TextView) convertView.findViewById(R.id.tvw_time);
            viewholder.subLineLayout = convertView.findViewById(R.id.item);
            viewholder.subLine = convertView.findViewById(R.id.ll_list_line);
            viewholder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        setTheme(position, convertView, viewholder);
        // When the list is empty, content binding is skipped. The row is still styled and still
        // gets a listener.
        if (resultList != null && resultList.size() > 0) {
            VideoItemObj result = resultList.get(position);

            String uri = result.getSmallImgId();
            // Loads the thumbnail from the item's small image URI, passing ic_news_default for
            // both fallback resource arguments.
            ImageEngine.get().displayImage(context, viewholder.ivw_image, uri, R.drawable.ic_news_default, R.drawable.ic_news_default);
            // Only one flag slot is used here: the private icon when getIsOpen returns "1", 0
            // otherwise.
            CharSequence str_title = XsViewUtil.appenXsTitleFlagIcon(context, result.getTitle(), viewholder.tvw_title,
                    new int[]{result.getIsOpen().equals("1") ? R.drawable.ic_xs_title_private : 0});

            SpannableString sps_title = new SpannableString(str_title);
            CommonUtil.heightLight(sSearchContext, str_title, sps_title, Color.parseColor("#fa8c00"));
            viewholder.tvw_title.setText(sps_title);

            // The image info text shows only when getLongTime is non-empty. It is hidden otherwise
            // so a recycled row does not keep an old value.
            if (!TextUtils.isEmpty(result.getLongTime())) {
                viewholder.tv_image_info.setVisibility(View.VISIBLE);
                viewholder.tv_image_info.setText(result.getLongTime());
            } else {
                viewholder.tv_image_info.setVisibility(View.GONE);

            }
            //来源
            String str_tvw_tip_name = result.getNickName();
            String boardName = result.getCategoryName();
            // The date pattern includes seconds, unlike the forum rows. The issue date is turned
            // into relative time text by TimeUtils.
            String time = TimeUtils.getDistanceTime(context, result.getIssueDate(), "yyyy-MM-dd HH:mm:ss");
            // Uses the same rule as the forum rows: all three meta views hide only when board,
            // author and time are all empty, and a non-empty author or time gets a " • " prefix.
            // Here the author name is plain text without highlighting.
            if (TextUtils.isEmpty(boardName) && TextUtils.isEmpty(str_tvw_tip_name) && TextUtils.isEmpty(time)) {
                viewholder.tvw_board_name.setVisibility(View.GONE);
                viewholder.tvw_tip_name.setVisibility(View.GONE);
                viewholder.tvwTime.setVisibility(View.GONE);
            } else {
                viewholder.tvw_board_name.setVisibility(View.VISIBLE);
                viewholder.tvw_tip_name.setVisibility(View.VISIBLE);
                viewholder.tvwTime.setVisibility(View.VISIBLE);
                viewholder.tvw_board_name.setText(TextUtils.isEmpty(boardName) ? "" : boardName);
                viewholder.tvw_tip_name.setText(TextUtils.isEmpty(str_tvw_tip_name) ? "" : " • " + str_tvw_tip_name);
                viewholder.tvwTime.setText(TextUtils.isEmpty(time) ? "" : " • " + time);
            }

            // The icon is looked up with the fixed key "video", so every row shows the same source
            // icon or none.
            final int icon = XsViewUtil.getBoardFromIconRes("video", "");
            if (icon != 0) {
                viewholder.riv_from.setVisibility(View.VISIBLE);
                viewholder.riv_from.setImageResource(icon);
            } else {
                viewholder.riv_from.setVisibility(View.GONE);
            }
        }

        // The click reads the item at the index captured during this bind. It opens the player
        // with its infoId and reports an event with the same id.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivitySkipUtils.videoPlayVodSkip(context, resultList.get(index).getInfoId());
                HwaManager.get().performEvent(2047475867,
                        2047149582, resultList.get(index).getInfoId());
            }
        });

        return convertView;
    }

    /**
     * Only rows bound after this call use the new query for highlighting.
     */
    public void setSearch(String sSearchContext) {
        this.sSearchContext = sSearchContext;
    }

    /**
     * Child views of one row, cached in the row's tag.
     */
    static class Viewholder {
        ImageView ivw_image;
        TextView tvw_title;
        LinearLayout lly_image_info;
        TextView tv_image_info;
        ImageView iv_image_info;

        private TextView tvw_board_name;
        private TextView tvw_tip_name;
        private TextView tvwTime;

        private View subLineLayout;
        private View subLine;
        private View subLineNight;
        private ImageView riv_from;
    }

    /**
     * Follows the same day and night scheme as the forum rows, with two differences: isBrowser is
     * called with type 4, and only the title gets the clicked colour. The image info text gets a
     * per-mode colour from ResourceUtil. Exactly one divider view stays visible.
     */
    private void setTheme(final int position, View view, Viewholder viewholder) {

        if (!ModeInfo.isDay()) {
            view.setBackgroundResource(R.drawable.bbs_click_night_selector);
            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(resultList.get(position).getInfoId(), 4)) {
                viewholder.tvw_title.setTextColor(context.getResources().getColor(R.color.color_night_click));
            } else {
                viewholder.tvw_title.setTextAppearance(context, R.style.text_style_night_c_d_17);
            }

            viewholder.tv_image_info.setTextColor(ResourceUtil.getColor(R.drawable.color_c_9));
            viewholder.tvw_board_name.setTextAppearance(context, R.style.text_style_night_c_b_13);
            viewholder.tvw_tip_name.setTextAppearance(context, R.style.text_style_night_c_b_13);
            viewholder.tvwTime.setTextAppearance(context, R.style.text_style_night_c_b_13);

            viewholder.subLine.setVisibility(View.GONE);
            viewholder.subLineNight.setVisibility(View.VISIBLE);

        } else {
            view.setBackgroundResource(R.drawable.bbs_click_selector);
            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(resultList.get(position).getInfoId(), 4)) {
                viewholder.tvw_title.setTextColor(context.getResources().getColor(R.color.color_click));
            } else {
                viewholder.tvw_title.setTextAppearance(context, R.style.text_style_day_c_3_17);
            }

            viewholder.tv_image_info.setTextColor(ResourceUtil.getColor(R.drawable.color_tips));
            viewholder.tvw_board_name.setTextAppearance(context, R.style.text_style_day_c_9_13);
            viewholder.tvw_tip_name.setTextAppearance(context, R.style.text_style_day_c_9_13);
            viewholder.tvwTime.setTextAppearance(context, R.style.text_style_day_c_9_13);

            viewholder.subLine.setVisibility(View.VISIBLE);
            viewholder.subLineNight.setVisibility(View.GONE);
        }
    }

}
