package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;

import java.util.ArrayList;

/**
 * One page of a video search: the total count and the videos. The list stays null when the
 * answer was not a success.
 */
public class VideoListResultObject {

    private int totalCount;
    private ArrayList<VideoItemObj> resultList;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<VideoItemObj> getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList<VideoItemObj> resultList) {
        this.resultList = resultList;
    }
}
