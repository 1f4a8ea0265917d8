package z.td.component.constant;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import z.td.component.utils.ResourceUtil;

/**
 * In-app (local) broadcasts. Each constant is a channel with its own action; the static helpers
 * register for, send and release plain named actions.
 */
public enum Broadcast {
    /**
     * Progress of an attachment download: the Intent carries the int extras "status" (0 idle,
     * 1 done, 2 failed) and "attachId".
     */
    DOWNLOAD("z.td.component.broadcast.DOWNLOAD");

    private final String action;

    Broadcast(String action) {
        this.action = action;
    }

    /** Listens to this channel until {@link #unregisterReceiver(BroadcastReceiver)}. */
    public void registerReceiver(BroadcastReceiver receiver) {
        registerReceiver(receiver, action);
    }

    /** Sends the given Intent on this channel (its action is set to the channel's). */
    public void send(Intent intent) {
        intent.setAction(action);
        manager().sendBroadcast(intent);
    }

    public static void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String a : actions) {
            filter.addAction(a);
        }
        manager().registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        manager().unregisterReceiver(receiver);
    }

    public static void send(String action) {
        manager().sendBroadcast(new Intent(action));
    }

    private static LocalBroadcastManager manager() {
        return LocalBroadcastManager.getInstance(ResourceUtil.getContext());
    }
}
