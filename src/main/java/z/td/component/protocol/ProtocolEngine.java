package z.td.component.protocol;

import android.content.Context;

import z.td.component.protocol.publics.protocol.IProtNetAble;
import z.td.component.protocol.publics.protocol.IProtPageAble;

/**
 * Makes the request objects: a single GET (getNetProtocol) or a paged GET
 * (getUnionPageNetProtocol). Each call gives a new protocol; keep it to load again or stop it.
 */
public class ProtocolEngine {

    private static final ProtocolEngine INSTANCE = new ProtocolEngine();

    public static ProtocolEngine get() {
        return INSTANCE;
    }

    public <T> IProtNetAble<T> getNetProtocol(Context context) {
        return new NetProtocol<T>();
    }

    public <T> IProtPageAble<T> getUnionPageNetProtocol(Context context) {
        return new NetProtocol<T>();
    }
}
