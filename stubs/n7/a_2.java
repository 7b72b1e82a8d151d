package n7;

import java.util.Objects;

/** Stand-in for Kotlin's Intrinsics.areEqual. */
public final class a_2 {
    public static boolean c(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
