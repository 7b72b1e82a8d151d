/*
 * Works out which login values a config still lacks. Mode V2RAY, matched exactly, needs only a
 * uuid; any other mode needs a username and password. A null or empty value counts as missing, so
 * V2RAY with no auth gives (false, false, true).
 */
package util;

import auth.ConfigAuth;

import config.Config;

import data.AuthRequirements;

public final class ConfigUtils {
    public static AuthRequirements getAuthRequirements(Config config) {
        ConfigAuth auth = config.getAuth();
        boolean v2ray = "V2RAY".equals(config.getMode());
        return new AuthRequirements(!v2ray && isEmpty(auth == null ? null : auth.getUsername()),
                !v2ray && isEmpty(auth == null ? null : auth.getPassword()),
                v2ray && isEmpty(auth == null ? null : auth.getV2rayUUID()));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
