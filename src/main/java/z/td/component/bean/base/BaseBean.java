package z.td.component.bean.base;

import java.io.Serializable;

/**
 * Base of the beans that travel in Bundles and lists.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The type of holder that shows this bean in a list; 0 when the bean has only one. */
    public int getDataHolderType() {
        return 0;
    }
}
