package b9;

/** Stand-in for Kotlin's LazyThreadSafetyMode. */
public enum d_2 {
    SYNCHRONIZED
}
