/*
 * Opens PaperSeachTypeActivity with a PaperSearchType passed as the "searchtype" serializable
 * extra and checks the advanced paper form against it. saved() builds the same fixed search for
 * every test, and the text and wheel helpers read views by id. The tests cover restoring text,
 * check boxes, date wheels and the category range, the result returned by confirm after a wheel is
 * dragged with real touch events, refusal of empty content with a toast, and reset. No server is
 * started, since only the form itself and its result intent are checked.
 */
package com.huawei.it.xinsheng.app.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search.view.wheelview.WheelViewScond;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** The advanced paper search form restores, returns, refuses and resets. */
@RunWith(RobolectricTestRunner.class)
public class PaperSeachTypeActivityTest {

    /**
     * Sort id "4" shows as huawei_poople_checkBox2 checked and huaweiren_paper_checkBox1
     * unchecked; dates use year-month-day without zero padding.
     */
    private static PaperSearchType saved() {
        PaperSearchType type = new PaperSearchType();
        type.setSortId("4");
        type.setTitle("battery");
        type.setSearchContent("charging");
        type.setAuthor("kite");
        type.setSearchStartTime("2020-3-5");
        type.setSearchEndTime("2021-6-7");
        type.setCateIdFrom("3");
        type.setCateIdTo("7");
        return type;
    }

    /**
     * Unlike the other screens' tests, the main looper is not idled here; the form is read as
     * setup() leaves it.
     */
    private static PaperSeachTypeActivity open(PaperSearchType type) {
        Intent intent = new Intent().putExtra("searchtype", type);
        // setup() runs the lifecycle to resumed, so the form is already filled from the extra.
        return Robolectric.buildActivity(PaperSeachTypeActivity.class, intent).setup().get();
    }

    private static String text(PaperSeachTypeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static WheelViewScond wheel(PaperSeachTypeActivity a, int id) {
        return (WheelViewScond) a.findViewById(id);
    }

    @Test
    public void opensWithTheGivenSearchShown() {
        PaperSeachTypeActivity a = open(saved());
        assertEquals("charging", text(a, R.id.content_editText1));
        assertEquals("kite", text(a, R.id.sign_editText1));
        assertTrue(((CheckBox) a.findViewById(R.id.huawei_poople_checkBox2)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.huaweiren_paper_checkBox1)).isChecked());
        assertEquals("2020-3-5 ~ 2021-6-7", text(a, R.id.text_publish_time_select_desc));
        // Wheel items are offsets from 1987, month 1 and day 1.
        assertEquals(2020 - 1987, wheel(a, R.id.yearfromwheelView).getCurrentItem());
        // Traced from saved(): March gives month item 2, day 5 gives item 4 and end day 7 gives
        // item 6, each one less than the date part.
        assertEquals(2, wheel(a, R.id.monthfromwheelView).getCurrentItem());
        assertEquals(4, wheel(a, R.id.datefromwheelView).getCurrentItem());
        assertEquals(6, wheel(a, R.id.datetowheelView).getCurrentItem());
        // One channel alone shows the category range.
        assertEquals(View.VISIBLE, a.findViewById(R.id.times_show_layout).getVisibility());
        assertEquals("3 ~ 7", text(a, R.id.text_publish_cate_select_desc));
    }

    @Test
    public void confirmReturnsTheChangedDateRangeAndContent() {
        PaperSeachTypeActivity a = open(saved());
        // Opens the publish-date panel, whose wheels are then dragged.
        a.findViewById(R.id.publishdate_layout).performClick();
        // Drag the start-year wheel down by two items: two years earlier.
        WheelViewScond year = wheel(a, R.id.yearfromwheelView);
        // measure(0, 0) asks for the natural height; a third of it is used as one item's height
        // for the drag distance.
        year.measure(0, 0);
        int step = year.getMeasuredHeight() / 3;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 300, moves down by two item heights, rests at the same point
        // 900 ms later so the release carries almost no fling speed, then lifts.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 300 + 2 * step, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 + 2 * step, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 300 + 2 * step, 0));
        // A simulated second lets the wheel's settling scroll finish before the range is
        // confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // btn_time_confirm commits the wheel values into the date range; the content is changed
        // afterwards.
        a.findViewById(R.id.btn_time_confirm).performClick();
        ((TextView) a.findViewById(R.id.content_editText1)).setText("solar");
        a.findViewById(R.id.confim_button).performClick();

        assertTrue(a.isFinishing());
        // The form hands back result code 10 with the edited search under the same "searchtype"
        // key.
        assertEquals(10, shadowOf(a).getResultCode());
        PaperSearchType result = (PaperSearchType) shadowOf(a).getResultIntent().getSerializableExtra("searchtype");
        // A new year puts the start back on 1 January.
        assertEquals("2018-1-1", result.getSearchStartTime());
        assertEquals("2021-6-7", result.getSearchEndTime());
        assertEquals("solar", result.getSearchContent());
        // The sort id is carried through untouched.
        assertEquals("4", result.getSortId());
    }

    @Test
    public void emptyContentIsRefused() {
        PaperSeachTypeActivity a = open(saved());
        ((TextView) a.findViewById(R.id.content_editText1)).setText("");
        a.findViewById(R.id.confim_button).performClick();
        // Refusal keeps the activity open and shows the inputcontent_cannot_null string as a
        // toast.
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.inputcontent_cannot_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetClearsTheForm() {
        PaperSeachTypeActivity a = open(saved());
        a.findViewById(R.id.clear_select_button).performClick();
        assertEquals("", text(a, R.id.content_editText1));
        assertEquals("", text(a, R.id.text_publish_time_select_desc));
        assertFalse(((CheckBox) a.findViewById(R.id.huawei_poople_checkBox2)).isChecked());
        // Item 0 of the start-year wheel is 1987.
        assertEquals(0, wheel(a, R.id.yearfromwheelView).getCurrentItem());
        // The end wheels go back to today.
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, the same as the wheel's item offset from month 1.
        assertEquals(now.get(Calendar.MONTH), wheel(a, R.id.monthtowheelView).getCurrentItem());
        assertEquals(now.get(Calendar.DAY_OF_MONTH) - 1, wheel(a, R.id.datetowheelView).getCurrentItem());
        // With the channels cleared, the category range row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.times_show_layout).getVisibility());
    }
}
