/*
 * Drives the circle search screen under Robolectric against the local test server. Most tests type
 * a keyword and click search, then wait on the main looper until a tab's adapter holds an expected
 * number of rows and its pull list has stopped refreshing. Helpers reach each tab's list through
 * the child fragments of the fragment tagged "CircleFragment". Tests cover the three result tabs,
 * taps that start activities, a service, a toast and dialogs, the time filter, an empty result,
 * paging by a pull-up gesture, recreation and the search history.
 */
package com.huawei.it.xinsheng.app.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.TestServer;
import com.huawei.it.xinsheng.lib.publics.app.publics.CircleInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.downloadaccessory.DownloadAccessoryService;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TAttachAdapter;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search inside circle g5521 of the stand-in, and its history. */
@RunWith(RobolectricTestRunner.class)
public class CircleLocalSearchActivityTest {

    /**
     * Built fresh for each test by setUp; the recreation test builds two instances of its own
     * instead.
     */
    private CircleLocalSearchActivity activity;

    @Before
    public void setUp() {
        // Must run before the activity is built, because the app reads the server URL from the
        // system property this sets.
        TestServer.start();
        // A user taps the screen: its window is in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The screen takes the circle id from the "gid" extra; the expected titles in the tests
        // belong to g5521.
        Intent intent = new Intent().putExtra("gid", "g5521");
        // setup() runs create, start, post-create, resume and visible; the idle after it lets the
        // work those steps posted finish before a test begins.
        activity = Robolectric.buildActivity(CircleLocalSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches as a user would, by filling the box and clicking the button, so the click handling
     * and the history saving both run. It returns before any answer arrives, so callers must wait
     * afterwards.
     */
    private void search(String key) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(key);
        activity.findViewById(R.id.btn_search).performClick();
    }

    /** The pull list of the tab at position (0 topic, 1 photo, 2 file). */
    private PullToRefreshListView list(int tab) {
        // Tab fragments are children of this host fragment, not of the activity's own fragment
        // manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("CircleFragment");
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // The "position" argument starts at 1, so tab 0 matches position 1.
            if (f.getArguments().getInt("position") == tab + 1) {
                return (PullToRefreshListView) f.getView().findViewById(R.id.search_pull_refresh_lv);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The tab's own adapter, inside the list's header and footer rows. */
    private ListAdapter adapter(int tab) {
        // The pull list adds header and footer rows, so unwrapping the adapter gives counts and
        // positions of result rows only.
        return ((HeaderViewListAdapter) list(tab).getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    /** The texts the rows of a tab show in the view with the given id (without flag icons). */
    private List<String> rows(int tab, int textId) {
        ListView lv = list(tab).getRefreshableView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter(tab).getCount(); i++) {
            // Each row is built from the adapter with no recycled view, so the texts come from the
            // adapter's current data rather than from what the list has laid out.
            texts.add(((TextView) adapter(tab).getView(i, null, lv).findViewById(textId)).getText().toString()
                    .replace("\uFFFC", "").trim());
        }
        return texts;
    }

    private List<String> awaitRows(int tab, int textId, int count) {
        // Needs both the count and the end of the refresh, so rows are read only once the list has
        // settled; otherwise the server helper fails after its timeout.
        TestServer.awaitUntil(() -> adapter(tab).getCount() == count
                && !list(tab).isRefreshing());
        return rows(tab, textId);
    }

    private List<String> history() {
        ListView lv = activity.findViewById(R.id.gvw_history_tip);
        List<String> texts = new ArrayList<>();
        // The adapter's items are the saved keywords as strings.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            texts.add((String) lv.getAdapter().getItem(i));
        }
        return texts;
    }

    @Test
    public void keywordListsTheCirclesTopicsPhotosAndFiles() {
        // Each tab is checked after the pager has been moved to it.
        search("battery");
        assertEquals(Arrays.asList("Battery swap meetup", "Battery box enclosure ideas"),
                awaitRows(0, com.huawei.it.xinsheng.lib.publics.R.id.tvw_title, 2));

        ((ViewPager) activity.findViewById(R.id.new_circle_pager)).setCurrentItem(1);
        assertEquals(Arrays.asList("Battery pack photo", "Battery builds"),
                awaitRows(1, R.id.tv_circle_search_title, 2));

        ((ViewPager) activity.findViewById(R.id.new_circle_pager)).setCurrentItem(2);
        assertEquals(Arrays.asList("battery-notes.txt", "battery-test.pdf"),
                awaitRows(2, com.huawei.it.xinsheng.lib.publics.R.id.tv_filelist_name, 2));
    }

    /** The circle module caches the circle it opened this screen from; here: g5521, joined. */
    @Test
    public void aTapOpensTheTopicThePhotoListOrTheFile() {
        // The cached info marks g5521 as joined, as it would be when the screen is opened from a
        // joined circle.
        CircleInfoManager.CircleInfo circle = new CircleInfoManager.CircleInfo();
        circle.getResult().getInfo().setJoinCircle(true);
        CircleInfoManager.get().putCircleInfo("g5521", circle);
        search("battery");
        awaitRows(0, com.huawei.it.xinsheng.lib.publics.R.id.tvw_title, 2);
        tap(0);
        // getNextStartedActivity takes the intent off the queue, so each later call sees only the
        // next start.
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySkipUtils.CIRCLE_CARD_DETAIL, topic.getComponent().getClassName());
        assertEquals("88001", topic.getStringExtra("tid"));

        ((ViewPager) activity.findViewById(R.id.new_circle_pager)).setCurrentItem(1);
        awaitRows(1, R.id.tv_circle_search_title, 2);
        tap(1);
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySkipUtils.CIRCLE_IMAGE_LIST, photos.getComponent().getClassName());
        assertEquals("g5521", photos.getStringExtra("gid"));

        ((ViewPager) activity.findViewById(R.id.new_circle_pager)).setCurrentItem(2);
        awaitRows(2, com.huawei.it.xinsheng.lib.publics.R.id.tv_filelist_name, 2);
        tap(2, 0); // battery-notes.txt is under review
        assertEquals(activity.getString(R.string.auditing_download_warn), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The second file gets the download confirmation dialog instead of the toast, and its yes
        // button starts the download service.
        tap(2, 1);
        ShadowDialog.getLatestDialog().findViewById(com.huawei.it.xinsheng.lib.publics.R.id.btn_yes).performClick();
        // The started service does not run by itself here; its intent is read and then run by hand
        // below.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadAccessoryService.class.getName(), download.getComponent().getClassName());

        // Once downloaded, a tap opens the stored file instead of offering the download again.
        Robolectric.buildService(DownloadAccessoryService.class, download).create().startCommand(0, 1);
        // The download counts as done once the attachment table has a row for the intent's
        // download path, mask id and uid.
        TestServer.awaitUntil(() -> null != TAttachAdapter.queryDataByDownloadPath(download.getStringExtra("downloadpath"),
                String.valueOf(download.getExtras().get("mask_id")), String.valueOf(download.getExtras().get("uid"))));
        // After the reset, the null check below shows that this tap opened no new dialog.
        ShadowDialog.reset();
        tap(2, 1);
        assertNull(ShadowDialog.getLatestDialog());
        // ACTION_VIEW is the intent that opens the stored file.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Taps the first row of a tab. */
    private void tap(int tab) {
        tap(tab, 0);
    }

    private void tap(int tab, int row) {
        // The row comes from the adapter and is clicked directly, without going through the
        // ListView's item click.
        adapter(tab).getView(row, null, list(tab).getRefreshableView()).performClick();
    }

    @Test
    public void aFilterNarrowsTheList() {
        search("meetup");
        // The within-one-month filter keeps two of these five topics.
        assertEquals(5, awaitRows(0, com.huawei.it.xinsheng.lib.publics.R.id.tvw_title, 5).size());

        // The filter button shows the options, and choosing within one month searches again with
        // that filter.
        activity.findViewById(R.id.new_circle_btn_filter).performClick();
        activity.findViewById(R.id.new_circle_search_fragment_within_one_month).performClick();
        assertEquals(Arrays.asList("Battery swap meetup", "Meetup notes: spring"),
                awaitRows(0, com.huawei.it.xinsheng.lib.publics.R.id.tvw_title, 2));
    }

    @Test
    public void aSearchThatFindsNothingAfterRowsShowsTheNoDataText() {
        search("battery");
        // Rows are awaited first, so the empty result has to replace a list that has rows.
        awaitRows(0, com.huawei.it.xinsheng.lib.publics.R.id.tvw_title, 2);
        search("zeppelin");
        // The no-data views sit beside the pull list in the tab's page, so they are looked up from
        // its parent.
        View page = (View) list(0).getParent();
        TestServer.awaitUntil(() -> page.findViewById(R.id.search_result_nodata).isShown());
        assertEquals(0, adapter(0).getCount());
        assertTrue(((TextView) page.findViewById(R.id.search_result_nodata_text)).getText().toString()
                .contains("zeppelin"));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        search("e");
        // The first page stops at 20 rows.
        awaitRows(0, com.huawei.it.xinsheng.lib.publics.R.id.tvw_title, 20);
        PullToRefreshListView lv = list(0);
        // Selecting the last row scrolls the list to its end, where a pull up asks for the next
        // page.
        lv.getRefreshableView().setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();

        // All events share one timestamp; the finger goes down at y 400, moves up in steps of 40
        // (380, 340 … 60, nine moves) and lifts at 60.
        long t = SystemClock.uptimeMillis();
        float x = lv.getWidth() / 2f;
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int y = 380; y >= 60; y -= 40) {
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 60, 0));
        // Index 20, the 21st row, is the first row of the next page.
        assertEquals("Club charter", awaitRows(0, com.huawei.it.xinsheng.lib.publics.R.id.tvw_title, 21).get(20));
    }

    /** Recreated once, the screen searches again on its first resume only. */
    @Test
    public void afterARecreationOnlyTheFirstResumeSearchesAgain() {
        // A state saved from one instance is given to a second, as happens after a recreation.
        Bundle state = new Bundle();
        ActivityController<CircleLocalSearchActivity> first = Robolectric.buildActivity(CircleLocalSearchActivity.class,
                new Intent().putExtra("gid", "g5521")).setup();
        first.saveInstanceState(state);
        ActivityController<CircleLocalSearchActivity> again = Robolectric.buildActivity(CircleLocalSearchActivity.class,
                new Intent().putExtra("gid", "g5521")).setup(state);
        // The count is taken after both instances are set up, so only toasts from the cycle below
        // are compared.
        int toasts = ShadowToast.shownToastCount(); // the empty box's warning of that search
        // A full pause-to-resume cycle; another search here would show the empty box's toast
        // again.
        again.pause().stop().restart().start().resume();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void historySavesOnceShowsClearsAndDeletes() {
        search("battery");
        search("meetup");
        // Searching battery a second time keeps a single entry for it.
        search("battery");
        assertEquals(2, history().size());
        assertTrue(history().containsAll(Arrays.asList("battery", "meetup")));

        ListView lv = activity.findViewById(R.id.gvw_history_tip);
        // Each history row has its own clear button, which deletes only that keyword.
        lv.getAdapter().getView(history().indexOf("meetup"), null, lv).findViewById(R.id.clear).performClick();
        assertEquals(Arrays.asList("battery"), history());

        activity.findViewById(R.id.tvw_clear_history).performClick();
        // Clearing everything first asks for confirmation in a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.sure_dialog_confirm).performClick();
        assertTrue(history().isEmpty());
        // With no history left, the clear-all entry is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvw_clear_history).getVisibility());
    }
}
