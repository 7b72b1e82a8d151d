package d;

/** Stand-in for androidx's RequestPermission contract. */
public final class c_2 {
    public c_2(int kind) {
    }
}
