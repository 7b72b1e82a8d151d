package l5;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in for Play services' Task: its result, and the listeners that run once it has one. */
public final class q_2 {
    public final Listeners b = new Listeners();

    private volatile boolean complete;

    public Object result;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
        n();
    }

    /** Hands each queued listener the task, once the task is complete. */
    public void n() {
        for (n_2 listener; this.complete && (listener = this.b.poll()) != null;) {
            listener.onComplete(this);
        }
    }

    public static final class Listeners extends ConcurrentLinkedQueue<n_2> {
        public void W(n_2 listener) {
            add(listener);
        }
    }
}
