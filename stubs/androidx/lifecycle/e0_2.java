package androidx.lifecycle;

import f.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for androidx's MutableLiveData. */
public final class e0_2 {
    private final List<Consumer<Object>> observers = new ArrayList<>();

    private Object value;

    private boolean set;

    public void e(o_2 owner, Consumer<Object> observer) {
        this.observers.add(observer);
        if (this.set) {
            owner.whenStarted(() -> observer.accept(this.value));
        }
    }

    /**
     * Unlike LiveData, notifies all observers at once, started or not.
     */
    public void i(Object value) {
        this.value = value;
        this.set = true;
        new ArrayList<>(this.observers).forEach(observer -> observer.accept(value));
    }

    public Object d() {
        return this.value;
    }
}
