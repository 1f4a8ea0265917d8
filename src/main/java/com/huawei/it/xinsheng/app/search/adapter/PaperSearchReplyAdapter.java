/*
 * Turns paper search results into list rows like PaperSearchAdapter, but fills them from other
 * bean fields. The title and content come from getTitle and getContent, the tip label from the
 * user name, and the time from publishDate parsed with the pattern "yyyy-MM-dd HH:mm". getView
 * reuses rows through a ViewHolder tag, restyles them with setTheme, then sets highlighted text,
 * metadata, the channel icon and a click listener. The highlight term is whatever setSearch last
 * stored. A click passes the bean's own sort, info and category ids without parsing any strings.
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

@Deprecated
public class PaperSearchReplyAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PaperSearchResultBean> datas = new ArrayList<PaperSearchResultBean>();
    private String sSearchContext;
    private String userId = "";
    private String dis_mode;

    public PaperSearchReplyAdapter(Context context, ArrayList<PaperSearchResultBean> datas, String userId) {
        this.context = context;
        // The caller's list is kept itself, not copied, so getCount and getView always follow its
        // current contents.
        this.datas = datas;
        this.userId = userId;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the bean's hashCode, not from the row position.
        return datas.get(position).hashCode();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaperSearchResultBean result = datas.get(position);
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is supplied; afterwards its holder is
        // recovered from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.paper_search_item_layout, null);
            viewHolder.tvwTitle = (TextView) convertView.findViewById(R.id.paper_search_title);
            viewHolder.tvwContent = (TextView) convertView.findViewById(R.id.paper_search_content);
            viewHolder.rivFrom = (ImageView) convertView.findViewById(R.id.riv_from);
            viewHolder.tvwBoardName = (TextView) convertView.findViewById(R.id.tvw_board_name);
            viewHolder.tvwTipName = (TextView) convertView.findViewById(R.id.tvw_tip_name);
            viewHolder.tvwTime = (TextView) convertView.findViewById(R.id.tvw_time);
            viewHolder.subLineLayout = convertView.findViewById(R.id.sub_line_layout);
            viewHolder.subLine = convertView.findViewById(R.id.sub_line);
            viewHolder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep old visibility, so the divider is set in both branches and hidden
        // only on the last row.
        if (position == getCount() - 1) {
            viewHolder.subLineLayout.setVisibility(View.GONE);
        } else {
            viewHolder.subLineLayout.setVisibility(View.VISIBLE);
        }
        // Applied on every bind so a recycled row drops the previous document's mode and
        // read-state styling.
        setTheme(convertView, viewHolder, result);
        if (datas != null && datas.size() > 0) {
            // Only when isOpen is "1" does the array name an icon resource; otherwise it holds 0.
            // The result is wrapped in a SpannableString so highlight spans can be added.
            CharSequence str_title = XsViewUtil.appenXsTitleFlagIcon(context, result.getTitle(), viewHolder.tvwTitle, new int[]{(result.isOpen.equals("1")) ? 2046952363 : 0});
            SpannableString sps_title = new SpannableString(str_title);
            CommonUtil.heightLight(sSearchContext, str_title, sps_title, Color.parseColor("#fa8c00"));
            viewHolder.tvwTitle.setText(sps_title);

            // The content is highlighted against the same term and in the same colour as the
            // title.
            SpannableString sps_content = new SpannableString(result.getContent());
            CommonUtil.heightLight(sSearchContext, result.getContent(), sps_content, Color.parseColor("#fa8c00"));
            viewHolder.tvwContent.setText(sps_content);

            String str_tvw_tip_name = result.getUserName();
            String boardName = result.getDOC_CNODE_NAME();
            // Unlike the other adapter, the pattern has no seconds, so publishDate is parsed as
            // "yyyy-MM-dd HH:mm".
            String time = TimeUtils.getDistanceTime(context, result.getPublishDate(), "yyyy-MM-dd HH:mm");
            // All three labels hide together only when all are empty. Otherwise every label is
            // shown, and empty ones get "" instead of a " • " prefix.
            if (TextUtils.isEmpty(boardName) && TextUtils.isEmpty(str_tvw_tip_name) && TextUtils.isEmpty(time)) {
                viewHolder.tvwBoardName.setVisibility(View.GONE);
                viewHolder.tvwTipName.setVisibility(View.GONE);
                viewHolder.tvwTime.setVisibility(View.GONE);
            } else {
                viewHolder.tvwBoardName.setVisibility(View.VISIBLE);
                viewHolder.tvwTipName.setVisibility(View.VISIBLE);
                viewHolder.tvwTime.setVisibility(View.VISIBLE);
                viewHolder.tvwBoardName.setText(TextUtils.isEmpty(boardName) ? "" : boardName);
                viewHolder.tvwTipName.setText(TextUtils.isEmpty(str_tvw_tip_name) ? "" : (" • " + str_tvw_tip_name));
                viewHolder.tvwTime.setText(TextUtils.isEmpty(time) ? "" : (" • " + time));
            }
            //get from icon, 加载频道标识
            int fromResId = XsViewUtil.getBoardFromIconRes("paper", result.getDOC_CNODE_ID());
            // An icon lookup of 0 hides the image so a recycled row does not keep another board's
            // icon.
            if (fromResId != 0) {
                viewHolder.rivFrom.setVisibility(View.VISIBLE);
                viewHolder.rivFrom.setImageResource(fromResId);
            } else {
                viewHolder.rivFrom.setVisibility(View.GONE);
            }
        }
        // Each bind replaces the listener. The bean is read again at click time through
        // datas.get(position).
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The ids already come from the bean as values; the sort id is sent as a string
                // and the info and category ids as they are.
                ActivitySkipUtils.paperCardDetailSkip(context, datas.get(position).getSortId() + "", datas.get(position).getInfoId(), datas.get(position).getCateId(), false);
                // The event carries the same info id used for navigation, turned into a string.
                HwaManager.get().performEvent(2047475883, 2047149582, datas.get(position).getInfoId() + "");
            }
        });

        return convertView;
    }

    /**
     * Holds a row's child views so binding skips repeated lookups.
     */
    static class ViewHolder {
        TextView tvwTitle;
        TextView tvwContent;
        TextView tvwTime;
        ImageView rivFrom;
        TextView tvwBoardName;
        TextView tvwTipName;
        private View subLineLayout;
        private View subLine;
        private View subLineNight;
    }

    /**
     * Stores the highlight term; visible rows change only when getView runs for them again.
     */
    public void setSearch(String sSearchContext) {
        this.sSearchContext = sSearchContext;
    }


    /**
     * 设置主题
     */
    private void setTheme(View convertView, ViewHolder vh, PaperSearchResultBean result) {
        // Night styling applies when ModeInfo.isDay() is false. Both branches set the background,
        // text styles and divider, so a mode switch fully restyles a reused row.
        if (!ModeInfo.isDay()) {
            convertView.setBackgroundResource(2046952510);
            // A true result from isBrowser for this document id gives title and content one flat
            // colour instead of their usual appearances.
            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(result.getDOC_ID(), 3)) {
                vh.tvwTitle.setTextColor(context.getResources().getColor(2047344801));
                vh.tvwContent.setTextColor(context.getResources().getColor(2047344801));
            } else {
                vh.tvwTitle.setTextAppearance(context, 2047279199);
                vh.tvwContent.setTextAppearance(context, 2047279206);
            }
            // Metadata labels always use the same appearance as the night content text.
            vh.tvwBoardName.setTextAppearance(context, 2047279206);
            vh.tvwTipName.setTextAppearance(context, 2047279206);
            vh.tvwTime.setTextAppearance(context, 2047279206);
            // Only one divider view is visible at a time: the night one here, the day one below.
            vh.subLine.setVisibility(View.GONE);
            vh.subLineNight.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundResource(2046952463);

            if (SetTitleGrayUtils.getSetTitleGrayUtils().isBrowser(result.getDOC_ID(), 3)) {
                vh.tvwTitle.setTextColor(context.getResources().getColor(2047344862));
                vh.tvwContent.setTextColor(context.getResources().getColor(2047344862));
            } else {
                vh.tvwTitle.setTextAppearance(context, 2047279198);
                vh.tvwContent.setTextAppearance(context, 2047279202);
            }
            vh.tvwBoardName.setTextAppearance(context, 2047279202);
            vh.tvwTipName.setTextAppearance(context, 2047279202);
            vh.tvwTime.setTextAppearance(context, 2047279202);
            vh.subLine.setVisibility(View.VISIBLE);
            vh.subLineNight.setVisibility(View.GONE);
        }
    }
}
