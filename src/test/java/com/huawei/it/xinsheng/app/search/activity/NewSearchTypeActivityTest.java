/*
 * Drives NewSearchTypeActivity under Robolectric once per search type, opening it with a
 * "searchType" extra, typing into the shared search header and pressing its search button. Each
 * action idles the main looper so posted work runs before the assertions read which of the
 * history, recommendation and result panes is visible. TestServer is started before each test, and
 * result rows are awaited from it, because the first page arrives asynchronously. Result rows are
 * reached by walking the result container for its ListView and unwrapping any header adapter;
 * history rows come straight from lv_history's adapter.
 */
package com.huawei.it.xinsheng.app.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.TestServer;
import com.huawei.it.xinsheng.app.search.bean.SearchResultItemBean;
import com.huawei.it.xinsheng.app.search.fragment.SearchResultFragment;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import z.td.component.constant.Broadcast;

/** The type-scoped search screen, with results from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewSearchTypeActivityTest {

    /**
     * The header edit box id lives in the publics library R class, so it is written with its full
     * name rather than the imported search R.
     */
    private static final int EDIT = com.huawei.it.xinsheng.lib.publics.R.id.search_header_edit;
    /**
     * Set by open() and read by every other helper, so open must run first in each test; a second
     * open replaces the activity the helpers read.
     */
    private NewSearchTypeActivity activity;

    @Before
    public void setUp() {
        // Runs before every test; the result pages and counts awaited below come from TestServer's
        // replies.
        TestServer.start();
    }

    private NewSearchTypeActivity open(String type) {
        Intent intent = new Intent().putExtra("searchType", type);
        // setup() carries the activity through create, start and resume before it is returned.
        activity = Robolectric.buildActivity(NewSearchTypeActivity.class, intent).setup().get();
        // Idling lets work posted during startup finish, so the visibility checks see the settled
        // first screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void search(String key) {
        ((EditText) activity.findViewById(EDIT)).setText(key);
        // The key is passed through unchanged, so an empty string reaches the activity's own
        // refusal path.
        activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.search_header_search).performClick();
        // Without this idle, the result fragment and history update posted by the click would not
        // have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The genres of the result rows, once the first page is in. */
    private Set<String> resultGenres() {
        // The ListView is found by a depth-first walk; if there is none, rows(list) throws a
        // NullPointerException.
        ListView list = findList(activity.findViewById(R.id.fl_search_content));
        // Waits for the first page, since the list is empty until the server replies.
        TestServer.awaitUntil(() -> rows(list).getCount() > 0);
        Set<String> genres = new HashSet<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            // Every row is an IListHolderable; its holder data is a SearchResultItemBean for
            // ordinary results or another object, which is counted as "custom".
            Object row = ((ListHolder.IListHolderable) rows(list).getItem(i)).getHolderData();
            // The set collapses duplicates, so ten forum topics yield the single genre
            // "forum_topic".
            genres.add(row instanceof SearchResultItemBean ? ((SearchResultItemBean) row).genre : "custom");
        }
        return genres;
    }

    /** The list's own rows, without its header and footer. */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with a header or footer wraps its adapter in HeaderViewListAdapter, whose count
        // includes those extra rows; unwrapping keeps indices on result data only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Returns the first ListView in child order, or null when the subtree has none; a ListView
     * nested inside another is never reached.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the drawer's slide run to its end, frame by frame. */
    private DrawerLayout settleDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Sixty steps of 16 ms is about 960 ms of simulated time, enough for the drawer to finish
        // its slide.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Each computeScroll call moves the drawer one step toward its target; isDrawerOpen
            // changes only once the slide settles.
            drawer.computeScroll();
        }
        return drawer;
    }

    private List<String> history() {
        ListView lv = activity.findViewById(R.id.lv_history);
        List<String> rows = new ArrayList<>();
        // Items are read in display order, so assertions on the list check both content and order.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            rows.add((String) lv.getAdapter().getItem(i));
        }
        return rows;
    }

    @Test
    public void eachTypeOpensWithItsIconAndHint() {
        String[][] types = {{"forum", "Forum"}, {"paper", "Articles"}, {"video", "Videos"}, {"group", "Circles"},
                {"space", "People"}};
        // Icons are matched to types by index, so a new type needs an entry in both arrays.
        int[] icons = {R.drawable.icon_search_forum_night, R.drawable.icon_search_newspaper_night,
                R.drawable.icon_search_video_night, R.drawable.icon_search_group_night, R.drawable.icon_search_space_night};
        for (int i = 0; i < types.length; i++) {
            EditText box = open(types[i][0]).findViewById(EDIT);
            assertEquals("Search in " + types[i][1], box.getHint().toString());
            // Index 0 of getCompoundDrawables is the left drawable, identified by the resource id
            // it was created from.
            assertEquals(icons[i], shadowOf(box.getCompoundDrawables()[0]).getCreatedFromResId());
            // Only "group" shows the circle recommendation; every other type shows history in its
            // place.
            boolean group = "group".equals(types[i][0]);
            assertEquals(group, shown(R.id.fl_circle_recommend));
            assertEquals(!group, shown(R.id.ll_search_history));
        }
        // Runs after the loop, so it reads the "space" activity, whose recommendation container
        // still holds a TextView naming the fragment.
        ViewGroup recommend = activity.findViewById(R.id.fl_circle_recommend);
        assertEquals("circle/CircleRecommendFragment", ((TextView) recommend.getChildAt(0)).getText().toString());
    }

    @Test
    public void aSearchShowsTheResultsOfTheType() {
        open("forum");
        search("battery");
        assertTrue(shown(R.id.fl_search_content));
        assertFalse(shown(R.id.ll_search_history));
        SearchResultFragment results = (SearchResultFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("search_result_fragment");
        // The result fragment receives the opened type as its "type" argument.
        assertEquals("forum", results.getArguments().getString("type"));
        // A forum search yields forum topics only.
        assertEquals(new HashSet<>(Arrays.asList("forum_topic")), resultGenres());
    }

    @Test
    public void aGroupSearchListsCirclesOnlyAndOffersNoFilter() {
        open("group");
        search("battery");
        // Searching hides the group recommendation in favour of results.
        assertFalse(shown(R.id.fl_circle_recommend));
        assertEquals(new HashSet<>(Arrays.asList("group")), resultGenres());
        activity.findViewById(R.id.iv_filter).performClick();
        // For the group type the filter tap leaves the drawer closed even after the slide time has
        // passed.
        assertFalse(settleDrawer().isDrawerOpen(activity.findViewById(R.id.fl_drawer_contain)));
    }

    @Test
    public void backClosesTheDrawerThenShowsTheRecommendationThenFinishes() {
        open("forum");
        search("battery");
        // Waits for the first page of results before tapping the filter.
        resultGenres();
        activity.findViewById(R.id.iv_filter).performClick();
        DrawerLayout drawer = settleDrawer();
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.fl_drawer_contain)));
        // With the drawer open, back closes the drawer and leaves the activity running.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.fl_drawer_contain)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        open("group");
        search("battery");
        // The header's left button first returns from results to the recommendation; only a second
        // press finishes.
        activity.findViewById(R.id.btn_left).performClick();
        assertTrue(shown(R.id.fl_circle_recommend));
        assertFalse(shown(R.id.fl_search_content));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerBackReturnsFromResultsThenSendsTheFinishBroadcast() {
        final List<String> received = new ArrayList<>();
        // Registered before open so the receiver already listens when the activity sends the
        // action.
        Broadcast.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, "finish_search_activity");
        open("video");
        search("battery");
        View back = activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.search_header_back);
        // The first back clears the key and returns to history without broadcasting.
        back.performClick();
        assertTrue(shown(R.id.ll_search_history));
        assertEquals("", ((EditText) activity.findViewById(EDIT)).getText().toString());
        assertTrue(received.isEmpty());
        back.performClick();
        // Idling delivers the broadcast sent by the second back before the received list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("finish_search_activity"), received);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyKeyIsRefusedWithItsToast() {
        open("paper");
        search("");
        // An empty key is refused with a toast, shows no results and saves nothing to history.
        assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.fl_search_content));
        assertTrue(history().isEmpty());
    }

    @Test
    public void historyShowsTwoThenExpandsDeletesSearchesAndClears() {
        open("space");
        // Four searches with "kite" repeated: the repeat moves its row to the front, leaving three
        // rows: kite, lab, river.
        for (String key : new String[] {"kite", "river", "lab", "kite"}) {
            search(key);
        }
        TextView button = activity.findViewById(R.id.tv_history_clear);
        // Collapsed, only the newest two rows show, and the button offers to show more.
        assertEquals(Arrays.asList("kite", "lab"), history());
        assertEquals("Show more history", button.getText().toString());
        button.performClick();
        assertEquals(Arrays.asList("kite", "lab", "river"), history());
        assertEquals("Clear history", button.getText().toString());

        ListView lv = activity.findViewById(R.id.lv_history);
        // getView builds row 1 ("lab") and taps its clear icon, which deletes that row alone.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.clear).performClick();
        assertEquals(Arrays.asList("kite", "river"), history());

        // Tapping "river" fills the box, runs the search and moves that row to the front.
        shadowOf(lv).performItemClick(1);
        assertEquals("river", ((EditText) activity.findViewById(EDIT)).getText().toString());
        assertTrue(shown(R.id.fl_search_content));
        assertEquals(Arrays.asList("river", "kite"), history());

        search("lab");
        button.performClick();
        // This click opens a confirmation dialog; history is only cleared once its positive button
        // is pressed and the looper idles.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history().isEmpty());
        // An empty history hides the button.
        assertEquals(View.GONE, button.getVisibility());
    }
}
