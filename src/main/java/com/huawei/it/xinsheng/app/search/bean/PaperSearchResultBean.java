/*
 * A flat data holder for one result row from the underlying search service, with one field per
 * result key and a getter and setter for each private field. Nothing here parses, validates or
 * links fields: the upper-case group, the autn_ group and the later title, content and date fields
 * are filled independently by whoever builds the object. String fields start as "" and int fields
 * as 0, so keys that were never set show up as empty or zero rather than null.
 */
package com.huawei.it.xinsheng.app.search.bean;

import z.td.component.bean.base.BaseBean;

/**
 * 搜索底层报的搜索结果
 */
public class PaperSearchResultBean extends BaseBean
{

    /**
     * Every String field here starts as "", so getters return empty text for any key the result
     * did not carry, until a setter stores something else, null included.
     */
    private String autn_section = "";

    private String autn_summary = "";

    private String DOC_DIR_IDS = "";

    private String DOC_CNODE_NAME = "";

    private String DOC_CNODE_ID = "";

    private String DRETITLE = "";

    private String DREDATE_YEAR_MONTH = "";

    private String APP_ID = "";

    private String autn_links = "";

    private String DOC_KEYWORDS = "";

    private String DOC_DESCRIPTION = "";

    private String autn_title = "";

    private String autn_database = "";

    private String autn_id = "";

    private String createDate = "";

    private String DRECONTENT = "";

    private String RESERVE_INDEX_FIELD1 = "";

    private String DOC_ID = "";

    private String autn_reference = "";

    private String DOC_MODIFY_USER_IDS = "";

    private String DOC_AUTHOR_IDS = "";

    private String RESERVE_INDEX_FIELD2 = "";

    private String DREDATE = "";

    private String RESERVE_NUM_FIELD2 = "";

    private String RESERVE_FIELD3 = "";

    private String DOC_MODIFY_DATE = "";

    private String DOC_URL = "";

    private String RESERVE_FIELD1 = "";

    private String autn_weight = "";

    private String RESERVE_FIELD2 = "";

    private String RESERVE_NUM_FIELD1 = "";

    /**
     * cateId, infoId, pageId and sortId are ints, so a missing value reads as 0; cateName and
     * sortName are separate strings, and nothing keeps an id and its name in step.
     */
    private int cateId;

    private String cateName = "";

    /**
     * content, DRECONTENT and autn_summary are three separate fields; setting one leaves the
     * others unchanged, so a reader must pick which one it shows.
     */
    private String content = "";// 独特信息

    private int infoId;// 独特信息

    private int pageId;

    private String publishDate = "";// 独特信息

    private int sortId;

    private String sortName = "";

    /**
     * title, DRETITLE and autn_title are likewise independent, with no fallback from one to
     * another when the chosen one is empty.
     */
    private String title = "";

    private String userName = "";
    
    /**
     * Public field with no getter or setter, so it is read and written directly; it starts as "-1"
     * rather than empty.
     */
    public String isOpen = "-1";

    public String getAutn_section()
    {
        return autn_section;
    }

    public void setAutn_section(String autn_section)
    {
        // The parameter shares the field's name, so this. is required; without it the assignment
        // would write the parameter to itself and leave the field untouched.
        this.autn_section = autn_section;
    }

    public String getAutn_summary()
    {
        return autn_summary;
    }

    public void setAutn_summary(String autn_summary)
    {
        this.autn_summary = autn_summary;
    }

    public String getDOC_DIR_IDS()
    {
        return DOC_DIR_IDS;
    }

    public void setDOC_DIR_IDS(String dOC_DIR_IDS)
    {
        // The parameter differs from the field only by the case of its first letter, so the bare
        // name refers to the field; renaming the parameter to match exactly would silently turn
        // this into a self-assignment unless this. is added.
        DOC_DIR_IDS = dOC_DIR_IDS;
    }

    public String getDOC_CNODE_NAME()
    {
        return DOC_CNODE_NAME;
    }

    public void setDOC_CNODE_NAME(String dOC_CNODE_NAME)
    {
        DOC_CNODE_NAME = dOC_CNODE_NAME;
    }

    public String getDOC_CNODE_ID()
    {
        return DOC_CNODE_ID;
    }

    public void setDOC_CNODE_ID(String dOC_CNODE_ID)
    {
        DOC_CNODE_ID = dOC_CNODE_ID;
    }

    public String getDRETITLE()
    {
        return DRETITLE;
    }

    public void setDRETITLE(String dRETITLE)
    {
        DRETITLE = dRETITLE;
    }

    public String getDREDATE_YEAR_MONTH()
    {
        return DREDATE_YEAR_MONTH;
    }

    public void setDREDATE_YEAR_MONTH(String dREDATE_YEAR_MONTH)
    {
        DREDATE_YEAR_MONTH = dREDATE_YEAR_MONTH;
    }

    public String getAPP_ID()
    {
        return APP_ID;
    }

    public void setAPP_ID(String aPP_ID)
    {
        APP_ID = aPP_ID;
    }

    public String getAutn_links()
    {
        return autn_links;
    }

    public void setAutn_links(String autn_links)
    {
        this.autn_links = autn_links;
    }

    public String getDOC_KEYWORDS()
    {
        return DOC_KEYWORDS;
    }

    public void setDOC_KEYWORDS(String dOC_KEYWORDS)
    {
        DOC_KEYWORDS = dOC_KEYWORDS;
    }

    public String getDOC_DESCRIPTION()
    {
        return DOC_DESCRIPTION;
    }

    public void setDOC_DESCRIPTION(String dOC_DESCRIPTION)
    {
        DOC_DESCRIPTION = dOC_DESCRIPTION;
    }

    public String getAutn_title()
    {
        return autn_title;
    }

    public void setAutn_title(String autn_title)
    {
        this.autn_title = autn_title;
    }

    public String getAutn_database()
    {
        return autn_database;
    }

    public void setAutn_database(String autn_database)
    {
        this.autn_database = autn_database;
    }

    public String getAutn_id()
    {
        return autn_id;
    }

    public void setAutn_id(String autn_id)
    {
        this.autn_id = autn_id;
    }

    /**
     * createDate, DREDATE, DREDATE_YEAR_MONTH, DOC_MODIFY_DATE and publishDate are all kept as raw
     * text with no format check, so any date comparison or sorting has to parse them first.
     */
    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public String getDRECONTENT()
    {
        return DRECONTENT;
    }

    public void setDRECONTENT(String dRECONTENT)
    {
        DRECONTENT = dRECONTENT;
    }

    public String getRESERVE_INDEX_FIELD1()
    {
        return RESERVE_INDEX_FIELD1;
    }

    public void setRESERVE_INDEX_FIELD1(String rESERVE_INDEX_FIELD1)
    {
        RESERVE_INDEX_FIELD1 = rESERVE_INDEX_FIELD1;
    }

    public String getDOC_ID()
    {
        return DOC_ID;
    }

    /**
     * DOC_ID, autn_id and infoId are separate identifiers, the last one an int; nothing here
     * derives one from another.
     */
    public void setDOC_ID(String dOC_ID)
    {
        DOC_ID = dOC_ID;
    }

    public String getAutn_reference()
    {
        return autn_reference;
    }

    public void setAutn_reference(String autn_reference)
    {
        this.autn_reference = autn_reference;
    }

    public String getDOC_MODIFY_USER_IDS()
    {
        return DOC_MODIFY_USER_IDS;
    }

    public void setDOC_MODIFY_USER_IDS(String dOC_MODIFY_USER_IDS)
    {
        DOC_MODIFY_USER_IDS = dOC_MODIFY_USER_IDS;
    }

    public String getDOC_AUTHOR_IDS()
    {
        return DOC_AUTHOR_IDS;
    }

    public void setDOC_AUTHOR_IDS(String dOC_AUTHOR_IDS)
    {
        DOC_AUTHOR_IDS = dOC_AUTHOR_IDS;
    }

    public String getRESERVE_INDEX_FIELD2()
    {
        return RESERVE_INDEX_FIELD2;
    }

    public void setRESERVE_INDEX_FIELD2(String rESERVE_INDEX_FIELD2)
    {
        RESERVE_INDEX_FIELD2 = rESERVE_INDEX_FIELD2;
    }

    public String getDREDATE()
    {
        return DREDATE;
    }

    public void setDREDATE(String dREDATE)
    {
        DREDATE = dREDATE;
    }

    public String getRESERVE_NUM_FIELD2()
    {
        return RESERVE_NUM_FIELD2;
    }

    public void setRESERVE_NUM_FIELD2(String rESERVE_NUM_FIELD2)
    {
        RESERVE_NUM_FIELD2 = rESERVE_NUM_FIELD2;
    }

    public String getRESERVE_FIELD3()
    {
        return RESERVE_FIELD3;
    }

    public void setRESERVE_FIELD3(String rESERVE_FIELD3)
    {
        RESERVE_FIELD3 = rESERVE_FIELD3;
    }

    public String getDOC_MODIFY_DATE()
    {
        return DOC_MODIFY_DATE;
    }

    public void setDOC_MODIFY_DATE(String dOC_MODIFY_DATE)
    {
        DOC_MODIFY_DATE = dOC_MODIFY_DATE;
    }

    /**
     * Returned as stored; nothing here checks that it is a well-formed address or resolves it
     * against any base.
     */
    public String getDOC_URL()
    {
        return DOC_URL;
    }

    public void setDOC_URL(String dOC_URL)
    {
        DOC_URL = dOC_URL;
    }

    public String getRESERVE_FIELD1()
    {
        return RESERVE_FIELD1;
    }

    public void setRESERVE_FIELD1(String rESERVE_FIELD1)
    {
        RESERVE_FIELD1 = rESERVE_FIELD1;
    }

    /**
     * Kept as text like the other autn_ fields, so any numeric use must parse it, and an empty or
     * malformed value fails there, not here.
     */
    public String getAutn_weight()
    {
        return autn_weight;
    }

    public void setAutn_weight(String autn_weight)
    {
        this.autn_weight = autn_weight;
    }

    public String getRESERVE_FIELD2()
    {
        return RESERVE_FIELD2;
    }

    public void setRESERVE_FIELD2(String rESERVE_FIELD2)
    {
        RESERVE_FIELD2 = rESERVE_FIELD2;
    }

    public String getRESERVE_NUM_FIELD1()
    {
        return RESERVE_NUM_FIELD1;
    }

    public void setRESERVE_NUM_FIELD1(String rESERVE_NUM_FIELD1)
    {
        RESERVE_NUM_FIELD1 = rESERVE_NUM_FIELD1;
    }

    /**
     * Returns 0 when setCateId was never called, which cannot be told apart from an explicit 0.
     */
    public int getCateId()
    {
        return cateId;
    }

    public void setCateId(int cateId)
    {
        this.cateId = cateId;
    }

    public String getCateName()
    {
        return cateName;
    }

    public void setCateName(String cateName)
    {
        this.cateName = cateName;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getInfoId()
    {
        return infoId;
    }

    public void setInfoId(int infoId)
    {
        this.infoId = infoId;
    }

    public int getPageId()
    {
        return pageId;
    }

    public void setPageId(int pageId)
    {
        this.pageId = pageId;
    }

    public String getPublishDate()
    {
        return publishDate;
    }

    public void setPublishDate(String publishDate)
    {
        this.publishDate = publishDate;
    }

    public int getSortId()
    {
        return sortId;
    }

    public void setSortId(int sortId)
    {
        this.sortId = sortId;
    }

    public String getSortName()
    {
        return sortName;
    }

    public void setSortName(String sortName)
    {
        this.sortName = sortName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getUserName()
    {
        return userName;
    }

    /**
     * As with every setter here, null is stored as given and replaces the "" default, so
     * getUserName can return null afterwards.
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

}
