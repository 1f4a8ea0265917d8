/*
 * Turns JSON search responses from the server into result beans: circle results, forum card
 * results, video lists and newspaper results. Each static method creates its result object first,
 * fills it from the JSON inside a try block that catches every Exception and only logs it, and
 * then returns that object. So callers get a non-null result even when the JSON is null or
 * malformed. The circle, card and video parsers read data only when the top-level "code" is 1; the
 * paper parser has no such gate. Missing keys fall back to optString's empty string, 0 for
 * numbers, or an explicit default such as "-1".
 */
package com.huawei.it.xinsheng.app.search.parsers;

import com.huawei.it.xinsheng.app.search.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search.bean.PaperSeachListBean;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.app.search.bean.SearchResult;
import com.huawei.it.xinsheng.app.search.bean.SearchResultObject;
import com.huawei.it.xinsheng.app.search.bean.VideoListResultObject;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import z.td.component.utils.LogUtil;

/**
 * 搜索结果解析
 */
public class Parsers {
    /**
     * Log tag used by the circle and video parsers; the card and paper parsers log through
     * LogUtil.$_sys instead.
     */
    public static final String TAG = Parsers.class.getName();

    /**
     * 社区群搜索结果，结果解析
     */
    public static CircleSearchResultObject getCircleDetailResultObj(JSONObject jo) {
        CircleSearchResultObject serObj = new CircleSearchResultObject();
        ArrayList<CircleCenterSearchResult> listSearchResult = new ArrayList<CircleCenterSearchResult>();
        try {
            // Any code other than 1, including a missing code that optInt reads as 0, skips
            // parsing and returns an object whose count and list stay at the bean defaults.
            if (jo.optInt("code") == 1) {
                //得到count总数
                serObj.setCount(jo.optString("count"));
                JSONArray jsnArr = jo.optJSONArray("result");
                // Without a "result" array the count is still set but setListSearchResult is never
                // called, so the list stays whatever the bean starts with.
                if (jsnArr != null) {
                    int length = jsnArr.length();

                    for (int i = 0; i < length; i++) {
                        CircleCenterSearchResult oSResult = new CircleCenterSearchResult();
                        // optJSONObject returns null for an element that is not an object; the
                        // next optString then throws, the catch logs it and the method returns
                        // before setListSearchResult, dropping every item parsed so far.
                        JSONObject obj = jsnArr.optJSONObject(i);

                        oSResult.setTitle(obj.optString("title"));
                        oSResult.setCommentNum(obj.optString("commentNum"));
                        // Several JSON keys differ from the setter names: create_time feeds cTime,
                        // type feeds typeId and img_url feeds the photo image.
                        oSResult.setcTime(obj.optString("create_time"));
                        oSResult.setGroup_name(obj.optString("group_name"));
                        oSResult.logo = obj.optString("logo");
                        oSResult.setTopic_maskName(obj.optString("topic_maskName"));
                        oSResult.setTid(obj.optString("tid"));
                        oSResult.setTypeId(obj.optString("type"));
                        oSResult.setContent(obj.optString("content"));
                        oSResult.setViewNum(obj.optString("viewNum"));
                        oSResult.setAlbum_id(obj.optString("album_id"));
                        oSResult.setAlbum_maskName(obj.optString("album_maskName"));
                        oSResult.setAlbum_name(obj.optString("album_name"));
                        oSResult.setGid(obj.optString("gid"));
                        oSResult.setGroup_maskName(obj.optString("group_maskName"));
                        oSResult.setPhoto_maskName(obj.optString("photo_maskName"));
                        oSResult.setPhoto_img(obj.optString("img_url"));
                        // The file tab reads these: name, icon, download path, count, id, size,
                        // audit status and uploader.
                        oSResult.setFile_name(obj.optString("file_name"));
                        oSResult.setIcon(obj.optString("icon"));
                        oSResult.setDownloadUrl(obj.optString("downloadUrl"));
                        // The download count and status use optInt and the id and size use
                        // optLong, so a missing or non-numeric value becomes 0 rather than an
                        // empty string.
                        oSResult.setTotal_downs(obj.optInt("total_downs"));
                        oSResult.setFile_id(obj.optLong("file_id"));
                        oSResult.setFileSize(obj.optLong("fileSize"));
                        oSResult.setStatus(obj.optInt("status"));
                        oSResult.setMaskName(obj.optString("maskName"));

                        oSResult.setGroup_members(obj.optString("group_members"));
                        oSResult.setGroup_topic(obj.optString("group_topic"));
                        oSResult.setGroup_img(obj.optString("group_img"));
                        //圈子详情
                        oSResult.setDist(obj.optString("dist"));
                        oSResult.setCommend(obj.optString("commend"));
                        // hide and sync_forum default to "-1" when the key is absent, so an absent
                        // flag can be told apart from any value the server sends, including an
                        // empty string.
                        oSResult.hide = obj.optString("hide", "-1");
                        oSResult.sync_forum = obj.optString("sync_forum", "-1");
                        listSearchResult.add(oSResult);
                    }
                    serObj.setListSearchResult(listSearchResult);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }

        return serObj;
    }

    /**
     * 帖子/群/作者 搜索结果，解析
     */
    public static SearchResultObject getCardDetailResultObj(JSONObject jo) {
        SearchResultObject serObj = new SearchResultObject();
        try {
            // Same gate as the circle parser: only code 1 is parsed, and count is kept as the raw
            // string.
            if (jo.optInt("code") == 1) {
                //得到count总数
                serObj.setCount(jo.optString("count"));
                JSONArray jsnArr = jo.optJSONArray("result");
                if (jsnArr != null) {

                    // The list is built only when "result" is an array; an element that is not an
                    // object throws inside the loop, and the caught exception leaves the list
                    // unset.
                    ArrayList<SearchResult> listSearchResult = new ArrayList<>();
                    int length = jsnArr.length();
                    for (int i = 0; i < length; i++) {
                        SearchResult oSResult = new SearchResult();
                        JSONObject obj = jsnArr.optJSONObject(i);

                        oSResult.setTitle(obj.optString("title"));
                        // Here the timestamp key is cTime, not the circle parser's create_time.
                        oSResult.setcTime(obj.optString("cTime"));
                        oSResult.setFid(obj.optString("fid"));
                        oSResult.setMaskId(obj.optString("maskId"));
                        oSResult.setMaskName(obj.optString("maskName"));
                        oSResult.setReplyCount(obj.optString("replyCount"));
                        oSResult.setSign(obj.optString("sign"));
                        oSResult.setSummary(obj.optString("summary"));
                        oSResult.setTclassId(obj.optString("tclassId"));
                        oSResult.setTclassName(obj.optString("tclassName"));
                        oSResult.setBoardName(obj.optString("boardName"));
                        oSResult.setTid(obj.optString("tid"));
                        oSResult.setUid(obj.optString("uid"));
                        oSResult.setViewCount(obj.optString("viewCount"));
                        oSResult.setHide(obj.optString("hide", "-1"));
                        // The sync_forum key is stored through setSync_type and, like hide,
                        // defaults to "-1" when absent.
                        oSResult.setSync_type(obj.optString("sync_forum"
                                , "-1"));
                        listSearchResult.add(oSResult);
                    }
                    serObj.setListSearchResult(listSearchResult);
                }
            }
        } catch (Exception e) {
            LogUtil.$_sys("---Exception---" + e.getMessage());
        }

        return serObj;
    }

    /**
     * 视频list对象解析
     */
    public static VideoListResultObject getVideoListObj(JSONObject jo) {
        VideoListResultObject vObj = new VideoListResultObject();
        try {
            if (jo.optInt("code") == 1) {
                // totalCount is parsed as an int, with 0 when missing or not numeric; it is set
                // before the loop, so it survives a failure while reading items.
                int totalCount = jo.optInt("totalCount", 0);
                vObj.setTotalCount(totalCount);
                // A missing "result" array makes obj.length() throw; the catch logs it and the
                // returned object carries only totalCount, with no result list set.
                JSONArray obj = jo.optJSONArray("result");
                ArrayList<VideoItemObj> listObj = new ArrayList<VideoItemObj>();
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject attObj = obj.optJSONObject(i);

                    VideoItemObj vio = new VideoItemObj();

                    //视频id
                    vio.setInfoId(attObj.optString("infoId", ""));
                    vio.setPreImg(attObj.optString("preImg", ""));
                    //缩略图id
                    vio.setSmallImgId(attObj.optString("smallImgId", ""));
                    vio.setTitle(attObj.optString("title", ""));
                    vio.setWatchNum(attObj.optString("watchNum", ""));
                    vio.setLongTime(attObj.optString("longTime", ""));
                    vio.setCmtNum(attObj.optString("cmtNum", ""));
                    //评分人数
                    vio.setGradePnumber(attObj.optString("gradeNum", ""));
                    vio.setIssueDate(attObj.optString("issueDate", ""));
                    //评分
                    vio.setGrade(attObj.optString("grade", ""));
                    // isOpen falls back to "-1", while the other video fields fall back to the
                    // empty string; categoryName and nickName get it from optString without a
                    // default.
                    vio.setIsOpen(attObj.optString("isOpen", "-1"));
                    vio.setCategoryName(attObj.optString("categoryName"));
                    vio.setNickName(attObj.optString("nickName"));
                    listObj.add(vio);
                }
                // The list is attached only after every item parses, so one bad element leaves no
                // list at all.
                vObj.setResultList(listObj);
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }
        return vObj;
    }

    /**
     * 报纸检索搜索结果object
     */
    public static PaperSeachListBean getPaperDetailResultObj(JSONObject oResult) {
        PaperSeachListBean result = new PaperSeachListBean();
        try {
            // Paging fields are copied as strings with no "code" check, so any object, even an
            // error response, yields a bean holding these three values or empty strings.
            result.setCurrent(oResult.optString("current", ""));
            result.setPageSize(oResult.optString("pageSize", ""));
            result.setTotal(oResult.optString("total", ""));
            JSONArray searchArray = oResult.optJSONArray("result");
            if (searchArray != null) {

                ArrayList<PaperSearchResultBean> listPaperSearchResultBean = new ArrayList<>();
                for (int i = 0; i < searchArray.length(); i++) {
                    PaperSearchResultBean searchResult = new PaperSearchResultBean();
                    JSONObject jo = searchArray.optJSONObject(i);
                    searchResult.setAPP_ID(jo.optString("APP_ID", ""));
                    searchResult.setAutn_database(jo.optString("autn_database", ""));
                    searchResult.setAutn_id(jo.optString("autn_id", ""));

                    searchResult.setAutn_links(jo.optString("autn_links", ""));
                    searchResult.setAutn_reference(jo.optString("autn_reference", ""));
                    searchResult.setAutn_section(jo.optString("autn_section", ""));
                    searchResult.setAutn_summary(jo.optString("autn_summary", ""));
                    searchResult.setAutn_title(jo.optString("autn_title", ""));

                    searchResult.setAutn_weight(jo.optString("autn_weight", ""));
                    searchResult.setCreateDate(jo.optString("createDate", ""));
                    searchResult.setDOC_AUTHOR_IDS(jo.optString("DOC_AUTHOR_IDS", ""));
                    searchResult.setDOC_CNODE_ID(jo.optString("DOC_CNODE_ID", ""));
                    searchResult.setDOC_CNODE_NAME(jo.optString("DOC_CNODE_NAME", ""));

                    searchResult.setDOC_DESCRIPTION(jo.optString("DOC_DESCRIPTION", ""));
                    searchResult.setDOC_DIR_IDS(jo.optString("DOC_DIR_IDS", ""));
                    searchResult.setDOC_ID(jo.optString("DOC_ID", ""));
                    searchResult.setDOC_KEYWORDS(jo.optString("DOC_KEYWORDS", ""));
                    searchResult.setDOC_MODIFY_DATE(jo.optString("DOC_MODIFY_DATE", ""));

                    searchResult.setDOC_MODIFY_USER_IDS(jo.optString("DOC_MODIFY_USER_IDS", ""));
                    searchResult.setDOC_URL(jo.optString("DOC_URL", ""));
                    searchResult.setDRECONTENT(jo.optString("DRECONTENT", ""));
                    searchResult.setDREDATE(jo.optString("DREDATE", ""));
                    searchResult.setDREDATE_YEAR_MONTH(jo.optString("DREDATE_YEAR_MONTH", ""));

                    searchResult.setDRETITLE(jo.optString("DRETITLE", ""));
                    searchResult.setRESERVE_FIELD1(jo.optString("RESERVE_FIELD1", ""));
                    searchResult.setRESERVE_FIELD2(jo.optString("RESERVE_FIELD2", ""));
                    searchResult.setRESERVE_FIELD3(jo.optString("RESERVE_FIELD3", ""));
                    searchResult.setRESERVE_INDEX_FIELD1(jo.optString("RESERVE_INDEX_FIELD1", ""));

                    searchResult.setRESERVE_INDEX_FIELD2(jo.optString("RESERVE_INDEX_FIELD2", ""));
                    searchResult.setRESERVE_NUM_FIELD1(jo.optString("RESERVE_NUM_FIELD1", ""));
                    searchResult.setRESERVE_NUM_FIELD2(jo.optString("RESERVE_NUM_FIELD2", ""));
                    searchResult.setTitle(jo.optString("title"));
                    searchResult.setContent(jo.optString("content"));

                    // cateId, pageId, infoId and sortId are read as ints and become 0 when absent
                    // or non-numeric; the text fields around them become empty strings.
                    searchResult.setCateId(jo.optInt("cateId"));
                    searchResult.setCateName(jo.optString("cateName"));
                    searchResult.setPublishDate(jo.optString("publishDate"));
                    searchResult.setUserName(jo.optString("userName"));
                    searchResult.setPageId(jo.optInt("pageId"));

                    searchResult.setInfoId(jo.optInt("infoId"));
                    searchResult.setSortId(jo.optInt("sortId"));
                    searchResult.setSortName(jo.optString("sortName"));
                    // isOpen is assigned to the field directly and defaults to "-1", the same
                    // default the video parser uses.
                    searchResult.isOpen = jo.optString("isOpen", "-1");
                    listPaperSearchResultBean.add(searchResult);
                }
                // setResult runs only when the array is present and every element parsed;
                // otherwise the bean keeps its default list.
                result.setResult(listPaperSearchResultBean);
            }
        } catch (Exception e) {
            LogUtil.$_sys("---Exception---" + e.getMessage());
        }

        return result;
    }

}
