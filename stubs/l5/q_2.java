package l5;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in for Play services' Task. */
public final class q_2 {
    public final Listeners b = new Listeners();

    private volatile boolean complete;

    /**
     * The value is not kept, unlike a Play services Task.
     */
    public void setResult(Object result) {
        this.complete = true;
        n();
    }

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
