/*
 * Shows the saved username and the selected config's name on two lines. With no selection the
 * config line shows a dash, and a username never saved prints as null.
 */
package dialog;

import android.app.AlertDialog;

import config.Config;

import viewmodel.MainViewModel;

public final class DtDialogCheckUser extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        MainViewModel main = activity().getMainViewModel();
        Config config = main.configRepository.getSelectedConfig();
        return builder("LBL_CHECK_USER").setMessage(text("LBL_USERNAME") + ": "
                + main.credentialsStore.getCredentials().getUsername() + "\n" + text("LBL_CONFIG") + ": "
                + (config != null ? config.getName() : "-"));
    }
}
