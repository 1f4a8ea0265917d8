package z.td.component.protocol.publics.callback.impl;

import android.content.Context;

import z.td.component.protocol.publics.callback.IPageListView;
import z.td.component.protocol.publics.callback.IPageLoader;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.protocol.IProtPageAble;

/**
 * Callback of a paged list. It binds itself to the list (PullListViewHolder) as its loader:
 * a refresh loads the start page of the protocol, a load more the page after the last one
 * loaded. Each answer goes to onResponse(response, start page, page, limit); curDataSize then
 * tells how many items it held, and fewer than the limit means the last page: the list is told
 * so and loads no more. An error goes to onErrorResponse(msg) and keeps the pages loaded so far.
 */
public class ZPageCallImpl<T> extends ZBaseCallImpl<T> implements IPageLoader {

    private final IProtPageAble<T> protocol;
    private final IPageListView listView;
    /** The list style the caller asks for; nothing in this library reads it. */
    private final int style;
    private IPerformPull performPull;

    /** The page of the request in flight, or of the answer being handled. */
    private int page;
    /** The last page that came back, when any did. */
    private int loadedPage;
    private boolean anyLoaded;
    private boolean loading;
    private boolean hasMore = true;

    public ZPageCallImpl(Context context, IProtPageAble<T> protocol, Class<T> clazz,
                         IPageListView listView, int style) {
        super(clazz);
        this.protocol = protocol;
        this.listView = listView;
        this.style = style;
        listView.setPageLoader(this);
    }

    public ZPageCallImpl<T> setIPerformPull(IPerformPull performPull) {
        this.performPull = performPull;
        return this;
    }

    /** The list shows the search logo while it is empty. */
    public void showSearchLogo() {
        listView.showSearchLogo();
    }

    /** True while the answer being handled (or the request in flight) is the start page. */
    public boolean isFirstPage() {
        return page == protocol.getPageStartPage();
    }

    @Override
    public void refresh() {
        if (null != performPull && performPull.onPull(IPerformPull.MODE_REFRESH)) {
            listView.onLoadFinish(hasMore);
            return;
        }
        load(protocol.getPageStartPage());
    }

    @Override
    public void loadMore() {
        if (loading) {
            return;
        }
        if (!hasMore || (null != performPull && performPull.onPull(IPerformPull.MODE_LOAD_MORE))) {
            listView.onLoadFinish(hasMore);
            return;
        }
        load(anyLoaded ? loadedPage + 1 : protocol.getPageStartPage());
    }

    private void load(int page) {
        this.page = page;
        loading = true;
        protocol.loadPage(page);
    }

    public void onResponse(T response, int startP, int page, int limit) {
    }

    /** The number of items in the answer; the default counts it as a full page. */
    protected int curDataSize(T response, int startP, int page, int limit) {
        return limit;
    }

    public void onErrorResponse(String msg) {
    }

    @Override
    public void onResponseClass(T response) {
        super.onResponseClass(response);
        loading = false;
        int startP = protocol.getPageStartPage();
        int limit = protocol.getPageLimit();
        loadedPage = page;
        anyLoaded = true;
        onResponse(response, startP, page, limit);
        hasMore = curDataSize(response, startP, page, limit) >= limit;
        listView.onLoadFinish(hasMore);
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        super.onErrorResponse(code, msg);
        loading = false;
        onErrorResponse(msg);
        // The pages loaded so far stay; the next load more asks for the page after them again.
        page = anyLoaded ? loadedPage : protocol.getPageStartPage();
        listView.onLoadFinish(hasMore);
    }
}
