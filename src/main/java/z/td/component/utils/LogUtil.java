package z.td.component.utils;

import android.util.Log;

/**
 * Static logger of the component library.
 */
public class LogUtil {
    private static final String TAG = "xinsheng";

    /** Logs a message of the system level, such as the text of a caught exception. */
    public static void $_sys(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
