/*
 * Extends the component tab strip with setters that take colour resource ids, a typeface for the
 * tab texts, and vertical dividers drawn between tabs. setTypeface stores the typeface and style
 * and calls updateTabStyles, and styleTab applies them after the parent's own styling.
 * setDividerColorResource stores the colour and invalidates, so onDraw paints the dividers over
 * the parent's drawing.
 */
package com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The library's tab strip: the component strip, set through colour resources, with a typeface for
 * the tab texts and thin dividers between the tabs.
 */
public class CustomPagerSlidingTabScrip extends z.td.component.view.CustomPagerSlidingTabScrip {

    private final Paint dividerPaint = new Paint();
    private int dividerColor = 0;
    private final int dividerPadding;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public CustomPagerSlidingTabScrip(Context context) {
        this(context, null);
    }

    public CustomPagerSlidingTabScrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 12 dp in pixels; at density 2 this trims 24 px from the top and the bottom of each
        // divider.
        dividerPadding = (int) (12 * density);
        dividerPaint.setAntiAlias(true);
        // One pixel per whole density unit, never below 1: density 1.5 gives 1 px, density 3 gives
        // 3 px.
        dividerPaint.setStrokeWidth(Math.max(1, (int) density));
    }

    @Override
    protected void styleTab(TextView tab, boolean selected) {
        super.styleTab(tab, selected);
        // With a null typeface, TextView uses the default family in the given style.
        tab.setTypeface(tabTypeface, tabTypefaceStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A colour of 0 counts as no divider colour set, so nothing is drawn.
        if (tabCount == 0 || dividerColor == 0) {
            return;
        }
        // a divider between each two tabs
        dividerPaint.setColor(dividerColor);
        // Takes child 0 to be the tabs' LinearLayout. The loop stops before the last tab, so n
        // tabs get n-1 dividers, each at a tab's right edge.
        LinearLayout tabsContainer = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), getHeight() - dividerPadding, dividerPaint);
        }
    }

    public void setTextColorResource(int resId) {
        setTextColor(getResources().getColor(resId));
    }

    public void setIndicatorColorResource(int resId) {
        setIndicatorColor(getResources().getColor(resId));
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }
}
