/*
 * Reads the bundled assets/app.json, the shared source for settings, texts and default configs,
 * and wraps its settings object for lookups by key. get wraps each value in an Entry.
 */
package data;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class AppSettings {
    private final JSONObject json;

    public AppSettings(JSONObject json) {
        this.json = json;
    }

    public Entry get(String key) {
        Object value = this.json.opt(key);
        // Both an absent key and a JSON null come back as an Entry holding null, never as a null
        // Entry.
        return new Entry(value == JSONObject.NULL ? null : value);
    }

    public String toJson() {
        return this.json.toString();
    }

    public static JSONObject readAppJson(Context context) {
        try (InputStream in = context.getAssets().open("app.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("assets/app.json cannot be read", e);
        }
    }

    public static final class Entry {
        public final Object value;

        Entry(Object value) {
            this.value = value;
        }
    }
}
