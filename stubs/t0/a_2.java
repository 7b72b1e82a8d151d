package t0;

import android.app.FragmentTransaction;

/** Stand-in for androidx's FragmentTransaction. */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(m0_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public void j(s_2 fragment) {
        this.transaction.remove(fragment);
    }

    /**
     * The operation argument is ignored; an add is always made.
     */
    public void f(int containerId, s_2 fragment, String tag, int operation) {
        this.transaction.add(containerId, fragment, tag);
    }

    public int d(boolean allowStateLoss) {
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
