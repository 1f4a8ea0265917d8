package z.td.component.holder.base;

import android.content.Context;

/**
 * A holder that is only a box of views: it has no data to show.
 */
public abstract class BoxBaseHolder extends BaseHolder<Object> {

    public BoxBaseHolder(Context context) {
        super(context);
    }

    @Override
    protected void refreshView() {
    }
}
