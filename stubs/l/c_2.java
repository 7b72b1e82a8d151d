package l;

import java.util.concurrent.ThreadFactory;

/** Stand-in for the named thread factory. */
public final class c_2 implements ThreadFactory {
    private final String name;

    public c_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.name);
    }
}
