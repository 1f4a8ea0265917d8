package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ImageBean;

import java.util.List;

/**
 * An item that can carry attached images (Attach7ImgListHodler shows them).
 */
public interface IAttachListable {

    /** The attached images; null or empty when there are none. */
    List<ImageBean> zgetAttachImageList();
}
