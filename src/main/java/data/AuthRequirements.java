/*
 * Flags which login values a config still lacks, as computed by ConfigUtils.
 */
package data;

public record AuthRequirements(boolean requiresUsername, boolean requiresPassword, boolean requiresUuid) {
}
