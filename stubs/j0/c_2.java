package j0;

import android.view.View;

import java.util.List;

/** Stand-in for androidx's DataBinderMapper. */
public abstract class c_2 {
    public abstract List a();

    public abstract m_2 b(View view, int layoutId);
}
