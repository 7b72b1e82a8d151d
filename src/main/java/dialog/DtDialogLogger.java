/*
 * Shows every collected log line, joined by newlines; with no logs the message is empty.
 */
package dialog;

import android.app.AlertDialog;

public final class DtDialogLogger extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        return builder("LBL_LOGS").setMessage(String.join("\n", activity().getVpnViewModel().logs));
    }
}
