/*
 * Immutable username, password and uuid, as typed on the page or read back from CredentialsStore,
 * where never-saved values come back null.
 */
package model;

public final class UserCredentials {
    private final String username;

    private final String password;

    private final String uuid;

    public UserCredentials(String username, String password, String uuid) {
        this.username = username;
        this.password = password;
        this.uuid = uuid;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public String getUuid() {
        return this.uuid;
    }
}
