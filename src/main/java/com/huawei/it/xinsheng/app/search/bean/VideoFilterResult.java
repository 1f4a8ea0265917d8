/*
 * Holds the two lists that make up a video filter result, labels and tag lists; both fields start
 * null, and each getter returns the same list object that its setter stored.
 */
package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.video.bean.VideoLabel;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoTagList;

import java.util.ArrayList;

public class VideoFilterResult {

    /**
     * 视频分类数据
     */
    private ArrayList<VideoLabel> mLabels =null;
    /**
     * 视频标签数据
     */
    private ArrayList<VideoTagList> mTagList = null;
    /**
     * Returns null until setmLabels has been called, so callers must check before iterating.
     */
    public ArrayList<VideoLabel> getmLabels() {
        return mLabels;
    }
    public void setmLabels(ArrayList<VideoLabel> mLabels) {
        this.mLabels = mLabels;
    }
    public ArrayList<VideoTagList> getmTagList() {
        return mTagList;
    }
    public void setmTagList(ArrayList<VideoTagList> mTagList) {
        this.mTagList = mTagList;
    }
}
