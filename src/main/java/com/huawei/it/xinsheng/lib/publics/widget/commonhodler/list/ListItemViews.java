/*
 * Holds the views every thread row layout shares and fills them from an IListItemBaseable. Each
 * holder builds one in initView from its inflated root, calls bind on each refresh and calls
 * bindBadge only while its image is shown; show hides with GONE, so a hidden view takes no space.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;

import java.util.List;

import z.td.component.manager.image.engine.ImageEngine;

/**
 * The views that the thread rows share (title, summary, author line, infos line, image badge) and
 * how an item fills them.
 */
class ListItemViews {
    private final View root;
    private final TextView title;
    private final TextView desc;
    private final ImageView face;
    private final TextView author;
    private final TextView time;
    private final TextView info;
    private final SimpleInfoHodler simpleInfo;
    private final View badge;
    private final ImageView badgeIcon;
    private final TextView badgeText;

    ListItemViews(Context context, View root) {
        this.root = root;
        title = (TextView) root.findViewById(R.id.list_item_title);
        desc = (TextView) root.findViewById(R.id.list_item_desc);
        face = (ImageView) root.findViewById(R.id.list_item_face);
        author = (TextView) root.findViewById(R.id.list_item_author);
        time = (TextView) root.findViewById(R.id.list_item_time);
        info = (TextView) root.findViewById(R.id.list_item_info);
        badge = root.findViewById(R.id.list_item_badge);
        badgeIcon = (ImageView) root.findViewById(R.id.list_item_badge_icon);
        badgeText = (TextView) root.findViewById(R.id.list_item_badge_text);
        // The infos line is its own holder, placed into its container once here and refilled by
        // bind.
        simpleInfo = new SimpleInfoHodler(context);
        simpleInfo.addSelf2View((ViewGroup) root.findViewById(R.id.list_item_simple_info));
    }

    void bind(Context context, IListItemBaseable item) {
        item.zsetRootViewStyle(context, item, root);
        show(title, item.zsetTitleStr(context, title));
        show(desc, item.zsetDescStr(context, desc));
        String faceUrl = item.zgetFaceurl();
        // The avatar shows only when the item asks for it and has a URL; its visibility is set
        // before zsetAuthorName, which gets the same ImageView and so has the last word on it.
        boolean showFace = item.isShowFaceIcon() && !TextUtils.isEmpty(faceUrl);
        show(face, showFace);
        if (showFace) {
            ImageEngine.get().displayImage(context, face, faceUrl);
        }
        show(author, item.zsetAuthorName(context, author, face));
        String t = item.zgetTime();
        time.setText(t);
        show(time, !TextUtils.isEmpty(t));
        // The info line needs both a true return and some text left in the view, so an item that
        // returns true but sets empty text still hides it.
        show(info, item.zgetInfo(context, info) && !TextUtils.isEmpty(info.getText()));
        List<SimpleInfoHodler.SimpleInfobean> infos = item.getSimpleInfoDatas();
        simpleInfo.setData(infos);
        show(simpleInfo.getRootView(), null != infos && !infos.isEmpty());
    }

    /** The badge over the row's image. */
    void bindBadge(Context context, IListItemBaseable item) {
        // Rows are reused, so the icon and text are cleared first; an item that fills only one of
        // them leaves the other empty instead of showing the last row's.
        badgeIcon.setImageDrawable(null);
        badgeText.setText("");
        show(badge, item.zgetImgBottomRightRes(context, badgeIcon, badgeText));
    }

    static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
