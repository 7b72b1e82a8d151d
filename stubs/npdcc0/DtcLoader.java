package npdcc0;

/** Stand-in for the protector's native loader: nothing is registered. */
public final class DtcLoader {
    public static void registerNativesForClass(int index, Class<?> type) {
    }
}
