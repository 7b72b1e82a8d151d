/*
 * Sends a broadcast with action DT_ACTION_SERVICE, limited to this package, whose message extra is
 * the constant's name, such as MSG_START.
 */
package service;

import android.content.Context;
import android.content.Intent;

/** Messages to the tunnel service, which answers with DT_ACTION_ACTIVITY. */
public enum ServiceMessage {
    MSG_REGISTER_CLIENT,
    MSG_START;

    public void send(Context context) {
        context.sendBroadcast(new Intent("DT_ACTION_SERVICE").setPackage(context.getPackageName())
                .putExtra("message", name()));
    }
}
