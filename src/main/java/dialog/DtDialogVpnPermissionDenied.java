/*
 * Explains a refused VPN permission; both title and body are text keys.
 */
package dialog;

import android.app.AlertDialog;

public final class DtDialogVpnPermissionDenied extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        return builder("LBL_VPN_DENIED").setMessage(text("LBL_VPN_DENIED_TEXT"));
    }
}
