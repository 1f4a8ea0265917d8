package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import java.io.Serializable;

/**
 * An image attached to a thread. The module only names the type (a result row has no attached
 * image list).
 */
public class ImageBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
