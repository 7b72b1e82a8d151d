/*
 * A dialog's title key and its message text, shown by DtDialogMessage.
 */
package viewmodel;

public final class DialogMessage {
    public final String title;

    public final String message;

    public DialogMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
