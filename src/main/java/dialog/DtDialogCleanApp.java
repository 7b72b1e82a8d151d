/*
 * On OK empties the config list and the saved credentials, then refresh publishes the empty list
 * and a null selection.
 */
package dialog;

import android.app.AlertDialog;

import viewmodel.MainViewModel;

public final class DtDialogCleanApp extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        return builder("LBL_CLEAN_APP").setPositiveButton(android.R.string.ok, (dialog, which) -> {
            MainViewModel main = activity().getMainViewModel();
            main.configRepository.clear();
            main.credentialsStore.clear();
            main.refresh();
        });
    }
}
