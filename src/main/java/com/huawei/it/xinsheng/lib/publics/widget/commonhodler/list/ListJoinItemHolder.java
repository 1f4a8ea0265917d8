package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.ResourceUtil;

/**
 * A row with a button on the right: a circle (join), a person (follow) or an album. A tap on the
 * button goes to the {@link IJoinClickListener}; the item draws the button's state.
 */
public class ListJoinItemHolder extends BaseHolder<ListJoinItemHolder.IListJoinItemable> {

    /** The item of this row. Each zset... fills its view and returns false to hide it. */
    public interface IListJoinItemable {
        String zgetJoinImg();

        /** True when the image is drawn with rounded corners. */
        boolean zIsRoundImg();

        boolean zsetJoinPhotoCount(Context context, TextView tv);

        boolean zsetJoinTitle(Context context, TextView tv);

        boolean zsetJoinSummary(Context context, TextView tv);

        boolean zsetJoinSummary2(Context context, TextView tv);

        /** The button's text and look; false hides the button. */
        boolean zsetJoinBtn(Context context, TextView tv);
    }

    /** The button of a row was tapped. */
    public interface IJoinClickListener {
        void onJoinClick(BaseHolder<IListJoinItemable> holder, View v, IListJoinItemable data);
    }

    private static final ViewOutlineProvider ROUNDED = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ResourceUtil.dip2px(6));
        }
    };

    private final IJoinClickListener listener;
    private ImageView img;
    private TextView photoCount;
    private TextView title;
    private TextView summary;
    private TextView summary2;
    private TextView btn;

    public ListJoinItemHolder(Context context, IJoinClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected View initView() {
        View root = inflate(R.layout.list_join_item);
        img = (ImageView) root.findViewById(R.id.list_join_img);
        img.setOutlineProvider(ROUNDED);
        photoCount = (TextView) root.findViewById(R.id.list_join_photo_count);
        title = (TextView) root.findViewById(R.id.list_join_title);
        summary = (TextView) root.findViewById(R.id.list_join_summary);
        summary2 = (TextView) root.findViewById(R.id.list_join_summary2);
        btn = (TextView) root.findViewById(R.id.list_join_btn);
        return root;
    }

    @Override
    protected void initListener() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener && null != getData()) {
                    listener.onJoinClick(ListJoinItemHolder.this, v, getData());
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        IListJoinItemable item = getData();
        ImageEngine.get().displayImage(mContext, img, item.zgetJoinImg());
        img.setClipToOutline(item.zIsRoundImg());
        show(photoCount, item.zsetJoinPhotoCount(mContext, photoCount));
        show(title, item.zsetJoinTitle(mContext, title));
        show(summary, item.zsetJoinSummary(mContext, summary));
        show(summary2, item.zsetJoinSummary2(mContext, summary2));
        show(btn, item.zsetJoinBtn(mContext, btn));
    }

    private static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
