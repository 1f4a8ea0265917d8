package z.td.component.manager.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import z.td.component.utils.ResourceUtil;

/**
 * Short toasts from anywhere; a call from a worker thread is posted to the main thread.
 */
public class ToastEngine {

    public static void $(final String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ResourceUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    $(msg);
                }
            });
        }
    }

    public static void $(int resId) {
        $(ResourceUtil.getString(resId));
    }
}
