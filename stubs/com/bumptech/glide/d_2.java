package com.bumptech.glide;

import com.google.firebase.messaging.FirebaseMessaging;

import s5.g_2;

/** Stand-in for FirebaseMessaging.getInstance(). */
public final class d_2 {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging x() {
        g_2 app = g_2.c();
        // Rebuilt whenever the app context changes, unlike Firebase's single instance.
        if (instance == null || instance.b != app.a) {
            instance = new FirebaseMessaging(app.a);
        }
        return instance;
    }
}
