package z.td.component.protocol.publics.callback;

/**
 * Callback of one request. The protocol calls, on the main thread: onRequestPre() when the request
 * starts, then onResponseClass(body mapped onto the response class) on success or
 * onErrorResponse(code, reason) on failure, then onRequestAfter(). A request that is stopped or
 * replaced by a newer one on the same protocol calls nothing more.
 * <p>
 * The response class picks the mapping: String gets the body as it is, org.json.JSONObject the
 * parsed object, any other class the body mapped by field name (Gson).
 */
public interface IBaseCall<T> {

    void setResponseClazz(Class<T> clazz);

    Class<T> getResponseClazz();

    void onRequestPre();

    void onResponseClass(T response);

    /**
     * @param code the server's code, the HTTP status, or -1 when the server could not be reached
     *             and -2 when its answer could not be read
     * @param msg  the server's reason (its "desc"), never null
     */
    void onErrorResponse(int code, String msg);

    void onRequestAfter();
}
