/*
 * Holds one search hit as a set of string fields, each starting as an empty string except hide and
 * sync_type, which start as "-1". Every setter stores its argument after passing it through
 * VOUtil.get, and every getter passes the stored value through VOUtil.get again on the way out.
 * isCircleCard is the only derived value and is read straight from sync_type.
 */
package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

public class SearchResult {
    private String title = "";
    private String summary = "";
    private String tid = "";
    private String fid = "";

    private String maskId = "";
    private String maskName = "";

    private String uid = "";
    private String cTime = "";
    private String viewCount = "";
    private String replyCount = "";
    private String sign = "";
    private String tclassId = "";
    private String tclassName = "";

    private String boardName = "";

    /**
     * Starts at "-1", so getHide returns that value for a result whose hide was never set.
     */
    private String hide = "-1";

    private String sync_type = "-1";
    /**
     * True only when sync_type is exactly "2". The default "-1", or any other value, gives false.
     */
    public boolean isCircleCard(){
        return "2".equals(sync_type);

    }
    public String getTitle() {
        // The field was already passed through VOUtil.get in setTitle, so this getter and the
        // other getters apply it a second time on read.
        return VOUtil.get(title);
    }

    public void setTitle(String title) {
        this.title = VOUtil.get(title);
    }

    public String getSummary() {
        return VOUtil.get(summary);
    }

    public void setSummary(String summary) {
        this.summary = VOUtil.get(summary);
    }


    public String getTid() {
        return VOUtil.get(tid);
    }

    public void setTid(String tid) {
        this.tid = VOUtil.get(tid);
    }

    public String getFid() {
        return VOUtil.get(fid);
    }

    public void setFid(String fid) {
        this.fid = VOUtil.get(fid);
    }

    public String getMaskId() {
        return VOUtil.get(maskId);
    }

    public void setMaskId(String maskId) {
        this.maskId = VOUtil.get(maskId);
    }

    public String getMaskName() {
        return VOUtil.get(maskName);
    }

    public void setMaskName(String maskName) {
        this.maskName = VOUtil.get(maskName);
    }

    public String getUid() {
        return VOUtil.get(uid);
    }

    public void setUid(String uid) {
        this.uid = VOUtil.get(uid);
    }

    public String getcTime() {
        return VOUtil.get(cTime);
    }

    public void setcTime(String cTime) {
        this.cTime = VOUtil.get(cTime);
    }

    public String getViewCount() {
        return VOUtil.get(viewCount);
    }

    public void setViewCount(String viewCount) {
        this.viewCount = VOUtil.get(viewCount);
    }

    public String getReplyCount() {
        return VOUtil.get(replyCount);
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = VOUtil.get(replyCount);
    }

    public String getSign() {
        return VOUtil.get(sign);
    }

    public void setSign(String sign) {
        this.sign = VOUtil.get(sign);
    }

    public String getTclassId() {
        return VOUtil.get(tclassId);
    }

    public void setTclassId(String tclassId) {
        this.tclassId = VOUtil.get(tclassId);
    }

    public String getTclassName() {
        return VOUtil.get(tclassName);
    }

    public void setTclassName(String tclassName) {
        this.tclassName = VOUtil.get(tclassName);
    }

    public String getBoardName() {
        return VOUtil.get(boardName);
    }

    public void setBoardName(String boardName) {
        this.boardName = VOUtil.get(boardName);
    }


    public String getHide() {
        return VOUtil.get(hide);
    }

    public void setHide(String hide) {
        this.hide = VOUtil.get(hide);
    }

    public String getSync_type() {
        return VOUtil.get(sync_type);
    }

    /**
     * Stores the value that isCircleCard compares against "2".
     */
    public void setSync_type(String sync_type) {
        this.sync_type = VOUtil.get(sync_type);
    }

}
