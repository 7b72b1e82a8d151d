package f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatanix.presenter.MainActivity;

public final class g0_2 extends BroadcastReceiver {
    private final MainActivity activity;

    public g0_2(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.observeNetworkState();
    }
}
