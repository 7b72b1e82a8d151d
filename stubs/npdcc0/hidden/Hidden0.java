package npdcc0.hidden;

/** Stand-in for the protector's class initialisers: nothing is initialised. */
public final class Hidden0 {
    public static void special_clinit_4_00(Class<?> type) {
    }

    public static void special_clinit_5_00(Class<?> type) {
    }

    public static void special_clinit_6_70(Class<?> type) {
    }
}
