package b9;

import java.util.function.Supplier;

/** Stand-in for Kotlin's Lazy. */
public final class c_2 {
    private Supplier<Object> initializer;

    private Object value;

    public c_2(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (this.initializer != null) {
            this.value = this.initializer.get();
            this.initializer = null;
        }
        return this.value;
    }
}
