/*
 * Exercises the filter drawer of a result tab on SearchMainActivity after a "battery" search made
 * in setUp, which waits until the All tab shows a count. Tabs are child fragments of
 * "search_main_fragment" found by the tag suffix ":" plus position, and a tab's count is parsed
 * from its tv_result_num label. The drawer is the fragment tagged "filter"; its four group
 * containers each hold a RecyclerView grid whose cells are tapped with touch events, and done
 * submits the picks. Tests then wait for TestServer-backed counts to change.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.TestServer;
import com.huawei.it.xinsheng.app.search.activity.SearchMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import z.td.component.utils.ResourceUtil;

/** The filter drawer of a result tab, on the main screen after searching "battery". */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterFragmentTest {
    /**
     * Group index used by grid, cell and tap; on the All tab group 0 lists content kinds, 1 sort
     * orders and 2 time ranges, and on the Forum tab group 3 holds cities.
     */
    private static final int[] GROUPS = {R.id.fl_contain, R.id.fl_contain_2, R.id.fl_contain_3, R.id.fl_contain_4};
    /**
     * Pager positions of the All and Forum tabs.
     */
    private static final int ALL = 0;
    private static final int FORUM = 1;
    private SearchMainActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        activity = Robolectric.buildActivity(SearchMainActivity.class, new Intent().putExtra("typeName", "normal"))
                .setup().get();
        ((EditText) activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.search_header_edit)).setText("battery");
        activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.search_header_search).performClick();
        TestServer.awaitUntil(() -> count(ALL) > 0);
    }

    /** The view of the result fragment on tab position. */
    private View tab(int position) {
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("search_main_fragment");
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            // Fragments added by a FragmentPagerAdapter get tags ending in ":" and their position;
            // a tab the pager has not created yet ends in AssertionError.
            if (f.getTag() != null && f.getTag().endsWith(":" + position)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private int count(int position) {
        String text = ((TextView) tab(position).findViewById(R.id.tv_result_num)).getText().toString();
        // Non-digits are stripped, so a label such as "Found 12" gives 12; separate digit groups
        // run together, and a label with no digit throws NumberFormatException.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    private View drawer() {
        Fragment filter = activity.getSupportFragmentManager().findFragmentByTag("filter");
        // Null until the filter fragment is added, which openFilter waits for.
        return filter == null ? null : filter.getView();
    }

    private void openFilter(int position) {
        tab(position).findViewById(R.id.iv_filter).performClick();
        // The drawer is added asynchronously, so the tap alone does not guarantee it exists yet.
        TestServer.awaitUntil(() -> drawer() != null);
    }

    private RecyclerView grid(int group) {
        return (RecyclerView) drawer().findViewById(GROUPS[group]).findViewById(R.id.gridview);
    }

    private TextView cell(int group, int item) {
        // The cell's text view id comes from the publics library R class.
        return (TextView) grid(group).getChildAt(item).findViewById(com.huawei.it.xinsheng.lib.publics.R.id.tv_filter);
    }

    /** True when the cell is drawn as its group's pick. */
    private boolean picked(int group, int item) {
        // The pick state is read from the text colour, compared with a colour fetched by resource
        // id.
        return cell(group, item).getCurrentTextColor() == ResourceUtil.getColor(2047344712);
    }

    /** Taps a cell as a finger does. */
    private void tap(int group, int item) {
        RecyclerView grid = grid(group);
        View cell = grid.getChildAt(item);
        // Cell bounds are relative to the grid, which is the view receiving the events, so the
        // centre lands on the cell.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at one point make a tap; idling then runs the selection updates
        // it posts.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void done() {
        drawer().findViewById(R.id.btn_submit_right).performClick();
    }

    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        // The instanceof test guards the cast, so a plain view ends the loop at once and yields
        // null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void beforeItsFirstResponseATabOnlyAsksToWait() {
        int toasts = ShadowToast.shownToastCount();
        tab(FORUM).findViewById(R.id.iv_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before its first reply the Forum tab answers the filter tap with exactly one toast and
        // adds no drawer.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(drawer());
    }

    @Test
    public void theDrawerShowsTheGroupsOfTheTab() {
        openFilter(ALL);
        assertEquals(activity.getString(R.string.str_search_filter_title, "All"),
                ((TextView) drawer().findViewById(R.id.tv_filter_title)).getText().toString());
        assertEquals(activity.getString(R.string.str_filter_content),
                ((TextView) drawer().findViewById(R.id.fl_contain).findViewById(R.id.header_title)).getText().toString());
        // The content group of the All tab has five cells.
        assertEquals(5, grid(0).getChildCount());
        assertEquals("Posts", cell(0, 0).getText().toString());
        assertEquals("Newest", cell(1, 1).getText().toString());
        assertEquals("Past week", cell(2, 1).getText().toString());
        // The city group is hidden on the All tab.
        assertEquals(View.GONE, drawer().findViewById(R.id.fl_contain_4).getVisibility());
    }

    @Test
    public void aPickIsOnePerGroupAndBoardAndCityClearEachOther() {
        pager(tab(ALL).getRootView()).setCurrentItem(FORUM);
        // Switching tabs starts the Forum tab's own request, so its count is awaited before
        // filtering.
        TestServer.awaitUntil(() -> count(FORUM) > 0);
        openFilter(FORUM);
        tap(0, 0);
        tap(0, 1);
        assertFalse(picked(0, 0));
        // A second pick in the same group replaces the first.
        assertTrue(picked(0, 1));
        tap(3, 0); // a city clears the board
        assertTrue(picked(3, 0));
        assertFalse(picked(0, 1));
        tap(0, 0); // and a board clears the city
        assertFalse(picked(3, 0));
    }

    @Test
    public void aCityNarrowsTheForumTabToItsPosts() {
        pager(tab(ALL).getRootView()).setCurrentItem(FORUM);
        // Waiting for more than two results makes the later drop to two show that the city filter
        // applied.
        TestServer.awaitUntil(() -> count(FORUM) > 2);
        openFilter(FORUM);
        tap(3, 1); // City B
        done();
        TestServer.awaitUntil(() -> count(FORUM) == 2);
    }

    @Test
    public void doneReloadsTheListWithTheFilters() {
        int all = count(ALL);
        openFilter(ALL);
        tap(0, 1); // Articles
        tap(2, 1); // Past week
        done();
        // A narrower filter must lower the count while still leaving results.
        TestServer.awaitUntil(() -> count(ALL) > 0 && count(ALL) < all);
    }

    @Test
    public void resetClearsThePicksAndDoneBringsAllBack() {
        int all = count(ALL);
        openFilter(ALL);
        tap(0, 1);
        done();
        TestServer.awaitUntil(() -> count(ALL) > 0 && count(ALL) < all);
        openFilter(ALL);
        // Reopening the drawer keeps the earlier pick.
        assertTrue(picked(0, 1));
        // The left button resets the picks; done then reloads without filters, restoring the
        // original count.
        drawer().findViewById(R.id.btn_submit_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picked(0, 1));
        done();
        TestServer.awaitUntil(() -> count(ALL) == all);
    }
}
