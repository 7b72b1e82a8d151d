package d;

/** Stand-in for androidx's RequestPermission contract: a permission in, whether it was granted out. */
public final class c_2 {
    public c_2(int kind) {
    }
}
