/*
 * Plain JUnit tests of how the forum and all-tab filter managers turn drawer selections, given as
 * group and index pairs, into the ids the controllers send with a search. Gson parses a fixed JSON
 * string of filter lists into a FilterResultBean. initFilterIndexMap is called before any
 * setFilterIndex, and each controller then reads the chosen ids from the manager.
 */
package com.huawei.it.xinsheng.app.search.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.huawei.it.xinsheng.app.search.bean.FilterResultBean;
import com.huawei.it.xinsheng.app.search.interfaces.impl.AllSearchController;
import com.huawei.it.xinsheng.app.search.interfaces.impl.ForumSearchController;

import org.junit.Test;

/** How a drawer selection (group, index) becomes the ids sent with the search. */
public class FilterSelectionTest {

    /**
     * Gson's lenient parsing accepts the single quotes. Every list has two entries, so index 0
     * picks the first id and index 1 the second.
     */
    private static final String LISTS = "{'bbscate':[{'id':'11'},{'id':'12'}],"
            + "'filter_location':[{'id':'9001'},{'id':'9002'}],'filter_date':[{'id':'d1'},{'id':'d2'}],"
            + "'filter_type':[{'id':'t1'},{'id':'t2'}],'sort':[{'id':'s1'},{'id':'s2'}]}";

    @Test
    public void forumGroupsMapToIdsAndCityOverridesBoard() {
        SearchForumFilterManager manager = SearchForumFilterManager.get();
        manager.setFilterResultBean(new Gson().fromJson(LISTS, FilterResultBean.class));
        manager.initFilterIndexMap();
        ForumSearchController controller = new ForumSearchController();
        // With no selection made, the node ids are empty.
        assertEquals("", controller.setupFilterNodes(manager));

        manager.setFilterIndex(0, 1); // board
        manager.setFilterIndex(1, 0); // date
        manager.setFilterIndex(2, 1); // content type
        assertEquals("12", controller.setupFilterNodes(manager));
        assertEquals("d1", controller.setupFilterDate(manager));
        assertEquals("t2", controller.setupFilterType(manager));
        // Sort was never selected in this test, so it stays empty.
        assertEquals("", controller.setupSort(manager));

        manager.setFilterIndex(3, 1); // a city replaces the board
        // Choosing a location in group 3 makes the node id 9002 in place of board 12; group 3
        // keeps index 1.
        assertEquals("9002", controller.setupFilterNodes(manager));
        assertEquals(1, manager.getFilterIndex(3));
    }

    @Test
    public void allTabGroupsFollowItsOwnRowOrder() {
        SearchAllFilterManager manager = SearchAllFilterManager.get();
        manager.setFilterResultBean(new Gson().fromJson(LISTS, FilterResultBean.class));
        manager.initFilterIndexMap();
        // The all tab numbers its groups differently: 0 is content type, 1 sort, 2 date. No group
        // gives node ids here, so they stay empty.
        manager.setFilterIndex(0, 0); // content type
        manager.setFilterIndex(1, 1); // sort
        manager.setFilterIndex(2, 1); // date
        AllSearchController controller = new AllSearchController();
        assertEquals("t1", controller.setupFilterType(manager));
        assertEquals("s2", controller.setupSort(manager));
        assertEquals("d2", controller.setupFilterDate(manager));
        assertEquals("", controller.setupFilterNodes(manager));
    }
}
