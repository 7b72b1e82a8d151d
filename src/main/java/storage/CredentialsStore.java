/*
 * Stores the page's login values under username, password and uuid, in the same prefs file the
 * config list uses. getCredentials always returns an object, with null for anything never saved.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import model.UserCredentials;

public final class CredentialsStore {
    private final SharedPreferences prefs;

    public CredentialsStore(Context context) {
        this.prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public UserCredentials getCredentials() {
        return new UserCredentials(this.prefs.getString("username", null), this.prefs.getString("password", null),
                this.prefs.getString("uuid", null));
    }

    public void save(UserCredentials credentials) {
        this.prefs.edit().putString("username", credentials.getUsername())
                .putString("password", credentials.getPassword()).putString("uuid", credentials.getUuid()).apply();
    }

    public void clear() {
        // Removes only the three login keys, leaving configs and the selection untouched.
        this.prefs.edit().remove("username").remove("password").remove("uuid").apply();
    }
}
