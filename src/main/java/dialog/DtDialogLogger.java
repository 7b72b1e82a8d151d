package dialog;

import android.app.AlertDialog;

/** The tunnel's log lines. */
public final class DtDialogLogger extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        return builder("LBL_LOGS").setMessage(String.join("\n", activity().getVpnViewModel().logs));
    }
}
