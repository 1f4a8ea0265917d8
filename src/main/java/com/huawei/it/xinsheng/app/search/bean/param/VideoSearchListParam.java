/*
 * Holds the values of one video search list request: category and label ids, page size and current
 * page, search text, sort name and type, and timeslot. It is a plain mutable bean whose setters
 * store values without validation and whose getters return them as stored, so unset String fields
 * read as null.
 */
package com.huawei.it.xinsheng.app.search.bean.param;

public class VideoSearchListParam {

    private String videoCateId;
    private String labelId;
    /**
     * Both ints read 0 until set, and no check stops zero or negative values, so any limits on
     * paging must be applied by whoever reads them.
     */
    private int size;
    private int currentPage;
    private String search;
    private String currentSortName;
    private String timeslot;
    private String sortType;

    public String getVideoCateId() {
        return videoCateId;
    }

    public String getLabelId() {
        return labelId;
    }

    public int getSize() {
        return size;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getSearch() {
        return search;
    }

    public String getCurrentSortName() {
        return currentSortName;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public String getSortType() {
        return sortType;
    }

    public void setVideoCateId(String videoCateId) {
        this.videoCateId = videoCateId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setCurrentSortName(String currentSortName) {
        this.currentSortName = currentSortName;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
