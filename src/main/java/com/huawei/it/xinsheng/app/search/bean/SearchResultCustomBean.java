/*
 * Holds one custom search result: a title, a title link, an isScript flag kept as a String, and
 * content text.
 */
package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class SearchResultCustomBean extends BaseBean {
    /**
     * These fields are public, so code that reads or writes them directly skips the VOUtil.get
     * call that each accessor applies.
     */
    public String title;
    public String titleLink;
    public String isScript;
    public String content;

    public String getTitle() {
        return VOUtil.get(title);
    }

    public void setTitle(String title) {
        this.title = VOUtil.get(title);
    }

    public String getTitleLink() {
        return VOUtil.get(titleLink);
    }

    public void setTitleLink(String titleLink) {
        this.titleLink = VOUtil.get(titleLink);
    }

    public String getIsScript() {
        return VOUtil.get(isScript);
    }

    public void setIsScript(String isScript) {
        this.isScript = VOUtil.get(isScript);
    }

    public String getContent() {
        return VOUtil.get(content);
    }

    public void setContent(String content) {
        this.content = VOUtil.get(content);
    }
}
