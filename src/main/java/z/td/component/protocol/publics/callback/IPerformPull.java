package z.td.component.protocol.publics.callback;

/**
 * Hook run by a paged callback before it loads: mode 1 is a refresh from the first page (pull
 * down), mode 2 loads the next page (load more). Returning true consumes the pull and nothing is
 * loaded; false lets the load go on.
 */
public interface IPerformPull {

    int MODE_REFRESH = 1;
    int MODE_LOAD_MORE = 2;

    boolean onPull(int mode);
}
