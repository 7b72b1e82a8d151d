/*
 * Shows error text from the VPN view model. On attach it registers showEvent with
 * errorMessageEvent, and the string argument becomes the message.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class DtDialogError extends DtDialog {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity().getVpnViewModel().errorMessageEvent.e(activity(), this::showEvent);
    }

    @Override
    protected AlertDialog.Builder build(Object argument) {
        return builder("LBL_ERROR").setMessage((String) argument);
    }
}
