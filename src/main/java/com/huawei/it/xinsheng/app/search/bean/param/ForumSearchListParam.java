/*
 * Holds the values of one forum search list request, set through setters and read back through
 * getters with no checks or conversion. Every field is a String except page, so unset text fields
 * read as null.
 */
package com.huawei.it.xinsheng.app.search.bean.param;

public class ForumSearchListParam  {

    private String sSearchType;
    private String sSearchContent;
    /**
     * An int, so it reads 0 until setPage is called, and any value, negative included, is stored
     * unchanged.
     */
    private int page;
    private String forumId;
    private String istopic;
    private String order;
    private String cTime;

    public void setsSearchType(String sSearchType) {
        this.sSearchType = sSearchType;
    }

    public void setsSearchContent(String sSearchContent) {
        this.sSearchContent = sSearchContent;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public void setIstopic(String istopic) {
        this.istopic = istopic;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getsSearchType() {
        return sSearchType;
    }

    public String getsSearchContent() {
        return sSearchContent;
    }

    public int getPage() {
        return page;
    }

    public String getForumId() {
        return forumId;
    }

    public String getIstopic() {
        return istopic;
    }

    public String getOrder() {
        return order;
    }

    public String getcTime() {
        return cTime;
    }
}
