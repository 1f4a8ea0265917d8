package z.td.component.protocol.publics.protocol;

/**
 * A paged GET: each page is the request URL with "&{page name}={page}&{limit name}={limit}"
 * appended. loadData() loads the start page.
 */
public interface IProtPageAble<T> extends IProtNetAble<T> {

    IProtPageAble<T> setPagePName(String name);

    IProtPageAble<T> setPageLimitName(String name);

    IProtPageAble<T> setPageStartPage(int page);

    int getPageStartPage();

    /** The page size sent as the limit. */
    int getPageLimit();

    void loadPage(int page);
}
