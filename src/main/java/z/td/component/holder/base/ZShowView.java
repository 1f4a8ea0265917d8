package z.td.component.holder.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a content view in a frame that can show, instead of it, an error state with a retry:
 * tapping the error text shows the content again and calls {@link #onErrorRetry()}, which
 * subclasses extend to reload. The content shows first.
 */
public class ZShowView implements IZShowable {

    private final FrameLayout rootView;
    private final View contentView;
    private final TextView errorView;

    public ZShowView(Context context, View content) {
        rootView = new FrameLayout(context);
        contentView = content;
        rootView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        errorView = new TextView(context);
        errorView.setText("Loading failed. Tap to retry");
        errorView.setTextColor(Color.GRAY);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorRetry();
            }
        });
        rootView.addView(errorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getRootViewZshow() {
        return rootView;
    }

    /** Shows the error state in place of the content. */
    public void showError() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /** The error state was tapped: the content shows again; subclasses then reload. */
    public void onErrorRetry() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
