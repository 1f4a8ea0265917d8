package z.td.component.protocol.publics.callback;

/**
 * The loading side of a paged list, offered by ZPageCallImpl to the list view it was given
 * (see IPageListView): the list calls refresh() when it is pulled down or told to refresh, and
 * loadMore() when its end is reached.
 */
public interface IPageLoader {

    /** Loads the start page again; the answer replaces the list. */
    void refresh();

    /** Loads the page after the last one loaded, unless the last answer was the end. */
    void loadMore();
}
