package b9;

/** Stand-in for Kotlin's Pair. */
public record f_2(Object first, Object second) {
}
