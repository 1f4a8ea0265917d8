package z.td.component.protocol.publics.callback.impl;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * Default callback: does nothing on each event; subclasses override the events they need and
 * call super. The response class is given to the constructor or set later with setResponseClazz.
 */
public class ZBaseCallImpl<T> implements IBaseCall<T> {

    private Class<T> clazz;

    public ZBaseCallImpl() {
    }

    public ZBaseCallImpl(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void setResponseClazz(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Class<T> getResponseClazz() {
        return clazz;
    }

    @Override
    public void onRequestPre() {
    }

    @Override
    public void onResponseClass(T response) {
    }

    @Override
    public void onErrorResponse(int code, String msg) {
    }

    @Override
    public void onRequestAfter() {
    }
}
