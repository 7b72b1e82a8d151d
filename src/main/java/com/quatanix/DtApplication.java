/*
 * Application subclass whose only added work is in attachBaseContext: once the superclass has
 * attached the base context, startApplication passes it to s5.g_2.initializeApp, while onCreate
 * adds nothing.
 */
package com.quatanix;

import android.app.Application;
import android.content.Context;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public final class DtApplication extends Application {
    static {
        DtcLoader.registerNativesForClass(5, DtApplication.class);
        Hidden0.special_clinit_5_00(DtApplication.class);
    }

    private final void startApplication(Context base) {
        s5.g_2.initializeApp(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        startApplication(base);
    }
}
