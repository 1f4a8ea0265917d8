/*
 * Drives the main search activity under Robolectric against TestServer and checks what acting on a
 * row of the "normal" result tab does: which activity or service starts and with which extras,
 * which toast shows, and how the row's button label changes. setUp marks a signed-in user through
 * two system properties before building the activity. Each test then searches through the header
 * box with search and finds rows by their visible title through position, row, button and tap.
 * Those helpers rebuild the row from the adapter on every call, so a check always reads the data
 * the adapter holds at that moment.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.TestServer;
import com.huawei.it.xinsheng.app.search.activity.SearchMainActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.activity.CommentDetailActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.downloadaccessory.DownloadAccessoryService;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TAttachAdapter;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ThreadParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import z.td.component.utils.ResourceUtil;

/** Acting on a result row of the main screen's "all" tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActionsTest {
    /**
     * Id of the pull list inside the result fragment, taken from the library's R class; the other
     * library ids are looked up by name through lib.
     */
    private static final int LIB_ID_LIST = com.huawei.it.xinsheng.lib.publics.R.id.pull_list_view;

    /**
     * Its shadow records the activities and services that each tap or confirm starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SearchMainActivity activity;

    @Before
    public void setUp() {
        // TestServer is started before the activity is built, because the activity's first tab
        // searches shortly after setup.
        TestServer.start();
        // Id 1001 and mask id m1001 are also the keys the download test uses to look up the stored
        // attachment.
        System.setProperty("xinsheng.user.id", "1001");
        System.setProperty("xinsheng.user.maskid", "m1001");
        activity = Robolectric.buildActivity(SearchMainActivity.class, new Intent(app, SearchMainActivity.class)
                .putExtra("typeName", "").putExtra("boardId", "").putExtra("recommendContent", "")).setup().get();
        // Runs the main looper for 50 ms so that the first tab's delayed selection and its
        // empty-box search finish before a test types a key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @After
    public void tearDown() {
        // System properties outlive a test, so they are cleared here. Clearing the user id again
        // after the sign-out test already removed it does nothing.
        System.clearProperty("xinsheng.user.id");
        System.clearProperty("xinsheng.user.maskid");
    }

    @Test
    public void aTapOpensTheTargetOfEachGenreWithTheRowsIds() {
        // The first page holds 10 rows. Two footer clicks load pages two and three, giving 20 and
        // then 21 rows, so every genre row used below is present.
        ListView list = search("battery", 10);
        TextView footer = (TextView) list.getRootView().findViewById(lib("pull_list_footer_text"));
        footer.performClick();
        awaitRows(list, 20);
        footer.performClick();
        awaitRows(list, 21);

        // Each tap returns the Intent it started. assertTarget compares the component class name
        // and the listed string extras, given as name, value pairs.
        Intent i = tap(list, "How to extend battery life");
        assertTarget(i, ThreadParams.THREAD_DETAIL, "tid", "100234", "syncType", "-1");
        i = tap(list, "Re: How to extend battery life");
        // A reply opens the same thread detail target as a topic, but with its own tid, the topic
        // id as pid and the skipStorey flag.
        assertTarget(i, ThreadParams.THREAD_DETAIL, "tid", "5550911", "pid", "100234");
        assertTrue(i.getBooleanExtra("skipStorey", false));
        assertTarget(tap(list, "Comment: the battery calibration myth"), CommentDetailActivity.class.getName(),
                "id", "5550950", "pid", "100234");
        i = tap(list, "Battery recycling at scale");
        assertTarget(i, ActivitySkipUtils.PAPER_DETAIL, "cateId", "3");
        // infoId and issueId are int extras, which assertTarget cannot read, so they are compared
        // here as a pair; an absent extra would read as 0.
        assertArrayEquals(new int[] {5567, 88}, new int[] {i.getIntExtra("infoId", 0), i.getIntExtra("issueId", 0)});
        assertTarget(tap(list, "Battery teardown"), ActivitySkipUtils.VIDEO_PLAY, "infoId", "1001");
        // Circle rows share gid g5521 and person rows share maskId m30112; the album rows also
        // carry albumId.
        assertTarget(tap(list, "Battery swap meetup"), ThreadParams.THREAD_DETAIL, "tid", "88001", "gid", "g5521");
        assertTarget(tap(list, "Battery makers club"), ActivitySkipUtils.CIRCLE_CONTENT_LIST, "gid", "g5521");
        assertTarget(tap(list, "Battery builds"), ActivitySkipUtils.CIRCLE_IMAGE_LIST, "gid", "g5521", "albumId", "a77");
        assertTarget(tap(list, "battery_guru"), ActivitySkipUtils.FRIEND_SPACE, "maskId", "m30112");
        assertTarget(tap(list, "Battery bench photos"), ActivitySkipUtils.FRIEND_SPACE_PHOTOS, "maskId", "m30112",
                "albumId", "s501");
    }

    @Test
    public void joinAndFollowChangeTheStandInAndTheButton() {
        // Expected labels come from the string resources, so they match whatever text the row
        // binds.
        String joined = ResourceUtil.getString(R.string.status_join);
        String waiting = ResourceUtil.getString(R.string.waiting_for_review);
        String followed = ResourceUtil.getString(R.string.str_bbs_follow_already);
        ListView list = search("garden", 5);
        // button builds a fresh row each time, so the call after the toast shows the state the
        // adapter now holds.
        button(list, "Garden friends").performClick();
        awaitToast("Joined Garden friends");
        assertEquals(joined, button(list, "Garden friends").getText().toString());
        list = search("solar", 3);
        // This circle takes applications, so the toast and the label report a pending review
        // rather than membership.
        button(list, "Solar battery lab").performClick();
        awaitToast("Application submitted, waiting for review");
        assertEquals(waiting, button(list, "Solar battery lab").getText().toString());
        list = search("guru", 2);
        button(list, "battery_guru").performClick();
        awaitToast("Followed battery_guru");
        assertEquals(followed, button(list, "battery_guru").getText().toString());

        // New searches read the states back from the stand-in.
        assertEquals(joined, button(search("garden", 5), "Garden friends").getText().toString());
        assertEquals(waiting, button(search("solar", 3), "Solar battery lab").getText().toString());
        assertEquals(followed, button(search("guru", 2), "battery_guru").getText().toString());
    }

    @Test
    public void aJoinedOrPendingCircleOnlyToastsAndAVisitorIsSentToSignIn() {
        // This circle is already joined, so the press only shows a toast and there is no request
        // to wait for. The text is compared at once, read by raw resource id.
        ListView list = search("makers", 2);
        button(list, "Battery makers club").performClick();
        assertEquals(ResourceUtil.getString(2047148478), ShadowToast.getTextOfLatestToast());
        list = search("solar", 3);
        button(list, "Solar battery lab").performClick();
        awaitToast("Application submitted, waiting for review");
        // A second press on the now pending circle shows a different toast, again without a
        // request.
        button(list, "Solar battery lab").performClick();
        assertEquals(ResourceUtil.getString(2047149119), ShadowToast.getTextOfLatestToast());

        // Signed out while the list shows: the follow button sends to sign-in, with no request.
        View follow = button(search("guru", 2), "battery_guru");
        // Removing the user id after the row is bound signs out without a new search, so the
        // button must check sign-in at click time.
        System.clearProperty("xinsheng.user.id");
        // Clears recorded starts so that getNextStartedActivity returns the start caused by this
        // click.
        shadowOf(app).clearNextStartedActivities();
        follow.performClick();
        assertEquals(ActivitySkipUtils.LOGIN_VISITOR, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Counts toasts, then idles 500 ms. An equal count afterwards shows that no follow reply
        // arrived, since a successful follow shows a toast.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aFileDownloadsFromTheStandInAndItsRowIsUpdated() throws Exception {
        // The key battery-test gives a single file row.
        ListView list = search("battery-test", 1);
        tap(list, "battery-test.pdf");
        // Confirming the download dialog starts DownloadAccessoryService rather than an activity.
        confirm();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadAccessoryService.class.getName(), start.getComponent().getClassName());

        // Robolectric does not run a started service by itself, so the service is built from the
        // recorded Intent and its start command is run with start id 1.
        Robolectric.buildService(DownloadAccessoryService.class, start).create().startCommand(0, 1);
        // Waits until the row's download count reads 16, one more than the 15 that
        // CircleSearchRequestTest reads for this file, so the row was redrawn after the download.
        TestServer.awaitUntil(() -> ResourceUtil.getString(com.huawei.it.xinsheng.lib.publics.R.string.list_file_count, "16").equals(
                ((TextView) row(list, "battery-test.pdf").findViewById(lib("list_file_count"))).getText().toString()));
        // The attachment table is keyed by the Intent's download path plus the mask id and user id
        // set in setUp; the stored path must name a non-empty file.
        String path = TAttachAdapter.queryDataByDownloadPath(start.getStringExtra("downloadpath"), "m1001", 1001).getPath();
        assertTrue(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8").length() > 0);

        // The "open?" dialog opens the stored file.
        confirm();
        // Once the file is stored, the confirm starts an ACTION_VIEW activity instead of the
        // service.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aFileOnDiskOpensAndAFileOfACircleNotJoinedOrUnderAuditIsRefused() throws Exception {
        // The key txt gives three file rows: a circle not joined, a file under audit, and
        // club-rules.txt.
        ListView list = search("txt", 3);
        tap(list, "seed-list.txt");
        assertEquals(ResourceUtil.getString(R.string.circle_download_file), ShadowToast.getTextOfLatestToast());
        tap(list, "battery-notes.txt");
        assertEquals(ResourceUtil.getString(R.string.auditing_download_warn), ShadowToast.getTextOfLatestToast());
        // Neither refusal may start the download service.
        assertNull(shadowOf(app).getNextStartedService());

        // Writes the file and records it under the id and URL the row carries, so tapping the row
        // opens it straight away, with no dialog to confirm.
        File file = new File(app.getFilesDir(), "903.txt");
        Files.write(file.toPath(), "rules".getBytes("UTF-8"));
        TAttachAdapter.save("903", System.getProperty("xinsheng.server.url") + "/files/903", file.getPath(), "m1001", "1001", false);
        Intent open = tap(list, "club-rules.txt");
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getPath(), open.getData().getPath());
    }

    /**
     * Presses the positive button of the latest dialog, then drains the main looper so that the
     * click's posted work finishes before the caller checks.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves a view id by name in the library package; getIdentifier returns 0 for an unknown
     * name, and findViewById then finds nothing.
     */
    private static int lib(String name) {
        return ResourceUtil.getResources().getIdentifier(name, "id", "com.huawei.it.xinsheng.lib.publics");
    }

    /** Searches the key on the "all" tab and waits until it shows that many rows. */
    private ListView search(String key, int rows) {
        ((EditText) activity.findViewById(lib("search_header_edit"))).setText(key);
        // The list is fetched after the click; awaitRows then waits for the new page to land.
        activity.findViewById(lib("search_header_search")).performClick();
        ListView list = (ListView) result().getView().findViewById(LIB_ID_LIST);
        awaitRows(list, rows);
        return list;
    }

    /**
     * Data rows are the adapter count minus header and footer views. The refreshing-header check
     * keeps a search that returns the same row count as the previous one from passing before the
     * new page arrives.
     */
    private void awaitRows(ListView list, int rows) {
        TextView header = (TextView) result().getView().findViewById(lib("pull_list_header_text"));
        TestServer.awaitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows
                && !ResourceUtil.getString(com.huawei.it.xinsheng.lib.publics.R.string.pull_list_refreshing)
                .equals(header.getText().toString()));
    }

    private static void awaitToast(String text) {
        TestServer.awaitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Walks the child fragments of each top-level fragment for the tab whose type argument is
     * "normal", and fails the test if that tab does not exist.
     */
    private SearchResultFragment result() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                if (tab instanceof SearchResultFragment && "normal".equals(tab.getArguments().getString("type"))) {
                    return (SearchResultFragment) tab;
                }
            }
        }
        throw new AssertionError("no result tab");
    }

    /**
     * Scans only data rows. It rebuilds each one and matches whichever title view it has (thread,
     * join or file), returning the earliest match when titles repeat.
     */
    private static int position(ListView list, String title) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (String id : new String[] {"list_item_title", "list_join_title", "list_file_name"}) {
                View t = row.findViewById(lib(id));
                if (t instanceof TextView && title.equals(((TextView) t).getText().toString())) {
                    return i;
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static View row(ListView list, String title) {
        return list.getAdapter().getView(position(list, title), null, list);
    }

    /**
     * The join or follow button of the matching row; a row without one gives null.
     */
    private static TextView button(ListView list, String title) {
        return (TextView) row(list, title).findViewById(lib("list_join_btn"));
    }

    /** Taps the row and gives the Intent it started (null when none). */
    private Intent tap(ListView list, String title) {
        // Cleared first so that a tap which starts nothing returns null and not an older Intent.
        shadowOf(app).clearNextStartedActivities();
        int p = position(list, title);
        // p counts header views, because position starts at getHeaderViewsCount, which is the
        // position a real click on the list would pass.
        list.performItemClick(row(list, title), p, list.getAdapter().getItemId(p));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * extras must hold an even number of entries, as name, value pairs. Each value is compared
     * with the string extra of that name, and the name serves as the failure message.
     */
    private static void assertTarget(Intent i, String target, String... extras) {
        assertEquals(target, i.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            assertEquals(extras[k], extras[k + 1], i.getStringExtra(extras[k]));
        }
    }
}
