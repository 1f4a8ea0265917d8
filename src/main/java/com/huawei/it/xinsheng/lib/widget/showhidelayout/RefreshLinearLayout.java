package com.huawei.it.xinsheng.lib.widget.showhidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that hides while the user scrolls the target
 * view's content on (finger moving up while the target can still scroll) and shows again when
 * the finger moves down.
 */
public class RefreshLinearLayout extends LinearLayout {

    private final int touchSlop;
    private View targetView;
    private float lastY;

    public RefreshLinearLayout(Context context) {
        this(context, null);
    }

    public RefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The scrolling view whose scroll hides and shows the header. */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (targetView != null && getChildCount() > 1 && getChildAt(0) != targetView) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    View header = getChildAt(0);
                    if (dy < 0 && targetView.canScrollVertically(1)) {
                        header.setVisibility(GONE);
                    } else if (dy > 0) {
                        header.setVisibility(VISIBLE);
                    }
                    lastY = ev.getY();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
