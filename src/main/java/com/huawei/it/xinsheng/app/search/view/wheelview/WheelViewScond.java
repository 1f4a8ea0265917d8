/*
 * The selection is kept as currentItem plus a pixel scrollingOffset. onDraw places each item at
 * its index distance times itemHeight from the centre, shifted by that offset. Touch moves go to
 * doScroll, which folds whole item heights of offset into currentItem and clamps at both ends. On
 * release, fling or settle hands a Scroller to animationStep, which feeds its position deltas
 * through doScroll each frame. The settling flag tells that runnable whether a finished run should
 * start the snap or end the gesture, and isScrollingPerformed makes sure each gesture reports its
 * start and its finish once.
 */
package com.huawei.it.xinsheng.app.search.view.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. It shows the items of its WheelAdapter with the current item in the
 * middle band, followed by an optional label (e.g. "year"). A drag moves the items and a fling
 * keeps them going; when they stop, the wheel settles on the item nearest the middle. Every change
 * of the current item, by touch or by setCurrentItem, is reported to the changing listeners; a
 * drag or fling is reported to the scrolling listeners when it starts and when it has settled.
 * The text colour comes from android:textColor in the layout.
 */
public class WheelViewScond extends View {
    /**
     * The measured height allows for this many rows. onDraw also draws one row beyond each edge,
     * so items slide in during a scroll.
     */
    private static final int VISIBLE_ITEMS = 3;
    private static final int TEXT_SIZE_SP = 16;
    /**
     * How long, in milliseconds, the snap to the nearest item takes.
     */
    private static final int SETTLE_DURATION = 300;
    /**
     * The colour is ARGB with a low alpha, so the middle band tints the item under it without
     * hiding it.
     */
    private static final int BAND_COLOR = 0x22888888;

    private WheelAdapter adapter;
    private int currentItem;
    private String label;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private int textColor = Color.DKGRAY;
    /**
     * itemHeight is set once from the text size. It is the unit of doScroll's offset arithmetic
     * and of every row spacing in onDraw.
     */
    private int itemHeight;
    private int gap;

    /** Pixels the items are moved from their resting place; positive moves them down. */
    private int scrollingOffset;
    /**
     * This flag is true from the first move past the touch slop until finishScrolling. It guards
     * both listener notifications.
     */
    private boolean isScrollingPerformed;
    /**
     * It tells animationStep which phase is running: false for a fling, which hands over to settle
     * when it ends, and true for the snap, which ends with finishScrolling.
     */
    private boolean settling;
    private final Scroller scroller;
    /**
     * Scroller positions are absolute from the origin 0, so each frame subtracts the last y seen
     * to get the delta for doScroll.
     */
    private int lastScrollY;
    private float downY;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset advances the Scroller to the current time and returns false once
            // the run has already finished.
            boolean running = scroller.computeScrollOffset();
            if (running) {
                int y = scroller.getCurrY();
                int delta = y - lastScrollY;
                lastScrollY = y;
                // During a fling, hitting the first or last item cuts the run short. During the
                // snap the end is ignored, so the snap completes.
                if (delta != 0 && doScroll(delta) && !settling) {
                    // A fling that reaches the first or last item stops there.
                    scroller.forceFinished(true);
                }
                invalidate();
            }
            // After its last frame, a fling moves on to settle, which may start a second Scroller
            // run; a finished snap ends the gesture.
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!settling) {
                settle();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelViewScond(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the position in the one-element attribute array. Without the attribute the
        // DKGRAY default stays, and the TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        textColor = a.getColor(0, textColor);
        a.recycle();

        // The text size is converted from 16 sp to pixels, so it follows display density and font
        // scale. For example, at density 2 and font scale 1 this is 32 px, giving itemHeight 70
        // and gap 16.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        bandPaint.setColor(BAND_COLOR);
        itemHeight = (int) (textSize * 2.2f);
        gap = (int) (textSize / 2);

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Sets the items. The current item is kept, or moved to the last item when the new adapter has
     * fewer; this move is not reported.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * The text drawn right of the current item.
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes item index current and tells the changing listeners. An index outside the adapter's
     * items, or the current one, changes nothing.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        // Any partial drag offset is dropped, so the new item is drawn exactly in the band.
        scrollingOffset = 0;
        changeItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        // The loop iterates over a copy, so a listener that adds a listener while it is being
        // called does not break the iteration.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Moves the items by delta pixels; whole items passing the middle change the current item.
     * Returns true when the first or last item stopped the move.
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return true;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole items change the selection. With
        // itemHeight 70, an offset of 150 gives shift 2 and leaves 10, and -150 gives -2 and
        // leaves -10. A positive offset (items moved down) lowers the index.
        int shift = scrollingOffset / itemHeight;
        int pos = currentItem - shift;
        boolean atEnd = false;
        // At the ends the shift is clamped to exactly the distance to the first or last item, so
        // the later subtraction removes only the offset that was actually used.
        if (pos < 0) {
            shift = currentItem;
            pos = 0;
            atEnd = true;
        } else if (pos >= count) {
            shift = currentItem - count + 1;
            pos = count - 1;
            atEnd = true;
        }
        scrollingOffset -= shift * itemHeight;
        // Nothing lies above the first item, so a downward remainder there is dropped, and
        // likewise an upward remainder at the last item. This keeps the wheel from being dragged
        // past its ends.
        if ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            atEnd = true;
        }
        // Listeners are told once per call with the net change, even when several items were
        // crossed in one step.
        if (pos != currentItem) {
            changeItem(pos);
        }
        return atEnd;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * This also clears settling, so the next drag or fling starts clean, and it redraws at the
     * final offset.
     */
    private void finishScrolling() {
        settling = false;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Called on touch down so a finger catches a running fling or snap. No finish is reported
     * here; the catching touch ends in settle, which reports it.
     */
    private void stopAnimation() {
        removeCallbacks(animationStep);
        scroller.forceFinished(true);
        settling = false;
    }

    private void fling(int velocityY) {
        lastScrollY = 0;
        settling = false;
        // The run starts at 0 with limits of plus or minus Integer.MAX_VALUE / 2, so in practice
        // only doScroll's end stops bound the fling.
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        postOnAnimation(animationStep);
    }

    /**
     * Moves the items so that the one nearest the middle rests there.
     */
    private void settle() {
        settling = true;
        int offset = scrollingOffset;
        if (offset == 0) {
            finishScrolling();
            return;
        }
        int delta = -offset;
        // settle snaps to the nearer item. With itemHeight 70, an offset of 20 scrolls back by
        // -20. An offset of 50 (over 35) scrolls on by 20, and doScroll then turns the resulting
        // 70 into one item of shift.
        if (Math.abs(offset) > itemHeight / 2) {
            delta = offset > 0 ? itemHeight - offset : -itemHeight - offset;
        }
        // lastScrollY is reset to match the new Scroller origin at 0, so the first frame's delta
        // does not come from the previous run.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, delta, SETTLE_DURATION);
        postOnAnimation(animationStep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when the view is disabled or empty lets the event go to the parent
        // instead.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = lastTouchY = event.getY();
                ViewParent parent = getParent();
                if (parent != null) {
                    // The form scrolls too; a drag that starts on the wheel belongs to the wheel.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the first move beyond the touch slop starts a drag, so a tap that jitters
                // slightly moves nothing. lastTouchY still holds the down point, so the first step
                // includes the distance covered within the slop.
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) > touchSlop) {
                    startScrolling();
                }
                if (isScrollingPerformed) {
                    // Only the whole-pixel part of the move is consumed. Advancing lastTouchY by
                    // the truncated delta carries the fraction into the next move.
                    int delta = (int) (event.getY() - lastTouchY);
                    lastTouchY += delta;
                    doScroll(delta);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in pixels per second, capped at the platform maximum. It is
                // positive when the finger moves down, which matches the offset direction.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (isScrollingPerformed) {
                    // A cancel never flings, and a slow release snaps straight away.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(velocityY) > minFlingVelocity) {
                        fling(velocityY);
                    } else {
                        settle();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private float getItemsWidth() {
        int length = adapter == null ? 0 : adapter.getMaximumLength();
        // The item width is estimated as the widest item's character count times the width of "0",
        // which fits numeric items.
        return textPaint.measureText("0") * length;
    }

    private float getLabelWidth() {
        return label == null || label.isEmpty() ? 0 : gap + textPaint.measureText(label);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 4 characters at 9 px each with no label and gap 16 give 36 + 32 = 68 px
        // before padding.
        int width = (int) Math.ceil(getItemsWidth() + getLabelWidth()) + 2 * gap
                + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int top = getPaddingTop();
        int contentHeight = getHeight() - top - getPaddingBottom();
        float centerY = top + contentHeight / 2f;
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, bandPaint);

        float itemsWidth = getItemsWidth();
        float blockWidth = itemsWidth + getLabelWidth();
        // This centres the items-plus-label block between the paddings, so the extra gaps added in
        // onMeasure are split evenly on both sides.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - blockWidth) / 2f;
        float itemsCenterX = left + itemsWidth / 2f;
        // drawText positions the baseline, not the middle of the text, and ascent is negative, so
        // this shift puts the vertical middle of the text on y.
        float baselineShift = -(textPaint.ascent() + textPaint.descent()) / 2f;

        canvas.save();
        // The clip keeps the extra rows drawn beyond the visible ones out of the padding.
        canvas.clipRect(0, top, getWidth(), top + contentHeight);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = -reach; i <= reach; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // Items fade with their distance from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (contentHeight / 2f));
            // The colour is reset on each row because setAlpha changed it for the previous row.
            textPaint.setColor(textColor);
            textPaint.setAlpha((int) (Color.alpha(textColor) * (1f - 0.7f * distance)));
            canvas.drawText(adapter.getItem(index), itemsCenterX, y + baselineShift, textPaint);
        }
        canvas.restore();

        if (label != null && !label.isEmpty()) {
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // The label stays fixed beside the middle band while the items move.
            canvas.drawText(label, left + itemsWidth + gap, centerY + baselineShift, textPaint);
        }
    }
}
