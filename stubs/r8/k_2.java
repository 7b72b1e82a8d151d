package r8;

/** Stand-in for Kotlin's runBlocking, which Java can't call in this form. */
public final class k_2 {
    public static void o(Runnable job) {
        job.run();
    }
}
