/*
 * Checks the result tabs of the main search screen under Robolectric against TestServer: the count
 * label, the rows each genre draws, keyword highlighting, tab switching, paging, pull-to-refresh,
 * the empty logo and the checks on the typed key. Tests type into the header box and press search.
 * awaitRows then polls until the tab with the given type argument exists, shows the expected
 * number of data rows, and no longer has a refreshing header. Rows are rebuilt from the list's
 * adapter and found by their title text.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.TestServer;
import com.huawei.it.xinsheng.app.search.activity.SearchMainActivity;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import z.td.component.utils.ResourceUtil;

/** The result tabs of the main search screen filled from the stand-in's search/common. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentTest {
    /**
     * Id of the list inside each result fragment's view, from the library's R class.
     */
    private static final int LIB_ID_LIST = com.huawei.it.xinsheng.lib.publics.R.id.pull_list_view;

    private SearchMainActivity activity;

    @Before
    public void setUp() {
        // Started before the activity is built, because the first tab searches shortly after
        // setup.
        TestServer.start();
        System.setProperty("xinsheng.user.id", "1001");
        System.setProperty("xinsheng.user.maskid", "m1001");
        activity = Robolectric.buildActivity(SearchMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchMainActivity.class).putExtra("typeName", "").putExtra("boardId", "").putExtra("recommendContent", ""))
                .setup().get();
        // The first tab is selected (and searched with the empty box) 33 ms after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @After
    public void tearDown() {
        System.clearProperty("xinsheng.user.id");
        System.clearProperty("xinsheng.user.maskid");
    }

    @Test
    public void aSearchShowsTheCountAndRowsOfEachGenreWithTheKeywordHighlighted() {
        // Stores thread 100234 under the FORUM key of the history preferences before searching, so
        // its row is drawn as already viewed; commit writes synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences(HistoryType.PREFS, Context.MODE_PRIVATE).edit()
                .putStringSet("FORUM", Collections.singleton("100234")).commit();
        SearchResultFragment all = search("battery", "normal", 10);
        // The label shows the server total of 21 while only the first 10 rows are loaded.
        assertEquals("21 results", count(all));
        List<View> rows = rows(all);

        View topic = row(rows, "How to extend battery life");
        TextView title = (TextView) topic.findViewById(lib("list_item_title"));
        // Exactly one colour span covers the keyword. In "How to extend battery life", "battery"
        // runs from character 14 up to, but not including, 21.
        ForegroundColorSpan[] marks = ((Spanned) title.getText()).getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(14, ((Spanned) title.getText()).getSpanStart(marks[0]));
        assertEquals(21, ((Spanned) title.getText()).getSpanEnd(marks[0]));
        // Viewed before: greyed.
        assertEquals(ResourceUtil.getColor(R.color.txt_color_999999), title.getCurrentTextColor());
        // The reply's thread is not in history, so its title keeps the normal colour.
        assertEquals(ResourceUtil.getColor(R.color.txt_color_333333),
                ((TextView) row(rows, "Re: How to extend battery life").findViewById(lib("list_item_title"))).getCurrentTextColor());

        // Big image (a video), person with its follow button, file under review.
        assertEquals(View.VISIBLE, row(rows, "Battery teardown").findViewById(lib("list_item_big_box")).getVisibility());
        // The person row offers Follow because the user does not yet follow battery_guru.
        assertEquals("Follow", ((TextView) row(rows, "battery_guru").findViewById(lib("list_join_btn"))).getText().toString());
        assertEquals(View.VISIBLE, row(rows, "battery-notes.txt").findViewById(lib("list_file_status")).getVisibility());
    }

    @Test
    public void switchingTabSearchesThatTypeWithTheBoxText() {
        search("battery", "normal", 10);
        ((ViewPager) activity.findViewById(lib("fragment_view_pager"))).setCurrentItem(3);
        SearchResultFragment video = awaitRows("video", 2);
        assertEquals("2 results", count(video));
        assertNotNull(row(rows(video), "Garden battery mower review"));
    }

    @Test
    public void loadMoreAddsTheNextPagesThenPullDownReloadsTheFirst() {
        // Pages hold 10 rows, so the two footer clicks below add 10 and then 1 row.
        SearchResultFragment all = search("battery", "normal", 10);
        TextView footer = (TextView) all.getView().findViewById(lib("pull_list_footer_text"));
        footer.performClick();
        awaitRows("normal", 20);
        footer.performClick();
        awaitRows("normal", 21);
        // Only an empty page ends the list.
        footer.performClick();
        // The third click fetches an empty page; the footer text changes and the 21 rows stay.
        TestServer.awaitUntil(() -> "No more results".equals(footer.getText().toString()));
        assertEquals(21, rows(all).size());

        ListView list = (ListView) all.getView().findViewById(LIB_ID_LIST);
        // A down at y 10, a move to 400 and an up form a 390-pixel pull that reloads. The count
        // drops to 0 at once and is then refilled.
        touch(list, MotionEvent.ACTION_DOWN, 10);
        touch(list, MotionEvent.ACTION_MOVE, 400);
        touch(list, MotionEvent.ACTION_UP, 400);
        assertEquals("0 results", count(all));
        awaitRows("normal", 10);
        assertEquals("21 results", count(all));
        // After the reload the footer offers Load more again, so paging starts over.
        assertEquals("Load more", footer.getText().toString());
    }

    @Test
    public void anEmptyResultShowsTheSearchLogo() {
        SearchResultFragment all = search("battery", "normal", 10);
        // Searching again on the same tab replaces its rows. Zero rows with no refreshing header
        // means the empty reply has been drawn.
        search("zzzz", "normal", 0);
        assertEquals("0 results", count(all));
        assertEquals(View.VISIBLE, all.getView().findViewById(lib("pull_list_logo")).getVisibility());
    }

    @Test
    public void aCustomCardComesFirst() {
        // The first row for guide is a custom card, which holds a web view.
        View card = rows(search("guide", "normal", 1)).get(0);
        assertNotNull(card.findViewById(R.id.web_view));
    }

    @Test
    public void theBoxInputIsCheckedBeforeSearching() {
        // Each pair is a box text and the toast it must cause: empty, spaces only, 31 characters,
        // and two asterisks in a row. The first message is read by raw resource id.
        String[][] cases = {
                {"", ResourceUtil.getString(2047148320)},
                {"   ", ResourceUtil.getString(R.string.inputcontent_cannot_null)},
                {"abcdefghijklmnopqrstuvwxyz01234", ResourceUtil.getString(R.string.inputcontent_not_length_then_30)},
                {"a**b", ResourceUtil.getString(R.string.inputcontent_cannothavetwostart)}};
        for (String[] c : cases) {
            type(c[0]);
            activity.findViewById(lib("search_header_search")).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Idling 500 ms after all four cases shows that none of them started a search: the all tab
        // stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, rows(result("normal")).size());
    }

    private static int lib(String name) {
        return ResourceUtil.getResources().getIdentifier(name, "id", "com.huawei.it.xinsheng.lib.publics");
    }

    private void type(String text) {
        ((EditText) activity.findViewById(lib("search_header_edit"))).setText(text);
    }

    /** Types the key, presses search and waits until the tab shows that many rows. */
    private SearchResultFragment search(String key, String type, int rows) {
        type(key);
        activity.findViewById(lib("search_header_search")).performClick();
        return awaitRows(type, rows);
    }

    /**
     * result is looked up inside the predicate on every poll, because right after a pager switch
     * the tab may not exist yet. The null check then fails the condition instead of throwing.
     */
    private SearchResultFragment awaitRows(String type, int rows) {
        TestServer.awaitUntil(() -> null != result(type) && rows(result(type)).size() == rows
                && !ResourceUtil.getString(com.huawei.it.xinsheng.lib.publics.R.string.pull_list_refreshing)
                .equals(((TextView) result(type).getView().findViewById(lib("pull_list_header_text"))).getText().toString()));
        return result(type);
    }

    /**
     * Same walk over child fragments as in the actions test, keyed by type, returning null when no
     * tab matches.
     */
    private SearchResultFragment result(String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                if (tab instanceof SearchResultFragment && type.equals(tab.getArguments().getString("type"))) {
                    return (SearchResultFragment) tab;
                }
            }
        }
        return null;
    }

    private static String count(SearchResultFragment f) {
        return ((TextView) f.getView().findViewById(R.id.tv_result_num)).getText().toString();
    }

    /** Each row's view as the list's adapter draws it. */
    private static List<View> rows(SearchResultFragment f) {
        ListView list = (ListView) f.getView().findViewById(LIB_ID_LIST);
        List<View> rows = new ArrayList<>();
        // Skips header and footer views so that only data rows are collected.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The row whose title (thread, join or file row) is the given text. */
    private static View row(List<View> rows, String title) {
        for (View row : rows) {
            for (String id : new String[] {"list_item_title", "list_join_title", "list_file_name"}) {
                View t = row.findViewById(lib(id));
                if (t instanceof TextView && title.equals(((TextView) t).getText().toString())) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Builds an event at the current uptime at x 10 and the given y, with no meta state, and
     * dispatches it straight to the view; the caller supplies the down, move, up order.
     */
    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }
}
