/*
 * Draws the default thread row: initView inflates the layout and hands the shared title, summary,
 * author and infos views to a ListItemViews, and refreshView lets the item fill those, then shows
 * the small image box only when the item has an image URL.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/**
 * The default thread row: title, summary, an optional small image on the right, the author line
 * and the infos line.
 */
public class ListItemExtHolder extends BaseHolder<ListItemExtHolder.IListItemExtable> {

    /** The item of this row. */
    public interface IListItemExtable extends IListItemBaseable {
    }

    private ListItemViews views;
    private View imageBox;
    private ImageView image;

    public ListItemExtHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View root = inflate(R.layout.list_item_ext);
        views = new ListItemViews(mContext, root);
        imageBox = root.findViewById(R.id.list_item_image_box);
        image = (ImageView) root.findViewById(R.id.list_item_image);
        return root;
    }

    @Override
    protected void refreshView() {
        IListItemExtable item = getData();
        views.bind(mContext, item);
        String url = item.zgetImgUrl();
        // A null or empty URL hides the whole box; the badge over the image is refilled only while
        // the box is shown, since a hidden box needs none.
        boolean hasImage = !TextUtils.isEmpty(url);
        ListItemViews.show(imageBox, hasImage);
        if (hasImage) {
            ImageEngine.get().displayImage(mContext, image, url);
            views.bindBadge(mContext, item);
        }
    }
}
