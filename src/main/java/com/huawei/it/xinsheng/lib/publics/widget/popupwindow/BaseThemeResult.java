package com.huawei.it.xinsheng.lib.publics.widget.popupwindow;

import z.td.component.bean.base.BaseBean;

/**
 * A tab or theme: its id and the name shown for it. Read both through the public fields and
 * through the accessors.
 */
public class BaseThemeResult extends BaseBean {
    private static final long serialVersionUID = 1L;

    public String themeId;
    public String themeName;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
