/*
 * Reacts to any broadcast it receives by asking the activity to run observeNetworkState again; the
 * intent's contents are not read.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatanix.presenter.MainActivity;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    public ConnectivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.observeNetworkState();
    }
}
