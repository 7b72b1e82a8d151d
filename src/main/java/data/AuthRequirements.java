package data;

public final class AuthRequirements {
    private final boolean username;

    private final boolean password;

    private final boolean uuid;

    public AuthRequirements(boolean username, boolean password, boolean uuid) {
        this.username = username;
        this.password = password;
        this.uuid = uuid;
    }

    public boolean requiresUsername() {
        return this.username;
    }

    public boolean requiresPassword() {
        return this.password;
    }

    public boolean requiresUuid() {
        return this.uuid;
    }
}
