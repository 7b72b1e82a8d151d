/*
 * A second web view that registers itself on MainActivity as secondWebFragment when attached.
 */
package fragment;

import android.content.Context;

import com.quatanix.presenter.MainActivity;

public final class SecondaryWebFragment extends WebViewFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context).secondWebFragment = this;
    }
}
