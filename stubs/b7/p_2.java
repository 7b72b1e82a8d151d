package b7;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import l5.j_2;

/** Stand-in for Firebase's token deletion. */
public final class p_2 implements Runnable {
    private final FirebaseMessaging messaging;

    private final j_2 source;

    public p_2(FirebaseMessaging messaging, j_2 source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        // Only drops the cached token, while Firebase also deletes it on its servers.
        this.messaging.b.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                .remove("token").apply();
        this.source.setResult(null);
    }
}
