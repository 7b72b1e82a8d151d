/*
 * Handles two permission results, chosen by index. Index 0 takes an Integer activity result and
 * either sends the start message on RESULT_OK or shows the VPN-denied dialog. Any other index
 * takes a Boolean and reports LBL_NOTIFICATION_DENIED only when it is false.
 */
package callback;

import android.app.Activity;

import com.quatanix.presenter.MainActivity;

import dialog.DtDialog;

import event.Event;

import java.util.function.Consumer;

import service.ServiceMessage;

public final class ActivityResultHandler implements Consumer<Object> {
    private final MainActivity activity;

    private final int index;

    public ActivityResultHandler(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void accept(Object result) {
        if (this.index == 0 && (Integer) result == Activity.RESULT_OK) {
            ServiceMessage.MSG_START.send(this.activity);
        } else if (this.index == 0) {
            ((DtDialog) this.activity.l().A("DtDialogVpnPermissionDenied")).show(null);
        } else if (!(Boolean) result) {
            this.activity.getMainViewModel().errorEvent.i(new Event("LBL_NOTIFICATION_DENIED"));
        }
    }
}
