/*
 * Draws a thread row with pictures on top of the shared row views: the item's show type picks one
 * big image (3) or three images (4), taken in order from its URL list, and an attachment holder
 * passed in and placed into the row's attach box shows the item's attached images. ListItemViews
 * fills the shared views, and any other show type hides both image areas.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/**
 * A thread row with pictures: one big image (show type 3) or three images (show type 4) under the
 * title, then the summary, the attached images, the author line and the infos line.
 */
public class ListItemHolder2 extends BaseHolder<ListItemHolder2.IListItemable2> {

    /** The item of this row. */
    public interface IListItemable2 extends IListItemBaseable, IAttachListable {
        /** The row's image URLs, in order. */
        String[] zgetImageUrlList();
    }

    private final Attach7ImgListHodler attach;
    private ListItemViews views;
    private View bigBox;
    private ImageView big;
    private View three;
    private ImageView[] threeImages;
    private ViewGroup attachBox;

    /**
     * attachBox is already found here because initView runs inside super(context), which
     * ListHolder's constructor relies on as well; for the same reason these fields have no
     * initializers, since Java runs those after super and would wipe what initView set.
     */
    public ListItemHolder2(Context context, Attach7ImgListHodler attach) {
        super(context);
        this.attach = attach;
        attach.addSelf2View(attachBox);
    }

    @Override
    protected View initView() {
        View root = inflate(R.layout.list_item_2);
        views = new ListItemViews(mContext, root);
        bigBox = root.findViewById(R.id.list_item_big_box);
        big = (ImageView) root.findViewById(R.id.list_item_big);
        three = root.findViewById(R.id.list_item_three);
        threeImages = new ImageView[] {(ImageView) root.findViewById(R.id.list_item_three_1),
                (ImageView) root.findViewById(R.id.list_item_three_2), (ImageView) root.findViewById(R.id.list_item_three_3)};
        attachBox = (ViewGroup) root.findViewById(R.id.list_item_attach);
        return root;
    }

    @Override
    protected void refreshView() {
        IListItemable2 item = getData();
        views.bind(mContext, item);
        String[] urls = item.zgetImageUrlList();
        int showType = item.zgetShowType();
        ListItemViews.show(bigBox, showType == 3);
        ListItemViews.show(three, showType == 4);
        if (showType == 3) {
            ImageEngine.get().displayImage(mContext, big, url(urls, 0));
            views.bindBadge(mContext, item);
        } else if (showType == 4) {
            for (int i = 0; i < threeImages.length; i++) {
                ImageEngine.get().displayImage(mContext, threeImages[i], url(urls, i));
            }
        }
        attach.setData(item);
    }

    /**
     * Gives null when there is no list or it is too short, e.g. two URLs with i = 2 give null for
     * the third image.
     */
    private static String url(String[] urls, int i) {
        return null != urls && i < urls.length ? urls[i] : null;
    }
}
