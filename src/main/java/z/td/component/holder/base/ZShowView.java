package z.td.component.holder.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a content view in a frame; {@link #onErrorRetry()} is the hook that subclasses extend to
 * reload the content.
 */
public class ZShowView implements IZShowable {

    private final FrameLayout rootView;

    public ZShowView(Context context, View content) {
        rootView = new FrameLayout(context);
        rootView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getRootViewZshow() {
        return rootView;
    }

    /** Asks for the content again; subclasses reload. */
    public void onErrorRetry() {
    }
}
