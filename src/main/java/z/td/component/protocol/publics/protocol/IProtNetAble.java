package z.td.component.protocol.publics.protocol;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * One GET request to a URL: setReqUrl and setListener, then loadData() sends it off the main
 * thread and reports to the listener on the main thread. A new loadData() replaces the request in
 * flight; stopLoad() drops it.
 */
public interface IProtNetAble<T> {

    IProtNetAble<T> setReqUrl(String url);

    IProtNetAble<T> setListener(IBaseCall<?> call);

    void loadData();

    void stopLoad();
}
