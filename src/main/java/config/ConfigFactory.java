/*
 * Parses config text into a Config. Text that is not a JSON object, or that lacks an id, throws
 * IllegalArgumentException, which MainViewModel.importConfig turns into false.
 */
package config;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFactory {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public Config create(String json) {
        try {
            JSONObject object = new JSONObject(json);
            object.getString("id");
            return new Config(object);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
