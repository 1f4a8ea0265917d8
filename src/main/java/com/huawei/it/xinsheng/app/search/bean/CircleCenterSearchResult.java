/*
 * A plain data holder for one search hit, with fields for posts, groups, photos, albums and
 * downloadable files side by side and no logic tying them together. Callers fill it through
 * setters or the public fields and read it back through getters. Two derived checks exist:
 * zNeedEncrypt combines status with hide, and isCircleCard tests sync_forum. Neither caches
 * anything, so each reflects the fields at the moment of the call.
 */
package com.huawei.it.xinsheng.app.search.bean;

public class CircleCenterSearchResult {

	/**
	 * Most String fields start as the empty string, so a getter on an unset field returns ""
	 * rather than null; file_name, maskName, icon and downloadUrl have no initializer and start as
	 * null.
	 */
	private String typeId = "";
	private String group_name = "";
	private String tid = "";// 帖子id
	private String title = "";// 显示标题
	private String cTime = "";// 发文时间
	private String host_name = "";// 发帖人或上传者
	private String viewNum = "";// 浏览数
	private String commentNum = "";// 回复数
	private String count = "";// 分享数
	private String file_name;
	private String gid = "";
	private String content = "";
	private String album_name = "";// 相册名称
	private String album_id = "";// 相册id
	private String imgid = "";// 图片id
	private String maskName;
	private String group_maskName = "";// 群名称
	private String topic_maskName = "";// 帖子名称
	private String photo_maskName = "";// 图片名称
	private String album_maskName = "";// 相册名称
	private String create_time = "";// 群解散时间
	private String group_members = "";// 群成员数
	private String group_topic = "";// 讨论数
	private String group_img = "";
	private String photo_img = "";
	private String dist = "";
	private String commend = "";
	private String icon;
	/**
	 * total_downs, file_id, fileSize and status are primitives, so an unset value reads as 0
	 * rather than null.
	 */
	private int total_downs;
	private String downloadUrl;
	private long file_id;
	/**
	 * Public field with no getter or setter; nothing in this class copies it to or from
	 * total_downs, so the two counts can differ.
	 */
	public int backTotaldowns;//服务器返回的下载次数
	private long fileSize;//文件大小
	/** 0表示没查过,1表示在收藏目录,2表示不在收藏目录 */
	private int status;
	/**logo性格学说*/
	public String logo="";
	//是否已隐藏
	public String hide = "-1";
	/**
	 * Read only by isCircleCard, and the default "-1" keeps that check false; like hide, it is
	 * public with no accessor pair.
	 */
	public String sync_forum = "-1";
	
	public String getFile_name() {
		return file_name;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getMaskName() {
		return maskName;
	}

	public void setMaskName(String maskName) {
		this.maskName = maskName;
	}


	public int getTotal_downs() {
		return total_downs;
	}

	public void setTotal_downs(int total_downs) {
		this.total_downs = total_downs;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	/**
	 * The literal is the receiver of equals, so a null hide gives false instead of throwing.
	 * With hide at its default "-1", that half of the check is false.
	 */
	public boolean zNeedEncrypt() {
		// Either condition alone is enough: status 0 with hide "-1" gives true, status 2 with hide
		// "1" gives true, and status 2 with hide "-1" gives false.
		return 0 == getStatus() || "1".equals(hide);
	}

	/**
	 * Because status defaults to 0, a freshly built object reports 0 here until setStatus is
	 * called, which makes zNeedEncrypt return true for it.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * No unit conversion is done here, and a size that was never set reads as 0, which callers
	 * cannot tell apart from an empty file.
	 */
	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public long getFile_id() {
		return file_id;
	}

	public void setFile_id(long file_id) {
		this.file_id = file_id;
	}

	/**
	 * Exact, case-sensitive match on "1": the default "-1", null, or "1 " with a trailing space
	 * all give false.
	 */
	public boolean isCircleCard() {
		return "1".equals(sync_forum);
	}
	
	public String getTypeId() {
		return typeId;
	}

	/**
	 * Setters here store the argument as given, including null, so the empty-string default only
	 * protects fields that no caller has ever overwritten.
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getcTime() {
		return cTime;
	}

	public void setcTime(String cTime) {
		this.cTime = cTime;
	}

	public String getHost_name() {
		return host_name;
	}

	public void setHost_name(String host_name) {
		this.host_name = host_name;
	}

	public String getViewNum() {
		return viewNum;
	}

	public void setViewNum(String viewNum) {
		this.viewNum = viewNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTopic_maskName() {
		return topic_maskName;
	}

	public void setTopic_maskName(String topic_maskName) {
		this.topic_maskName = topic_maskName;
	}

	public String getAlbum_name() {
		return album_name;
	}

	public void setAlbum_name(String album_name) {
		this.album_name = album_name;
	}

	public String getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(String album_id) {
		this.album_id = album_id;
	}

	public String getImgid() {
		return imgid;
	}

	public void setImgid(String imgid) {
		this.imgid = imgid;
	}

	public String getGroup_maskName() {
		return group_maskName;
	}

	public void setGroup_maskName(String group_maskName) {
		this.group_maskName = group_maskName;
	}

	public String getPhoto_maskName() {
		return photo_maskName;
	}

	public void setPhoto_maskName(String photo_maskName) {
		this.photo_maskName = photo_maskName;
	}

	public String getAlbum_maskName() {
		return album_maskName;
	}

	public void setAlbum_maskName(String album_maskName) {
		this.album_maskName = album_maskName;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getGroup_members() {
		return group_members;
	}

	public void setGroup_members(String group_members) {
		this.group_members = group_members;
	}

	public String getGroup_topic() {
		return group_topic;
	}

	public void setGroup_topic(String group_topic) {
		this.group_topic = group_topic;
	}

	public String getGroup_img() {
		return group_img;
	}

	public void setGroup_img(String group_img) {
		this.group_img = group_img;
	}

	public String getDist() {
		return dist;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}

	public String getCommend() {
		return commend;
	}

	public void setCommend(String commend) {
		this.commend = commend;
	}

	public String getPhoto_img() {
		return photo_img;
	}

	public void setPhoto_img(String photo_img) {
		this.photo_img = photo_img;
	}
	
}
