package z.td.component.protocol.publics.callback;

/**
 * The list side of a paged list (PullListViewHolder implements it). ZPageCallImpl binds itself
 * to it when it is made, and tells it when a page load has ended.
 */
public interface IPageListView {

    /** Keeps the loader: pull-down and setRefresh(true) call refresh(), the list end loadMore(). */
    void setPageLoader(IPageLoader loader);

    /**
     * A refresh or load more has ended (answer or error): stop the refresh state; hasMore false
     * means the last page has been loaded (the list shows its end and loads no more).
     */
    void onLoadFinish(boolean hasMore);

    /** While the list is empty it shows the search logo. */
    void showSearchLogo();
}
