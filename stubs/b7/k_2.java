package b7;

import android.util.Log;

import java.util.function.Consumer;

import l5.q_2;

/** Stand-in for Firebase's token deletion listener. */
public final class k_2 implements Consumer<q_2> {
    @Override
    public void accept(q_2 task) {
        Log.d("FirebaseMessaging", "Token deletion finished");
    }
}
