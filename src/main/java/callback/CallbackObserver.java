/*
 * Forwards each value it receives unchanged to the wrapped consumer, so any Consumer can be used
 * where this type is expected.
 */
package callback;

import java.util.function.Consumer;

public final class CallbackObserver implements Consumer<Object> {
    private final Consumer<Object> callback;

    public CallbackObserver(int kind, Consumer<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        this.callback.accept(value);
    }
}
