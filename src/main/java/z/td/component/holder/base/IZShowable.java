package z.td.component.holder.base;

import android.view.View;

/**
 * A view wrapper that shows a content view and its loading and error states; a fragment returns
 * {@link #getRootViewZshow()} instead of its own root view.
 */
public interface IZShowable {
    View getRootViewZshow();
}
