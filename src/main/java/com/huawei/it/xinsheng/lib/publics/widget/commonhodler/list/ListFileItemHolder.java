package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.ResourceUtil;

/**
 * A file row: the file's icon, name, infos, download count, an "under review" mark for status
 * "0", and on the right the download state (to download, downloading, downloaded, failed) with
 * its progress text.
 */
public class ListFileItemHolder extends BaseHolder<ListFileItemHolder.IListFileItemable> {

    /** The item of this row. */
    public interface IListFileItemable {
        /** The download state into iv, with any text for it into progress. */
        boolean zsetDownloadImg(Context context, IListFileItemable item, ImageView iv, TextView progress);

        String zgetFileImg();

        boolean zsetFileName(Context context, TextView tv);

        String zgetFileInfo();

        /** The number of downloads. */
        String zgetFileCount();

        /** "0" while the file is under review. */
        String zgetFileStatus();
    }

    private ImageView fileImg;
    private TextView name;
    private TextView info;
    private TextView count;
    private TextView status;
    private ImageView download;
    private TextView progress;
    private float progressTextSize;

    public ListFileItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View root = inflate(R.layout.list_file_item);
        fileImg = (ImageView) root.findViewById(R.id.list_file_img);
        name = (TextView) root.findViewById(R.id.list_file_name);
        info = (TextView) root.findViewById(R.id.list_file_info);
        count = (TextView) root.findViewById(R.id.list_file_count);
        status = (TextView) root.findViewById(R.id.list_file_status);
        download = (ImageView) root.findViewById(R.id.list_file_download);
        progress = (TextView) root.findViewById(R.id.list_file_progress);
        progressTextSize = progress.getTextSize();
        return root;
    }

    @Override
    protected void refreshView() {
        IListFileItemable item = getData();
        ImageEngine.get().displayImage(mContext, fileImg, item.zgetFileImg());
        name.setVisibility(item.zsetFileName(mContext, name) ? View.VISIBLE : View.GONE);
        info.setText(item.zgetFileInfo());
        count.setText(ResourceUtil.getString(R.string.list_file_count, item.zgetFileCount()));
        status.setVisibility("0".equals(item.zgetFileStatus()) ? View.VISIBLE : View.GONE);
        // A reused row starts from no progress text; the item sets it for the states that have one.
        progress.setText("");
        progress.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize);
        item.zsetDownloadImg(mContext, item, download, progress);
    }
}
