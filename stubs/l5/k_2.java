package l5;

import d4.p_2;

/** Stand-in for Play services' TaskExecutors. */
public final class k_2 {
    public static final p_2 a = new p_2();
}
