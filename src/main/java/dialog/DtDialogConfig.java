/*
 * Lists config names and selects the tapped one by id, then republishes the list and selection
 * through refresh.
 */
package dialog;

import android.app.AlertDialog;

import config.Config;

import java.util.List;

import viewmodel.MainViewModel;

public final class DtDialogConfig extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        MainViewModel main = activity().getMainViewModel();
        List<Config> configs = main.configRepository.getConfigs();
        // which indexes the same copied list the names came from, so the id matches the row
        // tapped.
        return builder("LBL_CONFIG").setItems(configs.stream().map(Config::getName).toArray(String[]::new),
                (dialog, which) -> {
                    main.configRepository.select(configs.get(which).getId());
                    main.refresh();
                });
    }
}
