package l5;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Stand-in for Play services' completion listener. */
public final class n_2 {
    private final Executor executor;

    private final Consumer<q_2> listener;

    public n_2(Executor executor, Consumer<q_2> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(q_2 task) {
        this.executor.execute(() -> this.listener.accept(task));
    }
}
