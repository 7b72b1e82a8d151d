package d;

/** Stand-in for androidx's StartActivityForResult contract. */
public final class d_2 {
}
