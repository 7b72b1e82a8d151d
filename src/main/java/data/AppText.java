/*
 * Holds one resolved display string, either the text found or the fallback.
 */
package data;

public final class AppText {
    public final String value;

    public AppText(String value) {
        this.value = value;
    }
}
