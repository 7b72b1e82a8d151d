/*
 * Owns the config repository and credentials store, built from the Application, and publishes the
 * config list and selection. The constructor loads nothing: configs appear only once load runs and
 * refresh is called.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.e0_2;

import config.ConfigFactory;

import repository.ConfigRepository;

import storage.CredentialsStore;

public final class MainViewModel {
    public final ConfigRepository configRepository;

    public final CredentialsStore credentialsStore;

    public final e0_2 errorEvent = new e0_2(), configsEvent = new e0_2(), selectedConfigEvent = new e0_2(),
            configJsonEvent = new e0_2(), importEvent = new e0_2();

    public MainViewModel(Application application) {
        this.configRepository = new ConfigRepository(application);
        this.credentialsStore = new CredentialsStore(application);
    }

    public void refresh() {
        this.configsEvent.i(this.configRepository.getConfigs());
        this.selectedConfigEvent.i(this.configRepository.getSelectedConfig());
    }

    /**
     * Text without an id, or text that is not valid JSON, returns false and publishes nothing.
     * Otherwise the config replaces any with the same id, is saved, and refresh runs.
     */
    public boolean importConfig(String json) {
        try {
            this.configRepository.add(ConfigFactory.INSTANCE.create(json));
        } catch (IllegalArgumentException e) {
            return false;
        }
        refresh();
        return true;
    }
}
