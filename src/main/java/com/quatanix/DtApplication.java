package com.quatanix;

import android.app.Application;
import android.content.Context;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public final class DtApplication extends Application {
    static {
        // Class initialization completes this before the system can call attachBaseContext or
        // onCreate on the application.
        DtcLoader.registerNativesForClass(5, DtApplication.class);
        Hidden0.special_clinit_5_00(DtApplication.class);
    }

    private final native void startApplication(Context base);

    @Override
    public final native void onCreate();

    @Override
    public final native void attachBaseContext(Context base);
}
