/*
 * Starts SearchMainActivity the way other modules do, with typeName, boardId and recommendContent
 * extras, and checks its hint, type buttons, suggestions, history and closing paths. setUp starts
 * TestServer and sets a fresh user id system property per test, so each test reads only the
 * history it writes; tearDown clears that property and the custom keyword one. The search helper
 * types into the shared header and idles the main looper, so saved history and result panes are in
 * place before assertions. History rows are read from the gvw_history_tip adapter in display
 * order.
 */
package com.huawei.it.xinsheng.app.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.TestServer;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SearchBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;

/** The main search screen, started as other modules start it. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {
    /**
     * The header views belong to the publics library R class, hence the full name.
     */
    private static final int HEADER_EDIT = com.huawei.it.xinsheng.lib.publics.R.id.search_header_edit;
    /**
     * Increments once per test in setUp, giving user ids 100, 101 and so on.
     */
    private static int nextUid = 100;

    @Before
    public void setUp() {
        TestServer.start();
        // every test has its own user, so that it sees only its own history
        System.setProperty("xinsheng.user.id", String.valueOf(nextUid++));
    }

    @After
    public void tearDown() {
        // Clearing both properties stops a value set in one test from reaching the next, including
        // when a test fails between setting and clearing.
        System.clearProperty("xinsheng.user.id");
        System.clearProperty("xinsheng.config.customKeyword");
    }

    /**
     * boardId and typeName are fixed; only recommendContent varies, and a non-empty one becomes
     * the hint.
     */
    private static SearchMainActivity start(String recommendContent) {
        Intent intent = new Intent().putExtra("typeName", "").putExtra("boardId", "-2")
                .putExtra("recommendContent", recommendContent);
        return Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
    }

    private static String hint(SearchMainActivity activity) {
        return ((EditText) activity.findViewById(HEADER_EDIT)).getHint().toString();
    }

    /** Types the key and presses the header's search button. */
    private static void search(SearchMainActivity activity, String key) {
        ((EditText) activity.findViewById(HEADER_EDIT)).setText(key);
        activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.search_header_search).performClick();
        // Idling lets the saved history row and the result pane appear before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static List<String> history(SearchMainActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.gvw_history_tip)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    private static TextView historyButton(SearchMainActivity activity) {
        return activity.findViewById(R.id.tvw_history_clear);
    }

    @Test
    public void opensWithHintAndOpensTypeSearch() {
        SearchMainActivity activity = start("battery");
        // recommendContent takes precedence for the hint.
        assertEquals("battery", hint(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_search_logo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rb_type_group).getVisibility());

        System.setProperty("xinsheng.config.customKeyword", "solar");
        // With no recommendContent, the customKeyword property supplies the hint.
        assertEquals("solar", hint(start("")));
        System.clearProperty("xinsheng.config.customKeyword");
        // With neither set, the hint falls back to str_search_input_hint.
        assertEquals(activity.getString(R.string.str_search_input_hint), hint(start("")));

        activity.findViewById(R.id.rb_type_video).performClick();
        // getNextStartedActivity removes the intent it returns, so each launch is read once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSearchTypeActivity.class.getName(), next.getComponent().getClassName());
        // The video type button opens NewSearchTypeActivity with "video" as its searchType.
        assertEquals("video", next.getStringExtra("searchType"));
    }

    @Test
    public void typingListsMatchingHistoryThenServerSuggestions() {
        SearchMainActivity activity = start("");
        // This search saves "Garden battery" to history so the typed prefix below can match it.
        search(activity, "Garden battery");
        final ListView suggestions = activity.findViewById(R.id.lv_auto_search);
        ((EditText) activity.findViewById(HEADER_EDIT)).setText("Garden");
        // Suggestions arrive asynchronously, so the test waits until the list becomes visible.
        TestServer.awaitUntil(() -> suggestions.getVisibility() == View.VISIBLE);

        ListAdapter adapter = suggestions.getAdapter();
        SearchBean first = (SearchBean) adapter.getItem(0);
        assertEquals("Garden battery", first.getName());
        // Matching history rows are typed "history" and come first; every later row is typed
        // "autoSearch".
        assertEquals("history", first.getType());
        List<String> fromServer = new ArrayList<>();
        for (int i = 1; i < adapter.getCount(); i++) {
            SearchBean row = (SearchBean) adapter.getItem(i);
            assertEquals("autoSearch", row.getType());
            fromServer.add(row.getName());
        }
        // the stand-in's titles that start with the key come first
        assertEquals("Garden lights on a solar battery", fromServer.get(0));
        // A title holding the key only in lower case, further in, is still listed after the prefix
        // matches.
        assertTrue(fromServer.contains("Community garden opens"));
    }

    @Test
    public void historySavesShowsTwoExpandsDeletesAndClears() {
        SearchMainActivity activity = start("");
        search(activity, "alpha");
        search(activity, "beta");
        search(activity, "alpha");
        // a repeat refreshes its row, which comes first again
        assertEquals("[alpha, beta]", history(activity).toString());
        // While history fits in two rows the expand button stays hidden.
        assertEquals(View.GONE, historyButton(activity).getVisibility());

        search(activity, "gamma");
        // A third distinct key leaves the newest two showing and brings in the expand button.
        assertEquals("[gamma, alpha]", history(activity).toString());
        assertEquals(activity.getString(R.string.history_tips_expand), historyButton(activity).getText().toString());
        historyButton(activity).performClick();
        assertEquals("[gamma, alpha, beta]", history(activity).toString());
        // After expanding, the same button turns into the clear action.
        assertEquals(activity.getString(R.string.clear_history_tips_txt), historyButton(activity).getText().toString());

        // the x of a row deletes it
        ListView rows = activity.findViewById(R.id.gvw_history_tip);
        // populateItems lays out the rows, so getChildAt(1) exists; row 1 is "alpha".
        shadowOf(rows).populateItems();
        rows.getChildAt(1).findViewById(R.id.clear).performClick();
        assertEquals("[gamma, beta]", history(activity).toString());

        // a tap on a row searches it
        search(activity, "delta");
        // After "delta" the list is delta, gamma, beta, so position 2 is "beta".
        shadowOf(rows).performItemClick(2);
        assertEquals("beta", ((EditText) activity.findViewById(HEADER_EDIT)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_common_gridding_content_1).getVisibility());
        // Tapping a row fills the box, shows results and moves that key to the front.
        assertEquals("[beta, delta, gamma]", history(activity).toString());

        // clearing asks first
        historyButton(activity).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog only asks; all three rows remain until the positive button is pressed.
        assertEquals(3, history(activity).size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[]", history(activity).toString());
    }

    @Test
    public void backReturnsFromResultsThenClosesAndFinishBroadcastCloses() {
        SearchMainActivity activity = start("");
        search(activity, "battery");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_common_gridding_content_1).getVisibility());
        activity.onBackPressed();
        // Back from results returns to the history pane without finishing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rly_search_history).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.search_header_back).performClick();
        assertTrue(activity.isFinishing());

        SearchMainActivity other = start("");
        // The finish action sent through Broadcast closes any open search screen once the looper
        // idles.
        Broadcast.send("finish_search_activity");
        ShadowLooper.idleMainLooper();
        assertTrue(other.isFinishing());
    }
}
