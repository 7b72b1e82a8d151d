/*
 * Keeps the in-memory config list and saves it as a JSON array under configs in the prefs file,
 * with the chosen id under selectedConfig. When nothing is saved, the list comes from the configs
 * array in app.json, so a saved list always takes precedence over the defaults.
 */
package repository;

import android.content.Context;
import android.content.SharedPreferences;

import config.Config;

import data.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigRepository {
    private final Context context;

    private final SharedPreferences prefs;

    private final List<Config> configs = new ArrayList<>();

    public ConfigRepository(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public void load() {
        // Cleared first, so a parse failure leaves the list empty and throws
        // IllegalStateException.
        this.configs.clear();
        try {
            String saved = this.prefs.getString("configs", null);
            JSONArray array = saved != null ? new JSONArray(saved)
                    : AppSettings.readAppJson(this.context).getJSONArray("configs");
            for (int i = 0; i < array.length(); i++) {
                this.configs.add(new Config(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Config> getConfigs() {
        return new ArrayList<>(this.configs);
    }

    public Config getSelectedConfig() {
        String id = this.prefs.getString("selectedConfig", null);
        // No stored id, or an id not in the list, gives null.
        return this.configs.stream().filter(config -> config.getId().equals(id)).findFirst().orElse(null);
    }

    public void select(String id) {
        this.prefs.edit().putString("selectedConfig", id).apply();
    }

    public void add(Config config) {
        // A config with the same id replaces the old entry and moves to the end: [a, b] plus a new
        // b becomes [a, b']. The full list is then saved.
        this.configs.removeIf(saved -> saved.getId().equals(config.getId()));
        this.configs.add(config);
        this.prefs.edit().putString("configs", Config.toJson(this.configs)).apply();
    }

    public void restore() {
        this.prefs.edit().remove("configs").apply();
        load();
    }

    public void clear() {
        this.configs.clear();
        // Writes [] instead of removing the key, so the next load finds an empty list rather than
        // the app.json defaults.
        this.prefs.edit().putString("configs", "[]").remove("selectedConfig").apply();
    }
}
