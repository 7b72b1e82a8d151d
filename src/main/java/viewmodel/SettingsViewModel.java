/*
 * Holds the settings object from app.json and emits the layout and update URLs taken from it.
 * reload reads the file again, then signals reloadEvent with an Event holding null.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.e0_2;

import data.AppSettings;

import event.Event;

public final class SettingsViewModel {
    private final Application application;

    private final e0_2 settings = new e0_2();

    public final e0_2 updateEvent = new e0_2(), reloadEvent = new e0_2(), dialogEvent = new e0_2(),
            navigationEvent = new e0_2(), layoutEvent = new e0_2(), messageEvent = new e0_2();

    public SettingsViewModel(Application application) {
        this.application = application;
        load();
    }

    public e0_2 getSettings() {
        return this.settings;
    }

    private void load() {
        AppSettings settings = new AppSettings(AppSettings.readAppJson(this.application).optJSONObject("settings"));
        this.settings.i(settings);
        // The layout URL goes out even when absent, as an Event holding null.
        this.layoutEvent.i(new Event(settings.get("APP_LAYOUT_URL").value));
        Object updateUrl = settings.get("APP_UPDATE_URL").value;
        // An update event is emitted only for a non-empty string; a missing or blank
        // APP_UPDATE_URL emits nothing.
        if (updateUrl instanceof String && !((String) updateUrl).isEmpty()) {
            this.updateEvent.i(new Event(updateUrl));
        }
    }

    public void reload() {
        load();
        this.reloadEvent.i(new Event(null));
    }
}
