package t0;

/** Stand-in for androidx's Fragment. */
public class s_2 extends android.app.Fragment {
}
