/*
 * Central table of the search types (all, forum, article, video, circle, person). It maps each
 * type to its display name, its tab position, a per-type board id and an event-tracking key in
 * hwaTypeMap, and it builds the result fragment with the matching search controller. get returns
 * the shared instance; constructing it fills hwaTypeMap, and its first creation resets every board
 * id to empty, after which setBoardId and getBoardId store and read ids per type. The types and
 * typeNames arrays are parallel, so a new type must go into both at the same index.
 */
package com.huawei.it.xinsheng.app.search.util;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.fragment.BaseSearchFragment;
import com.huawei.it.xinsheng.app.search.fragment.SearchResultFragment;
import com.huawei.it.xinsheng.app.search.interfaces.impl.AllSearchController;
import com.huawei.it.xinsheng.app.search.interfaces.impl.CircleSearchController;
import com.huawei.it.xinsheng.app.search.interfaces.impl.ForumSearchController;
import com.huawei.it.xinsheng.app.search.interfaces.impl.PaperSearchController;
import com.huawei.it.xinsheng.app.search.interfaces.impl.VideoSearchController;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import z.td.component.utils.ResourceUtil;

/**
 * 搜索信息管理类
 */

public final class SearchInfoManager {
    /**
     * 全部搜索类型
     */
    public static final String NORMAL_TYPE = "normal";

    /**
     * 论坛搜索类型
     */
    public static final String FORUM_TYPE = "forum";

    /**
     * 文章搜索类型
     */
    public static final String PAPER_TYPE = "paper";

    /**
     * 视频搜索类型
     */
    public static final String VIDEO_TYPE = "video";

    /**
     * 圈子搜索类型
     */
    public static final String CIRCLE_TYPE = "group";

    /**
     * 人搜索类型
     */
    public static final String PERSON_TYPE = "space";

    /**
     * Shared instance created by get; the constructor is public, so further instances can exist,
     * and each one re-puts the same hwaTypeMap entries.
     */
    private static SearchInfoManager manager;

    /**
     * 华为埋点key-value
     */
    public static final Map<String, String> hwaTypeMap = new LinkedHashMap<>(4);

    /**
     * Fills the static hwaTypeMap on every construction; because the keys repeat, later
     * constructions overwrite entries with identical values. The article type maps to "news".
     */
    public SearchInfoManager() {
        hwaTypeMap.put("normal", "all");
        hwaTypeMap.put("forum", "forum");
        hwaTypeMap.put("paper", "news");
        hwaTypeMap.put("video", "video");
        hwaTypeMap.put("group", "group");
        hwaTypeMap.put("space", "space");
    }

    /**
     * 类型数组集合
     */
    private static String[] types = {
            NORMAL_TYPE, FORUM_TYPE, PAPER_TYPE, VIDEO_TYPE, CIRCLE_TYPE,PERSON_TYPE
    };

    /**
     * 类型名字数组集合
     */
    private static String[] typeNames = {
            ResourceUtil.getString(R.string.str_search_type_all),
            ResourceUtil.getString(R.string.str_search_type_forum),
            ResourceUtil.getString(R.string.str_search_type_paper_line_break),
            ResourceUtil.getString(R.string.str_search_type_video),
            ResourceUtil.getString(R.string.str_search_type_group),
            ResourceUtil.getString(R.string.str_search_type_space)
    };

    /**
     * 类型->报板块id
     */
    private static HashMap<String, String> boardIdMap = new HashMap<>();

    /**
     * Static, so a board id can be set before get has run, but a later first call to get clears
     * it.
     */
    public static void setBoardId(String type, String boardId) {
        boardIdMap.put(type, boardId);
    }

    /**
     * Returns an empty string when no id is stored for the type, so callers never receive null.
     */
    public String getBoardId(String type) {
        String id = boardIdMap.get(type);
        if (id == null) {
            id = "";
        }
        return id;
    }

    private static void initTypeDataIdMap() {
        // Clears first, so ids set earlier are dropped, then registers an empty id for each of the
        // six types.
        boardIdMap.clear();
        boardIdMap.put(NORMAL_TYPE, "");
        boardIdMap.put(FORUM_TYPE, "");
        boardIdMap.put(PAPER_TYPE, "");
        boardIdMap.put(VIDEO_TYPE, "");
        boardIdMap.put(CIRCLE_TYPE, "");
        boardIdMap.put(PERSON_TYPE, "");
    }

    public static SearchInfoManager get() {
        if (manager == null) {
            synchronized (SearchInfoManager.class) {
                if (manager == null) {
                    manager = new SearchInfoManager();
                }
            }
            // Runs whenever the outer check saw no instance, so the board id table is reset when
            // the shared instance is first created.
            initTypeDataIdMap();
        }
        return manager;
    }

    public static String getNameByType(String type) {
        String name;
        // Any type not listed, "normal" included, falls to the default and gets the "all" name;
        // for example, "abc" yields the same name as "normal".
        switch (type) {
            case NORMAL_TYPE:
            default:
                name = ResourceUtil.getString(R.string.str_search_type_all);
                break;
            case FORUM_TYPE:
                name = ResourceUtil.getString(R.string.str_search_type_forum);
                break;
            case PAPER_TYPE:
                name = ResourceUtil.getString(R.string.str_search_type_paper);
                break;
            case VIDEO_TYPE:
                name = ResourceUtil.getString(R.string.str_search_type_video);
                break;
            case CIRCLE_TYPE:
                name = ResourceUtil.getString(R.string.str_search_type_group);
                break;
            case PERSON_TYPE:
                name = ResourceUtil.getString(R.string.str_search_type_space);
                break;
        }
        return name;
    }

    public static BaseSearchFragment createSearchFragment(String type, String boardId) {
        BaseSearchFragment fragment = null;
        // Each known type gets a result fragment paired with its own controller; the person type
        // gets no controller, and an unknown type returns null.
        switch (type) {
            case NORMAL_TYPE:
                fragment = SearchResultFragment.newInstance(type, boardId,
                        new AllSearchController(), 2047475733);
                break;
            case FORUM_TYPE:
                fragment = SearchResultFragment.newInstance(type, boardId,
                        new ForumSearchController(), 2047475865);
                break;
            case PAPER_TYPE:
                fragment = SearchResultFragment.newInstance(type, boardId,
                        new PaperSearchController(), 2047475866);
                break;
            case VIDEO_TYPE:
                fragment = SearchResultFragment.newInstance(type, boardId,
                        new VideoSearchController(), 2047475867);
                break;
            case CIRCLE_TYPE:
                fragment = SearchResultFragment.newInstance(type, boardId,
                        new CircleSearchController(), 2047475969);
                break;
            case PERSON_TYPE:
                fragment = SearchResultFragment.newInstance(type, boardId,
                        null, 2047475942);
                break;
            default:
                break;
        }
        return fragment;
    }


    /**
     * Scans types in order and returns the index of the match, so "video" gives 3; an unknown type
     * ends the loop with i equal to types.length, which is 6.
     */
    public int getPositionByType(String type) {
        int i = 0;
        for (i = 0; i < SearchInfoManager.types.length; i++) {
            if (SearchInfoManager.types[i].equals(type)) {
                break;
            }
        }
        return i;
    }

    /**
     * 获取类型tab数据
     */
    public List<BaseThemeResult> getTypeTabData() {
        List<BaseThemeResult> result = null;
        if (result != null) {
            return result;
        } else {
            result = new ArrayList<>();
            try {
                // Builds one tab per type in array order, pairing each id with the name at the
                // same index in typeNames.
                for (int i = 0; i < types.length; i++) {
                    /*Visitor*/
                    if (UserInfo.isVisitor() && SearchInfoManager.types[i] == SearchInfoManager.CIRCLE_TYPE) {
                        continue;
                    }
                    BaseThemeResult bran = new BaseThemeResult();
                    bran.themeId = SearchInfoManager.types[i];
                    bran.themeName = SearchInfoManager.typeNames[i];
                    result.add(bran);
                }
            } catch (Exception e) {
                result = new ArrayList<>();
            }
        }
        return result;
    }
}
