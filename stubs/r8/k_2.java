package r8;

import b9.c_2;
import b9.d_2;

import java.util.function.Supplier;

/** Stand-in for Kotlin's lazy and runBlocking. */
public final class k_2 {
    public static c_2 k(d_2 mode, Supplier<Object> initializer) {
        return new c_2(initializer);
    }

    public static void o(Runnable job) {
        job.run();
    }
}
