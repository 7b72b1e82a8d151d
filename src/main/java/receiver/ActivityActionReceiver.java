/*
 * Turns incoming broadcasts into VpnViewModel updates. The state, log and dialog extras are each
 * optional and handled independently, so one intent may carry several.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import event.Event;

import viewmodel.VpnViewModel;

public final class ActivityActionReceiver extends BroadcastReceiver {
    private final VpnViewModel vpnViewModel;

    public ActivityActionReceiver(VpnViewModel vpnViewModel) {
        this.vpnViewModel = vpnViewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra("state");
        String log = intent.getStringExtra("log");
        String dialog = intent.getStringExtra("dialog");
        if (state != null) {
            this.vpnViewModel.stateEvent.i(state);
        }
        if (log != null) {
            // The line is kept in logs as well as emitted, so logs holds every line even when no
            // one observes logEvent.
            this.vpnViewModel.logs.add(log);
            this.vpnViewModel.logEvent.i(log);
        }
        if (dialog != null) {
            // Only the dialog is wrapped in an Event, so it is acted on once.
            this.vpnViewModel.dialogEvent.i(new Event(dialog));
        }
    }
}
