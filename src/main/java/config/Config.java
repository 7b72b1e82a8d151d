/*
 * Wraps one config's JSON object and reads fields with opt calls, so a missing id, name or mode
 * reads as an empty string and a missing active flag as false. toJson gives the stored text back
 * for prefs and the page.
 */
package config;

import auth.ConfigAuth;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class Config {
    private final JSONObject json;

    public Config(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return this.json.optString("id");
    }

    public String getName() {
        return this.json.optString("name");
    }

    public String getMode() {
        return this.json.optString("mode");
    }

    public boolean isActive() {
        return this.json.optBoolean("active");
    }

    public ConfigAuth getAuth() {
        // Without an auth object the result is null; absent fields inside it become null rather
        // than empty.
        JSONObject auth = this.json.optJSONObject("auth");
        return auth == null ? null : new ConfigAuth(auth.optString("username", null),
                auth.optString("password", null), auth.optString("v2rayUUID", null));
    }

    public void setAuth(ConfigAuth auth) {
        try {
            // Replaces the whole auth object at once; org.json drops a key whose value is null.
            this.json.put("auth", new JSONObject().put("username", auth.getUsername())
                    .put("password", auth.getPassword()).put("v2rayUUID", auth.getV2rayUUID()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String toJson() {
        return this.json.toString();
    }

    public static String toJson(List<Config> configs) {
        // Two configs give [{...},{...}]; an empty list gives [].
        return configs.stream().map(Config::toJson).collect(Collectors.joining(",", "[", "]"));
    }
}
