/*
 * Represents one search result and feeds its text, images, counts and button state to several
 * list-row holders through their interface methods. The genre string picks the row layout in
 * getDataHolderType: group, album, space and space_sign entries use the join row, group_file uses
 * the file row, and any other genre uses a thread row. Thread rows then take their image style
 * from getImageType. Several values are computed on first use and cached in fields
 * (simpleInfoList, imageUrlList, showType, tAttachResult), so changing imgUrl, genre, counts or
 * contentType after the first bind leaves those values stale. Titles, summaries, author and file
 * names are highlighted against searchContent, and open sends a tap to a thread, reply, web page
 * or comment screen according to contentType.
 */
package com.huawei.it.xinsheng.app.search.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.lib.publics.bbs.activity.CommentDetailActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.MedalResult;
import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TAttachAdapter;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;
import com.huawei.it.xinsheng.lib.publics.video.util.UnitFormatUtils;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ThreadSource;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ThreadType;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ImageBean;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ThreadParams;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.IListItemBaseable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListFileItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemExtHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListJoinItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.web.ShowWebActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import z.td.component.bean.base.BaseBean;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.StringUtil;

public class SearchResultItemBean extends BaseBean implements ListJoinItemHolder.IListJoinItemable, ListItemExtHolder.IListItemExtable, ListItemHolder2.IListItemable2, IAttachListable, ListFileItemHolder.IListFileItemable
{
    /**
     * Row layout ids returned by getDataHolderType to pick which list holder binds this item.
     */
    public interface HOLDER_TYPE
    {
        int TYPE_THREAD_DEFAULT   = 0;
        int TYPE_THREAD_ATTACH    = 1;
        int TYPE_JOIN             = 2;
        int TYPE_FILE             = 3;
        int TYPE_CHARTS           = 4;
    }
    
    /**
     * Values compared with the genre field to choose the row layout, history category, texts and
     * join button.
     */
    public interface GENRE
    {
        /**圈子文章*/
        String FORUM_TOPIC = "forum_topic";
        
        /**圈子观点*/
        String GROUP_TOPIC = "group_topic";
        
        /**圈子*/
        String GROUP = "group";
        
        /**动态*/
        String SPACE = "space";
    
        /**个人空间心情*/
        String SPACE_SIGN = "space_sign";
    
    
        /**圈子图集*/
        String GROUP_ALBUM = "group_album";
        
        /**圈子文件*/
        String GROUP_FILE = "group_file";
        
        /**个人空间相册*/
        String SPACE_ALBUM ="space_album";
        
        /**期刊*/
        String paper = "paper";
        
        /**视频*/
        String VIDEO = "video";
    }

    private static final long                 serialVersionUID = -967149148148663542L;

    /** 搜索内容中文id **/
    public String                             gid              ;

    /** 搜索内容中文帖子标题 **/
    public String                             title            ;

    /** 搜索内容中文内容 **/
    public String                             summary          ;

    /** 搜索内容中文帖子的发布者 **/
    public String                             maskName         ;

    /** 搜索内容中文帖子maskId **/
    public String                             maskId           ;

    /** 搜索内容中文创建时间 **/
    public String                             createTime       ;

    /**
     * Returns the raw string unformatted; zgetTime, the album summary and the file info line all
     * show it as is.
     */
    public String getCreateTime() {
        return createTime;
    }

    /** 搜索内容中文id **/
    public String                             id               ;

    /**被拆分的reply，回传的时候，要多传一个topiID**/
    public String                             pid      = ""    ;

    /** 搜索内容中文帖子标识 **/
    public String                             url              ;

    /** 搜索内容中文回复数 **/
    public String                             replyCount       ;

    /** 搜索内容中文浏览数**/
    public String                             viewCount        ;

    /** 搜索内容中文图片id **/
    public String                             icon             ;

    /** 搜索圈子照片Url**/
    public String                             faceurl          ;

    /** 搜索内容中文 **/
    public String                             cateName         ;

    /** 搜索内容中文屏蔽状态 **/
    public String                             hide     = "-1"  ;

    /** 回复级别标识 1级2级3级 **/
    public String                             sync_type = "-1" ;

    public String                             sign = ""        ;

    /** 搜索内容中文匿名标识 */
    public String                             status           ;

    /**
     * Raw image style from the data; getImageType may override it, returning "1" when there are no
     * images and "3" for video unless this is "5".
     */
    public String                             imageType        ;

    /** 图片地址，JSON数组 **/
    public String                             imgUrl           ;

    /**
     * Shown at the bottom right of the image for video entries and returned as the attach info
     * text.
     */
    public String                             videoLength      ;


    /** 搜索内容中文类别 */
    public int                             cateId           ;

    /**
     * Local download record for a file entry, looked up by downloadUrl, user and mask; null means
     * no local copy, so the file row shows the download icon.
     */
    public TAttachResult                      tAttachResult;

    public String bigAvatarBoxUrl ;

    public String smallAvatarBoxUrl;

    /**
     * 帖子类型：
     *  reply:帖子跟帖；
     *  comment:帖子评论；
     *  topic:帖子；
     */
    public String                             contentType;

    /**
     * 帖子genre类型，包括forum_topic：圈子文章；group_topic：圈子观点；group：圈子；(group_album：圈子图集；group_file：圈子文件)；space：动态；paper：期刊；
     * forum_topic:论坛帖子
     */
    public String                             genre;

    // 图集类信息
    public String                             topicCount;

    public int                                membersCount;
    
    public String                             photoCount;

    // 搜索中展示相关字段
    public String                             spaceGrade;
    public int                                spaceFollowed;
    public String                             joined;                         // joined 0--未加入 1-已加入
                                                                                // 2-已申请加入

    private int                               showType         = -111;
    /**
     * -1,未下载
     * 0,下载中
     * 1，下载完成
     * 2，下载失败
     * */
    public int                                downLoadstatus = -1;

    /**
     * Keyword that title, summary, author and file name are highlighted against; the empty default
     * is what is passed when no keyword has been set.
     */
    public String                             searchContent    = "";
    
    // 期刊信息
    public String                             issueId;

    public String                             issueName;
    
    public int                                backTotaldowns;
    
    // 文件
    public String                             groupName;                         // 附件所属圈子名称
    
    public String                             downloadUrl;                      // 下载路径
    
    public int                                downloadCount;                     // 下载数
    
    public Long                               fileSize;

    /**
     * Cache filled on the first call of getSimpleInfoDatas.
     */
    private List<SimpleInfoHodler.SimpleInfobean> simpleInfoList;

    /** 帖子附件id **/
    public int                                attachId         = -1;

    /**
     * Set after the first local lookup in the default branch of zsetDownloadImg, so later binds
     * reuse tAttachResult without querying again.
     */
    public boolean isQureyLocal = false;

    /**
     * Maps genre to a browsing-history category: video, paper and forum_topic have their own
     * categories, and group_topic or any other value falls back to CIRCLE. Genre must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    public HistoryType getHistoryType() {
        HistoryType historyType = HistoryType.CIRCLE;
        switch (genre) {
            case "video":
                historyType = HistoryType.VIDEO;
                break;
            case "paper":
                historyType = HistoryType.PAPER;
                break;
            case "forum_topic":
                historyType = HistoryType.FORUM;
                break;
            case "group_topic":
            default:
                break;
        }
        return historyType;
    }

    /**
     * True for any image type other than "3" and "4", including null, "1" and "5"; a video with
     * images gets "3" from getImageType and so is not small.
     */
    public boolean isSmallImgType() {
        return !"3".equals(getImageType()) && !"4".equals(getImageType());
    }

    private boolean isBigImgType() {
        return "3".equals(getImageType());
    }

    private boolean isThreeImgType() {
        return "4".equals(getImageType());
    }

    /**
     * Always false here; when true it would add a title flag icon and make open use the group
     * source value.
     */
    public boolean isCircleCard(){
        return false;
    }

    public boolean isRecommend(){
        return false;
    }

    /**
     * Genre checks come before the image check, so a group_file entry gets the file row even when
     * it has images. Example: genre forum_topic with imgUrl ["u"] and imageType "3" makes
     * isSmallImgType false, so the result is TYPE_THREAD_ATTACH.
     */
    @Override
    public int getDataHolderType()
    {
        if (GENRE.GROUP.equals(genre)|| GENRE.GROUP_ALBUM.equals(genre)
                || GENRE.SPACE.equals(genre)|| GENRE.SPACE_ALBUM.equals(genre)
                || GENRE.SPACE_SIGN.equals(genre))
        { // 圈子 动态信息 --》照片列表
            return HOLDER_TYPE.TYPE_JOIN; }
        else if(GENRE.GROUP_FILE.equals(genre)){
            return HOLDER_TYPE.TYPE_FILE;
        }
        else if (!isSmallImgType())
        { // 大图或三图
            return HOLDER_TYPE.TYPE_THREAD_ATTACH;
        }
        else
        {
            return HOLDER_TYPE.TYPE_THREAD_DEFAULT;
        }

    }
    
    /**
     * Returns the first element of the imgUrl array, or null when imgUrl is empty, cannot be
     * parsed or is an empty array.
     */
    private String getSingleImgUrl()
    {
        if (!TextUtils.isEmpty(imgUrl))
        {
            JSONArray array = null;
            try
            {
                array = new JSONArray(imgUrl);
                
            }
            catch (JSONException e)
            {
                LogUtil.$_sys("---Exception---" + e.getMessage());
                // Clearing the array on a parse error makes the length check below fail, so the
                // method returns null.
                array = null;
            }
            if (array != null && array.length() > 0)
            {
                return array.optString(0);
            }
        }
        return null;
    }
    
    // 作者
    @Override
    public boolean zsetAuthorName(Context context, TextView view, ImageView imv)
    {
        if (!TextUtils.isEmpty(maskName))
        {
            if(GENRE.FORUM_TOPIC.equals(genre)||GENRE.VIDEO.equals(genre))
            {
                SpannableString s = CommonUtil.getHeightLightSpannable(searchContent, maskName);
                view.setText(s);
            }else{
                view.setText(maskName);
            }

            return true;
        }
        return false;
    }
    
    @Override
    public String zgetTime()
    {
        return getCreateTime();
    }
    
    public String zgetAttachInfoText()
    {
        return videoLength;
    }
    
    /**
     * Only small-image rows get a single thumbnail here; big and three-image rows return null and
     * use zgetImageUrlList instead.
     */
    @Override
    public String zgetImgUrl()
    {
        if(isSmallImgType())
        {
            return getSingleImgUrl();
        }
        return null;
    }

    @Override
    public String zgetBigAvatarBoxUrl() {
        return bigAvatarBoxUrl;
    }

    @Override
    public String zgetSmallAvatarBoxUrl() {
        return smallAvatarBoxUrl;
    }

    @Override
    public boolean zgetImgBottomRightRes(Context context, ImageView iconRes, TextView tv)
    {
        // Sets the text only for video entries that have a length; iconRes is never touched.
        if ("video".equals(genre) && !TextUtils.isEmpty(videoLength)) {
            tv.setText(videoLength);
            return true;
        }
        return false;
    }
    
    /**
     * Builds the list once and then returns the cached copy. The list holds the integer 0 followed
     * by one text made of the formatted view count, a separator, the formatted reply count and a
     * content-type label.
     */
    public List<SimpleInfoHodler.SimpleInfobean> getSimpleInfoDatas()
    {
        if (simpleInfoList != null)
        {
            return simpleInfoList;
        }
        List<Object> objList = new ArrayList<Object>();
    
        // Stays empty for a null or unknown contentType, so only the two counts are shown.
        String typine="";
        if(contentType != null && "topic".equals(contentType)){
            typine= z.td.component.utils.ResourceUtil.getString(R.string.str_search_type_topic);
        }else if(contentType != null && "reply".equals(contentType)){
            typine = z.td.component.utils.ResourceUtil.getString(R.string.str_search_type_reply);
        }else if(contentType != null && "comment".equals(contentType)){
            typine = z.td.component.utils.ResourceUtil.getString(R.string.str_search_type_comment);
        }
        objList.add(0);
        objList.add(z.td.component.utils.ResourceUtil.getString(R.string.str_search_viewcount,StringUtil.formatNumber2Kilo(viewCount))+
                " · "+ z.td.component.utils.ResourceUtil.getString(R.string.str_search_replycount,StringUtil.formatNumber2Kilo(replyCount))+typine );
        simpleInfoList = SimpleInfoHodler.SimpleInfobean.createList(objList.toArray());
        
        return simpleInfoList;
    }
    
    @Override
    public List<MedalResult> getSimpleMedalDatas()
    {
        return null;
    }

    //---------------------------列表---------------------------------------
    @Override
    public String getImageType()
    {
        if (TextUtils.isEmpty(imgUrl))
        {
            return "1";
        }else
        {
            JSONArray array = null;
            try
            {
                array = new JSONArray(imgUrl);
                if(array.length() == 0)
                    return "1";
            }
            catch (JSONException e)
            {
                // A parse error is only logged, and the method carries on to the genre check as
                // though images were present.
                LogUtil.$_sys("---Exception---" + e.getMessage());
            }
        }
        
        if (GENRE.VIDEO.equalsIgnoreCase(genre) && !"5".equals(imageType))
        {
            return "3";
        }
        else
        {
            return imageType;
        }
    }

    /**
     * Returns an empty array when imgUrl is empty; otherwise it parses once and caches the array.
     * If parsing throws, the cache stays null, null is returned, and the next call tries again.
     */
    public String[] zgetImageUrlList()
    {
        if (TextUtils.isEmpty(imgUrl))
        {
            return new String[0];
        }
        else
        {
            if (imageUrlList != null)
            {
                return imageUrlList;
            }
            imageUrlList = null;
            JSONArray array = null;
            try
            {
                array = new JSONArray(imgUrl);
                imageUrlList = new String[array.length()];
                for (int i = 0; i < array.length(); i++)
                {
                    imageUrlList[i] = array.optString(i);
                }
            }
            catch (JSONException e)
            {
                LogUtil.$_sys("------Exception---" + e.getMessage());
            }
            return imageUrlList;
        }
    }
    
    private String[] imageUrlList;
    
    @Override
    public boolean isAdsTypeImage()
    {
        return false;
    }
    
    @Override
    public String zgetVoiceUrl()
    {
        return "";
    }
    
    @Override
    public List<ImageBean> zgetAttachImageList()
    {
        return null;
    }

    
    @Override
    public String zgetFaceurl()
    {
        return faceurl;
    }
    
    /**
     * Derived from getImageType on the first call: 3 for big, 4 for three-image, 0 for anything
     * else. The value is then cached in showType.
     */
    @Override
    public int zgetShowType()
    {
        if(showType != -111)
        {
            return showType;
        }
        
        if(isBigImgType())
        {
            showType = 3;
        }
        else if(isThreeImgType())
        {
            showType = 4;
        }
        else
        {
            showType = 0;
        }
        return showType;
    }
    
    @Override
    public boolean zsetTitleStr(Context context, TextView tv)
    {
        // The icon array has one entry per flag (hidden, circle card, recommend), and 0 is used
        // where a flag is off.
        CharSequence s = XsViewUtil.appenXsTitleFlagIcon(context, title, tv, new int[] { hide.equals("1") ? R.drawable.xs_bbs_rd_tying : 0, isCircleCard() ? R.drawable.xs_rd_top_fy : 0, isRecommend() ? R.drawable.xs_rd_tj:0 });
        tv.setText(CommonUtil.getHeightLightSpannable(searchContent, s));
        // Turns the title grey when the history category records this id as already browsed, and
        // dark otherwise.
        setTitleGray(context, tv, getHistoryType().isBrowser(id));
        return true;
    }
    
    private void setTitleGray(Context context, TextView tv, boolean gray)
    {
        if (gray)
        {
            tv.setTextColor(ResourceUtil.getColor(R.color.txt_color_999999));
        }
        else
        {
            tv.setTextColor(ResourceUtil.getColor(R.color.txt_color_333333));
        }
    }
    
    @Override
    public boolean zsetDescStr(Context context, TextView tv)
    {
        // The summary is highlighted like the title, and the same browsed check picks the grey or
        // normal secondary colour.
        tv.setText(CommonUtil.getHeightLightSpannable(searchContent, summary));
        setSecondarytextGray(context, tv, getHistoryType().isBrowser(id));
        return true;
    }
    
    private void setSecondarytextGray(Context context, TextView tv, boolean gray)
    {
        if (gray)
        {
            tv.setTextColor(ResourceUtil.getColor(R.color.txt_color_999999));
        }
        else
        {
            tv.setTextColor(ResourceUtil.getColor(R.color.txt_color_999988));
        }
    }
    
    /**
     * Shows issueName for paper entries and cateName for all others, and returns true even when
     * that value is null.
     */
    @Override
    public boolean zgetInfo(Context context, TextView tv)
    {
        String info = null;
        if ("paper".equals(genre))
        {
            info = issueName;
        }
        else
        {
            info = cateName;
        }
        tv.setText(info);
        return true;
    }
    
    @Override
    public boolean isShowFaceIcon()
    {
        return true;
    }
    
    @Override
    public String zgetFromurl()
    {
        return null;
    }
    
    @Override
    public boolean zsetRootViewStyle(Context context, IListItemBaseable m, View viewObj)
    {
        return false;
    }
    
    @Override
    public boolean zsetSuperscriptData(Context context, IListItemBaseable m, ImageView iconRes)
    {
        return false;
    }
    
    @Override
    public boolean isCloseLine()
    {
        return false;
    }
    
    @Override
    public boolean isShowArrow()
    {
        return false;
    }
    
    // join-------------------
    public boolean isNotJoin()
    {
        return !isJoined() && !isNeedExamine();
    }
    
    public boolean isJoined()
    {
        return "1".equals(joined);
    }
    
    public boolean isNeedExamine()
    {
        return "2".equals(joined);
    }
    
    /**
     * Hidden for visitors, for the user's own entries and for any genre other than group, space
     * and space_sign, so albums get no button. maskId must not be null, because equals is called
     * on it.
     */
    public boolean isShowRightButon()
    {
        return !UserInfo.isVisitor() && !maskId.equals(NickInfo.getMaskId()) && ( (GENRE.GROUP.equals(genre))|| (GENRE.SPACE.equals(genre))|| (GENRE.SPACE_SIGN.equals(genre)));
    }
    
    private int dataPosition;
    private int dataCount;

    public int getItemPosition() {
        return dataPosition;
    }

    public int getItemCount() {
        return dataCount;
    }

    /**
     * Stores the row position and total count returned by getItemPosition and getItemCount, with
     * no range check.
     */
    public void setPosition7Count(int p, int c) {
        dataPosition = p;
        dataCount = c;
    }

    
    @Override
    public String zgetJoinImg()
    {
        return getSingleImgUrl();
    }
    
    /**
     * Round images are used only for the two album genres.
     */
    @Override
    public boolean zIsRoundImg()
    {
        return GENRE.GROUP_ALBUM.equals(genre)|| GENRE.SPACE_ALBUM.equals(genre);
    }
    
    @Override
    public boolean zsetJoinPhotoCount(Context context, TextView tv)
    {
        return false;
    }
    
    @Override
    public boolean zsetJoinTitle(Context context, TextView tv)
    {
        tv.setText(CommonUtil.getHeightLightSpannable(searchContent, title));
        return true;
    }
    
    /**
     * Space entries show the highlighted summary, albums show author and creation time, and groups
     * clear the text. Example: an album with maskName "A" and createTime "T" gives "A " followed
     * by the create_on string, a space and "T". Any other genre returns false and leaves the view
     * untouched.
     */
    @Override
    public boolean zsetJoinSummary(Context context, TextView tv)
    {
        if (GENRE.SPACE.equals(genre)|| GENRE.SPACE_SIGN.equals(genre))
        { // 个人
            tv.setText(CommonUtil.getHeightLightSpannable(searchContent, summary));
            return true;
        }
        else if (GENRE.GROUP_ALBUM.equals(genre)|| GENRE.SPACE_ALBUM.equals(genre))
        { // 图集
            StringBuilder sb = new StringBuilder();
            sb.append((TextUtils.isEmpty(maskName) ? "" : maskName + " "));
            sb.append((TextUtils.isEmpty(getCreateTime()) ? "" : z.td.component.utils.ResourceUtil.getString(R.string.create_on) + " " + getCreateTime()));
            tv.setText(CommonUtil.getHeightLightSpannable(searchContent, sb.toString()));
            return true;
        }
        else if (GENRE.GROUP.equals(genre))
        { // 圈子
            tv.setText("");
            return true;
        }
        return false;
    }
    
    /**
     * Fills the count line by genre: topic and member counts for a group, followers for space
     * entries, and photo count for albums. Returns false for any other genre.
     */
    @Override
    public boolean zsetJoinSummary2(Context context, TextView tv)
    {
        boolean isSuccess = true;
        
        if (GENRE.GROUP.equals(genre))
        {
            tv.setText(z.td.component.utils.ResourceUtil.getString(R.string.item_join_count_info2,
                    topicCount,membersCount));
        }
        else if (GENRE.SPACE.equals(genre)|| GENRE.SPACE_SIGN.equals(genre))
        {
            tv.setText(z.td.component.utils.ResourceUtil.getString(R.string.item_join_count_info3, spaceFollowed));
        }
        else if (GENRE.GROUP_ALBUM.equals(genre)|| GENRE.SPACE_ALBUM.equals(genre))
        {
            tv.setText(z.td.component.utils.ResourceUtil.getString(R.string.photo_count, photoCount));
        }
        else
        {
            isSuccess = false;
        }
        return isSuccess;
    }
    
    /**
     * isNotJoin, isJoined and isNeedExamine together cover every joined value, so exactly one
     * branch styles the button. The label reads follow for space genres and join for groups.
     */
    @Override
    public boolean zsetJoinBtn(Context context, TextView tv)
    {
        if (!isShowRightButon())
        {
            return false;
        }
        tv.setClickable(true);
        tv.setEnabled(true);
        
        if (isNotJoin())
        {
            tv.setTextColor(ResourceUtil.getColor(R.color.color_ffffff));
            tv.setBackgroundResource(R.drawable.xs_bg_btn_blue);
            String genreStr = !GENRE.SPACE.equals(genre) && !GENRE.SPACE_SIGN.equals(genre) ? z.td.component.utils.ResourceUtil.getString(R.string.str_bbs_group_join) 
                                                        : z.td.component.utils.ResourceUtil.getString(R.string.str_bbs_follow_user);
            tv.setText(genreStr);
        }
        else if (isJoined())
        {
            tv.setTextColor(ResourceUtil.getColor(R.color.color_aaaaaa));
            tv.setBackgroundResource(R.drawable.xs_bg_btn_grey);
            String genreStr = !GENRE.SPACE.equals(genre) && !GENRE.SPACE_SIGN.equals(genre) ? z.td.component.utils.ResourceUtil.getString(R.string.status_join) : z.td.component.utils.ResourceUtil.getString(R.string.str_bbs_follow_already);
            tv.setText(genreStr);

        }
        else if (isNeedExamine())
        {
            tv.setTextColor(ResourceUtil.getColor(R.color.color_aaaaaa));
            tv.setBackgroundResource(R.drawable.xs_bg_btn_grey);
            tv.setText(z.td.component.utils.ResourceUtil.getString(R.string.waiting_for_review));
        }
        return true;
    }
    
    //----------------------附件列表---------------------------------------------------------------//

    @Override
    public boolean zsetDownloadImg(Context context, ListFileItemHolder.IListFileItemable item, ImageView iv, TextView progress)
    {
        // The background is cleared first because the downloading state draws its animation as the
        // background, and the same ImageView is later bound with other states.
        iv.setBackgroundColor(Color.TRANSPARENT);
        // The cast needs xs_ios_progress_img to be an animation drawable. State 1 shows the open
        // icon and queries the local record again, state 2 shows the failure text, and any other
        // value queries only once (guarded by isQureyLocal) and shows the open icon only when a
        // local record exists.
        if (downLoadstatus == 0)
        {//下载中
            iv.setImageResource(0);
            iv.setBackgroundResource(R.drawable.xs_ios_progress_img);
            AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
            animationDrawable.start();
        }
        else if(downLoadstatus == 1)
        {//下载完成
            iv. setImageResource(R.drawable.xs_file_open_img);
            tAttachResult = performQueryAttachResult(context);
        }
        else if (downLoadstatus == 2)
        {
            iv. setImageResource(R.drawable.xs_dev_chat_file_no_img);
            progress.setTextSize(10);
            progress.setText(R.string.file_download_failure);
        }
        else
        {
            if (!isQureyLocal) {
                tAttachResult = performQueryAttachResult(context);
                isQureyLocal = true;
            }
            if (tAttachResult == null)
                iv.setImageResource(R.drawable.xs_file_down_img);
            else
                iv.setImageResource(R.drawable.xs_file_open_img);
        }
        return true;
    }

    @Override
    public String zgetFileImg()
    {
        return icon;
    }
    
    @Override
    public boolean zsetFileName(Context context, TextView tv)
    {
        tv.setText(CommonUtil.getHeightLightSpannable(searchContent, title));
        return true;
    }
    
    @Override
    public String zgetFileInfo()
    {
        // Builds size, author, time and group joined by " • ". Example: size S, maskName "Li",
        // createTime "T" and groupName "G" give "S • Li • T • G". If formatting fileSize throws,
        // the size part is dropped. A null maskName appears as the text null.
        String time = "";
        try
        {
            if (TextUtils.isEmpty(getCreateTime()))
            {
                time = "";
            
            }
            else
            {
                time = " • " + getCreateTime();
            }
        }
        catch (Exception e)
        {
            
        }
        String size = "";
        try
        {
            size = UnitFormatUtils.readableFileSize(fileSize) + " • ";
        }
        catch (Exception e)
        {
            
        }
            return size + maskName + time + (TextUtils.isEmpty(groupName) ? "" : (" • " + groupName));
    }
    
    @Override
    public String zgetFileCount()
    {
        // Converts the int count to text, so an unset count shows "0".
        return downloadCount + "";
    }
    
    @Override
    public String zgetFileStatus()
    {
        return status;
    }
    
    /**
     * Linear search that returns the first bean whose attachId equals aid and skips holders
     * carrying other data. A null list, no match or any exception during the loop returns null.
     */
    public static SearchResultItemBean serachOne(List<ListHolder.IListHolderable> list, int aid)
    {
        if (list == null)
            return null;
        try
        {
            for (ListHolder.IListHolderable item : list)
            {
                if (item.getHolderData() instanceof SearchResultItemBean)
                {
                    SearchResultItemBean thread = ((SearchResultItemBean) item.getHolderData());
                    if (thread.attachId == aid)
                    {
                        return thread;
                    }
                }
            }
        } catch (Exception e)
        {
            
        }
        return null;
    }

    /**
     * Uses the same hide flag that adds the title icon.
     */
    public boolean zNeedEncrypt() {
        return "1".equals(hide);
    }

    /**
     * Stores the lookup result in tAttachResult as well as returning it; a null context gives
     * null, which also clears the stored record.
     */
    public TAttachResult performQueryAttachResult(Context context) {
        tAttachResult = queryAttachResult(context, downloadUrl);
        return tAttachResult;
    }

    private TAttachResult queryAttachResult(Context context,String downLoadUrl)
    {
        if(context==null)
            return null;
        return TAttachAdapter.queryDataByDownloadPath(downLoadUrl, ""+NickInfo.getMaskId(), UserInfo.getUserId());
    }


    /**
     * Routes by contentType: a topic opens the thread with gid, a reply opens the thread at the
     * reply with pid, and a comment opens the web page when url is set and otherwise the comment
     * screen. A null or unknown contentType does nothing.
     */
    public void open(Context mContext) {
        // 圈子卡片跳转  圈子类型
        if(isCircleCard()){
            sync_type= ThreadSource.GROUP.value;
        }
        if(contentType!=null&& "topic".equals(contentType))
        {
            new ThreadParams(id)
                    .setUrl(url)
                    .setGid(gid)
                    .setSyncType(sync_type)
                    .open(mContext);
        }else if(contentType!=null&& "reply".equals(contentType)){
            new ThreadParams(id,pid)
                    .setUrl(url)
                    .setSyncType(sync_type)
                    .setSkipStorey(true)
                    .setSkipHistory(false)
                    .open(mContext);
        }
        else if(contentType!=null&& "comment".equals(contentType)){
            if (!TextUtils.isEmpty(url)) {
                ShowWebActivity.start(mContext, url);
            }else {
                CommentDetailActivity.skip(mContext, id, pid, ThreadType.UNKNOWN.value, sync_type);
            }
        }
    }

}
