/*
 * Looks up display strings in the texts object of app.json by key, returning the caller's fallback
 * when the key is absent.
 */
package data;

import org.json.JSONObject;

public final class AppTexts {
    private final JSONObject json;

    public AppTexts(JSONObject json) {
        this.json = json;
    }

    public AppText get(String key, String fallback) {
        return new AppText(this.json.optString(key, fallback));
    }

    public String toJson() {
        return this.json.toString();
    }
}
