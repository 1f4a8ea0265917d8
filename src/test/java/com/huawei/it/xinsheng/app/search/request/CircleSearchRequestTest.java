/*
 * Calls SearchRequest.reqCircleSearchList against TestServer and parses each reply with
 * Parsers.getCircleDetailResultObj, covering keyword relevance, paging, the time window, file
 * fields, empty results and refused requests. The search helper fills a CircleSearchType and
 * passes a callback that stores either the parsed page or the error message in a one-slot array.
 * It then waits until that slot is set, so each test reads its answer synchronously.
 */
package com.huawei.it.xinsheng.app.search.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.it.xinsheng.app.search.TestServer;
import com.huawei.it.xinsheng.app.search.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search.parsers.Parsers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/** The circle search (search/group) through SearchRequest and Parsers against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchRequestTest {

    @Before
    public void setUp() {
        // Every request in these tests goes to this server.
        TestServer.start();
    }

    /** The parsed page, or the error message. */
    private Object search(String type, String gid, String order, String cTime, String key, int page) {
        CircleSearchType searchType = new CircleSearchType();
        searchType.setGid(gid);
        searchType.setOrder(order);
        searchType.setcTime(cTime);
        // Search type "0" is used in every call; only the type argument, circle, order, time
        // window, key and page vary.
        searchType.setSearchType("0");
        searchType.setSearchContent(key);
        // The one-slot array lets the anonymous callback hand back a result. It stays null until a
        // reply or an error arrives, which is what the wait checks.
        final Object[] answer = new Object[1];
        SearchRequest.reqCircleSearchList(RuntimeEnvironment.getApplication(), type, searchType, page,
                new ZBaseCallImpl<JSONObject>() {
                    @Override
                    public void onResponseClass(JSONObject response) {
                        answer[0] = Parsers.getCircleDetailResultObj(response);
                    }

                    @Override
                    public void onErrorResponse(int code, String msg) {
                        // An error gives the message string, so a refusal is checked by comparing
                        // the returned Object with a String.
                        answer[0] = msg;
                    }
                });
        TestServer.awaitUntil(() -> null != answer[0]);
        return answer[0];
    }

    private static List<String> titles(Object page) {
        List<String> titles = new ArrayList<>();
        // A refused search returns a String, and this cast then fails the test.
        for (CircleCenterSearchResult row : ((CircleSearchResultObject) page).getListSearchResult()) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    @Test
    public void keywordFindsTheCircleTopicsByRelevance() {
        // With empty order and time the five meetup rows come back in this relevance order.
        assertEquals(Arrays.asList("Battery swap meetup", "Meetup notes: spring", "Meetup notes: summer",
                        "Meetup notes: autumn", "Meetup notes: winter"),
                titles(search("topic", "g5521", "", "", "meetup", 1)));
    }

    @Test
    public void pagesHoldTwentyRowsThenTheRest() {
        // Page 1 is full at 20 rows and page 2 holds the remaining two.
        assertEquals(20, titles(search("topic", "g5521", "", "", "", 1)).size());
        assertEquals(Arrays.asList("Meetup notes: winter", "Club charter"),
                titles(search("topic", "g5521", "", "", "", 2)));
    }

    @Test
    public void timeWindowNarrowsAndNewestComesFirst() {
        // Order cTime with window 30 keeps only two of the meetup rows, newest first.
        assertEquals(Arrays.asList("Battery swap meetup", "Meetup notes: spring"),
                titles(search("topic", "g5521", "cTime", "30", "meetup", 1)));
    }

    @Test
    public void fileRowsCarryTheFileFields() {
        CircleCenterSearchResult file = ((CircleSearchResultObject) search("file", "g5521", "", "", "test", 1))
                .getListSearchResult().get(0);
        assertEquals("battery-test.pdf", file.getFile_name());
        // The URL is the server URL system property followed by /files/ and the file id, 901.
        assertEquals(System.getProperty("xinsheng.server.url") + "/files/901", file.getDownloadUrl());
        assertEquals(901, file.getFile_id());
        assertEquals(15, file.getTotal_downs());
        assertEquals(1, file.getStatus());
    }

    @Test
    public void noMatchGivesAnEmptyPage() {
        assertTrue(titles(search("photo", "g5521", "", "", "zzz", 1)).isEmpty());
    }

    @Test
    public void unknownCircleAndMissingKeywordAreRefused() {
        // Each refusal comes back as the server's message instead of a page.
        assertEquals("No such circle", search("topic", "g0000", "", "", "meetup", 1));
        assertEquals("Please enter a keyword", search("topic", "", "", "", "", 1));
    }
}
