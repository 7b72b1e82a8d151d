package com.quatanix.presenter;

import android.os.Bundle;

import b9.d_2;

import callback.ViewModelInitializer;

import f.c_2;
import f.o_2;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public final class WebViewActivity extends o_2 {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // Class initialization completes this before the framework can call any of the native
        // lifecycle methods below.
        DtcLoader.registerNativesForClass(6, WebViewActivity.class);
        Hidden0.special_clinit_6_70(WebViewActivity.class);
    }

    /**
     * Same holder pattern as MainActivity's view models, with ViewModelInitializer index 5.
     */
    public final b9.c_2 viewModel = r8.k_2.k(d_2.SYNCHRONIZED, new ViewModelInitializer(this, 5));

    public c_2 webFragment;

    @Override
    public final native void onBackPressed();

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onDestroy();

    @Override
    public final native void onSaveInstanceState(Bundle outState);

    @Override
    public final native void onRestoreInstanceState(Bundle savedInstanceState);

    @Override
    public final native void finish();
}
