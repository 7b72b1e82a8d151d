/*
 * Wraps a value for single delivery: the first getContentIfNotHandled returns it and marks the
 * event, and later calls return null.
 */
package event;

public final class Event {
    public boolean hasBeenHandled;

    private final Object content;

    public Event(Object content) {
        this.content = content;
    }

    public Object getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }
}
