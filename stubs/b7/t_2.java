package b7;

import android.content.Context;

import l5.j_2;

/** Stand-in for Firebase's proxy-notification setting. */
public final class t_2 implements Runnable {
    private final Context context;

    private final boolean enabled;

    private final j_2 source;

    public t_2(Context context, boolean enabled, j_2 source) {
        this.context = context;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public void run() {
        // Only stores the flag, while Firebase also sets the system notification delegate.
        this.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                .putBoolean("proxy_notification_initialized", this.enabled).apply();
        this.source.setResult(null);
    }
}
