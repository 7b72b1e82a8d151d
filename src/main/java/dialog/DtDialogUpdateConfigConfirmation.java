/*
 * Asks before resetting configs. OK drops the saved list so the repository reloads the defaults
 * from app.json, then republishes them and posts LBL_CONFIGS_UPDATED as a settings message.
 */
package dialog;

import android.app.AlertDialog;

import event.Event;

import viewmodel.MainViewModel;

public final class DtDialogUpdateConfigConfirmation extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        return builder("LBL_UPDATE_CONFIGS").setPositiveButton(android.R.string.ok, (dialog, which) -> {
            MainViewModel main = activity().getMainViewModel();
            main.configRepository.restore();
            main.refresh();
            activity().getSettingsViewModel().messageEvent.i(new Event("LBL_CONFIGS_UPDATED"));
        });
    }
}
