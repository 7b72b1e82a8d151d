package d;

/** Stand-in for androidx's StartActivityForResult contract: an Intent in, the result code out. */
public final class d_2 {
}
