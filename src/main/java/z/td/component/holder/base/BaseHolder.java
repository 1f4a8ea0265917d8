package z.td.component.holder.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view controller: it builds its view once, in the constructor ({@link #initView()}, then
 * {@link #initListener()}), and redraws it from its data on each {@link #setData(Object)}
 * ({@link #refreshView()}). Fields a subclass assigns after {@code super(context)} are not yet set
 * while initView and initListener run. The holder also hears when its root view is attached to or
 * detached from a window.
 */
public abstract class BaseHolder<T> implements View.OnAttachStateChangeListener {

    protected Context mContext;
    private View rootView;
    private T mData;

    public BaseHolder(Context context) {
        mContext = context;
        rootView = initView();
        initListener();
        if (rootView != null) {
            rootView.addOnAttachStateChangeListener(this);
        }
    }

    /** Builds and returns the root view; runs inside the constructor. */
    protected abstract View initView();

    /** Shows the current data ({@link #getData()}). */
    protected abstract void refreshView();

    /** Attaches the listeners, after initView. */
    protected void initListener() {
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        refreshView();
    }

    public View getRootView() {
        return rootView;
    }

    /** Adds the root view to the given container, taking it out of any earlier one first. */
    public void addSelf2View(ViewGroup parent) {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        parent.addView(rootView);
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
