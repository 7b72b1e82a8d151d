package t0;

import android.app.FragmentManager;

/** Stand-in for androidx's FragmentManager. */
public final class m0_2 {
    public final FragmentManager manager;

    public m0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public s_2 A(String tag) {
        return (s_2) this.manager.findFragmentByTag(tag);
    }
}
