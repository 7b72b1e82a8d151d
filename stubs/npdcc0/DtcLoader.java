package npdcc0;

/** Stand-in for the protector's native loader: the Java bodies need no natives, so nothing is registered. */
public final class DtcLoader {
    public static void registerNativesForClass(int index, Class<?> type) {
    }
}
