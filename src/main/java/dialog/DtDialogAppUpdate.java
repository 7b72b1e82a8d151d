/*
 * Announces an update. The string argument is both the message and, on OK, the url extra for a
 * WebViewActivity started to show it.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Intent;

import com.quatanix.presenter.WebViewActivity;

public final class DtDialogAppUpdate extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        return builder("LBL_APP_UPDATE").setMessage((String) argument).setPositiveButton(android.R.string.ok,
                (dialog, which) -> startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url",
                        (String) argument)));
    }
}
