package z.td.component.holder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.protocol.publics.callback.IPageListView;
import z.td.component.protocol.publics.callback.IPageLoader;
import z.td.component.utils.ResourceUtil;

/**
 * A paged list: a ListView whose rows are drawn by holders (one per row view, made by
 * {@link #getHolder(int)} for the row's type and fed the row's item), with pull to refresh at the
 * top and load more at the end. The loading is done by the page loader bound to it (ZPageCallImpl
 * binds itself): pulling the list down past the header's height, or {@link #setRefresh(boolean)},
 * asks it for the first page; reaching the end of the list, or tapping "load more", for the next
 * page, until a load reports the last page. While the list has no rows it shows its empty state:
 * the search logo once {@link #showSearchLogo()} was called, else a "no results" text.
 */
public abstract class PullListViewHolder<T> extends BaseHolder<List<T>> implements IPageListView {
    /** How far the header must be pulled out before a release refreshes, and its height while refreshing. */
    private static final int REFRESH_HEIGHT_DP = 56;

    private ListView listView;
    private View emptyView;
    private ImageView logoView;
    private TextView emptyText;
    private TextView headerText;
    private TextView footerText;
    private RowAdapter adapter;
    private int refreshHeight;

    private IPageLoader pageLoader;
    private AdapterView.OnItemClickListener itemClickListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean hasMore = true;
    private boolean searchLogo;
    /** Where the current pull started, or -1 when the touch did not start at the top. */
    private float downY = -1;
    private boolean pulling;

    public PullListViewHolder(Context context) {
        super(context);
    }

    /** The holder for the row at this position; its type is {@link #getHolderType(int)}. */
    protected abstract BaseHolder<T> getHolder(int position);

    /** How many row types there are (at least as many as getHolderType returns). */
    protected int getHolderTypeCount() {
        return 1;
    }

    /** The type of the row at this position, from 0 to getHolderTypeCount() - 1. */
    protected int getHolderType(int position) {
        return 0;
    }

    @Override
    protected View initView() {
        View root = inflate(R.layout.pull_list_view);
        listView = (ListView) root.findViewById(R.id.pull_list_view);
        emptyView = root.findViewById(R.id.pull_list_empty);
        logoView = (ImageView) root.findViewById(R.id.pull_list_logo);
        emptyText = (TextView) root.findViewById(R.id.pull_list_empty_text);
        View header = inflate(R.layout.pull_list_header);
        headerText = (TextView) header.findViewById(R.id.pull_list_header_text);
        View footer = inflate(R.layout.pull_list_footer);
        footerText = (TextView) footer.findViewById(R.id.pull_list_footer_text);
        listView.addHeaderView(header, null, false);
        listView.addFooterView(footer, null, false);
        refreshHeight = ResourceUtil.dip2px(REFRESH_HEIGHT_DP);
        adapter = new RowAdapter();
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    protected void initListener() {
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onListTouch(event);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                // The footer is the last view: once it shows, the next page is asked for.
                if (adapter.getCount() > 0 && first + visibleCount >= totalCount) {
                    loadMore();
                }
            }
        });
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener gets the position in the data, without the header row.
                int index = position - listView.getHeaderViewsCount();
                if (null != itemClickListener && index >= 0 && index < adapter.getCount()) {
                    itemClickListener.onItemClick(parent, view, index, id);
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        adapter.notifyDataSetChanged();
        updateStateViews();
    }

    @Override
    public void setPageLoader(IPageLoader loader) {
        pageLoader = loader;
    }

    @Override
    public void onLoadFinish(boolean hasMore) {
        this.hasMore = hasMore;
        refreshing = false;
        loadingMore = false;
        setHeaderHeight(0);
        updateStateViews();
    }

    @Override
    public void showSearchLogo() {
        searchLogo = true;
        updateStateViews();
    }

    /**
     * true shows the refreshing header and has the loader load the first page again; false only
     * ends the refreshing state.
     */
    public void setRefresh(boolean refresh) {
        if (!refresh) {
            refreshing = false;
            setHeaderHeight(0);
            return;
        }
        refreshing = true;
        loadingMore = false;
        setHeaderHeight(refreshHeight);
        headerText.setText(R.string.pull_list_refreshing);
        listView.setSelection(0);
        if (null != pageLoader) {
            pageLoader.refresh();
        }
    }

    /** Taps on rows; the position is the item's index in the data. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Redraws the rows from their items. */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /** Rebuilds every row view (their holders are made again) in the colours of the mode. */
    public void notifyDataSetChangedForce(boolean isDay) {
        getRootView().setBackgroundColor(ResourceUtil.getColor(isDay ? R.color.pull_list_bg_day : R.color.pull_list_bg_night));
        int text = ResourceUtil.getColor(isDay ? R.color.pull_list_text_day : R.color.pull_list_text_night);
        headerText.setTextColor(text);
        footerText.setTextColor(text);
        emptyText.setTextColor(text);
        listView.setAdapter(adapter);
    }

    private void loadMore() {
        if (null == pageLoader || refreshing || loadingMore || !hasMore) {
            return;
        }
        loadingMore = true;
        updateStateViews();
        pageLoader.loadMore();
    }

    private boolean onListTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = isAtTop() && !refreshing ? event.getY() : -1;
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    if (isAtTop() && !refreshing) {
                        downY = event.getY();
                    }
                    return false;
                }
                float dy = event.getY() - downY;
                if (dy <= 0) {
                    if (pulling) {
                        pulling = false;
                        setHeaderHeight(0);
                    }
                    return false;
                }
                if (!pulling) {
                    // From here the pull has the touch: the list drops the press it was tracking.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                // The header follows the finger at half its speed.
                pulling = true;
                int height = (int) (dy / 2);
                setHeaderHeight(height);
                headerText.setText(height >= refreshHeight ? R.string.pull_list_release : R.string.pull_list_pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (!pulling) {
                    return false;
                }
                pulling = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && headerText.getLayoutParams().height >= refreshHeight) {
                    setRefresh(true);
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean isAtTop() {
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerText.getLayoutParams();
        params.height = height;
        headerText.setLayoutParams(params);
        headerText.setVisibility(height == 0 ? View.GONE : View.VISIBLE);
        if (height == 0) {
            headerText.setText(R.string.pull_list_pull);
        }
    }

    /** The footer's text and the empty state, from the rows and the loading state. */
    private void updateStateViews() {
        boolean empty = adapter.getCount() == 0;
        footerText.setVisibility(empty ? View.GONE : View.VISIBLE);
        footerText.setText(loadingMore ? R.string.pull_list_loading : hasMore ? R.string.pull_list_more : R.string.pull_list_end);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        logoView.setVisibility(searchLogo ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(searchLogo ? View.GONE : View.VISIBLE);
    }

    /** One row view per holder; a recycled row view keeps its holder, which draws the new item. */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            List<T> data = getData();
            return null == data ? 0 : data.size();
        }

        @Override
        public T getItem(int position) {
            return getData().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getHolderTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getHolderType(position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseHolder<T> holder;
            if (null == convertView) {
                holder = getHolder(position);
                convertView = holder.getRootView();
                convertView.setTag(R.id.pull_list_holder, holder);
            } else {
                holder = (BaseHolder<T>) convertView.getTag(R.id.pull_list_holder);
            }
            holder.setData(getItem(position));
            return convertView;
        }
    }
}
