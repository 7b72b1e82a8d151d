package fragment;

import android.content.Context;

import com.quatanix.presenter.MainActivity;

import f.c_2;

public final class SecondaryWebFragment extends c_2 {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context).secondWebFragment = this;
    }
}
