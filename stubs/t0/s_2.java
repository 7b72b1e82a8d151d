package t0;

/** Stand-in for androidx's Fragment, handed on to the platform's. */
public class s_2 extends android.app.Fragment {
}
