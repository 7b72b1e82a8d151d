/*
 * Shows messages from two VpnViewModel streams, registered on attach. A DialogMessage argument
 * supplies a title key and raw message text; anything else is taken as a String and shown under
 * LBL_SUCCESS.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import viewmodel.DialogMessage;
import viewmodel.VpnViewModel;

public final class DtDialogMessage extends DtDialog {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        VpnViewModel vpnViewModel = activity().getVpnViewModel();
        vpnViewModel.messageDialogEvent.e(activity(), this::showEvent);
        vpnViewModel.successMessageEvent.e(activity(), this::showEvent);
    }

    @Override
    protected AlertDialog.Builder build(Object argument) {
        if (argument instanceof DialogMessage) {
            DialogMessage message = (DialogMessage) argument;
            // title goes through text, so it is a key that falls back to itself.
            return builder(message.title).setMessage(message.message);
        }
        return builder("LBL_SUCCESS").setMessage((String) argument);
    }
}
