package com.huawei.it.xinsheng.lib.publics.widget.popupwindow;

import z.td.component.bean.base.BaseBean;

/**
 * A tab or theme: its id and the name shown for it.
 */
public class BaseThemeResult extends BaseBean {
    private static final long serialVersionUID = 1L;

    public String themeId;
    public String themeName;
}
