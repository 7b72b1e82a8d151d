/*
 * Immutable login values taken from a config's auth object. Config.getAuth leaves absent fields
 * null, and ConfigUtils decides from the mode which of them are required.
 */
package auth;

public final class ConfigAuth {
    private final String username;

    private final String password;

    private final String v2rayUUID;

    public ConfigAuth(String username, String password, String v2rayUUID) {
        this.username = username;
        this.password = password;
        this.v2rayUUID = v2rayUUID;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public String getV2rayUUID() {
        return this.v2rayUUID;
    }
}
