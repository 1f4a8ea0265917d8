/*
 * Holds one entry of a video list as plain string fields that callers fill one at a time through
 * setters; the id and the title are the fields that can be read back through getters.
 */
package com.huawei.it.xinsheng.lib.publics.video.bean;

/**
 * One video of a video list: its id, title, preview and thumbnail images, length, counts, grade,
 * issue date ("yyyy-MM-dd HH:mm:ss"), open flag, category and uploader. Every value is "" until set.
 */
public class VideoItemObj {

    /**
     * Each field starts as "" so a fresh item reads back empty text, not null; a setter called
     * with null replaces that default, so getInfoId or getTitle can then return null.
     */
    private String infoId = "";
    private String title = "";
    private String preImg = "";
    private String smallImgId = "";
    private String longTime = "";
    private String watchNum = "";
    private String cmtNum = "";
    private String grade = "";
    private String gradePnumber = "";
    private String issueDate = "";
    private String isOpen = "";
    private String categoryName = "";
    private String nickName = "";

    /**
     * Returns the id as last set, or "" if setInfoId was never called.
     */
    public String getInfoId() {
        return infoId;
    }

    /**
     * Stores the value exactly as given, with no trimming or check; every setter below does the
     * same.
     */
    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreImg(String preImg) {
        this.preImg = preImg;
    }

    public void setSmallImgId(String smallImgId) {
        this.smallImgId = smallImgId;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public void setCmtNum(String cmtNum) {
        this.cmtNum = cmtNum;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradePnumber(String gradePnumber) {
        this.gradePnumber = gradePnumber;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
