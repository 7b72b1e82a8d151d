package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Firebase push messaging, a Google service not rebuilt here. */
public final class FirebaseMessaging {
    public final Context b;

    public final ExecutorService f = Executors.newSingleThreadExecutor(new l.c_2("Firebase-Messaging-Init"));

    public FirebaseMessaging(Context context) {
        this.b = context;
    }

    public String e() {
        return this.b.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .getString("token", null);
    }
}
