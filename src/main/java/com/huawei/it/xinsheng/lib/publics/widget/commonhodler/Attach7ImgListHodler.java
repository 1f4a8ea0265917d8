/*
 * Builds one horizontal row of seven square grey slots when the view is created, then on each
 * refresh shows as many slots as the bound item has attached images, capped at seven. The row is
 * hidden when there are none. refreshView only toggles the visibility of the views made in
 * initView, so the slots keep their grey placeholder.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ImageBean;

import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * A row of up to seven slots for an item's attached images; hidden when the item has none.
 */
public class Attach7ImgListHodler extends BaseHolder<IAttachListable> {
    /**
     * MAX bounds both the slots built and the images counted, so changing it changes both loops
     * together.
     */
    private static final int MAX = 7;
    private static final int SLOT_DP = 40;
    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    private LinearLayout slots;

    public Attach7ImgListHodler(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        slots = new LinearLayout(mContext);
        slots.setOrientation(LinearLayout.HORIZONTAL);
        // Slot side in pixels, converted once from 40dp and shared by every slot; each slot also
        // gets a 4dp right and 6dp top margin.
        int size = ResourceUtil.dip2px(SLOT_DP);
        for (int i = 0; i < MAX; i++) {
            ImageView slot = new ImageView(mContext);
            slot.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = ResourceUtil.dip2px(4);
            params.topMargin = ResourceUtil.dip2px(6);
            slots.addView(slot, params);
        }
        return slots;
    }

    @Override
    protected void refreshView() {
        List<ImageBean> images = getData().zgetAttachImageList();
        // A null list counts as zero. E.g. 10 images give 7, so all slots show; 3 images give 3,
        // so slots 0 to 2 show and 3 to 6 are gone.
        int count = null == images ? 0 : Math.min(MAX, images.size());
        slots.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < MAX; i++) {
            // Every slot is set on each refresh, so a refresh after one with more images hides the
            // extra slots.
            slots.getChildAt(i).setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }
}
