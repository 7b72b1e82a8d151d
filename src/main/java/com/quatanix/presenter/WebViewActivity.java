/*
 * Shows one URL from the "url" intent extra in a WebViewFragment tagged "web". Back presses go to
 * the page history first, and the WebView's state is saved and restored with the activity. Every
 * WebView access goes through webView(), which returns null while the fragment or its webView is
 * missing.
 */
package com.quatanix.presenter;

import android.os.Bundle;
import android.webkit.WebView;

import callback.ViewModelInitializer;

import f.o_2;

import fragment.WebViewFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

import t0.a_2;

public final class WebViewActivity extends o_2 {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // Class initialization completes this before the framework can call any of the
        // lifecycle methods below.
        DtcLoader.registerNativesForClass(6, WebViewActivity.class);
        Hidden0.special_clinit_6_70(WebViewActivity.class);
    }

    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 5));

    public WebViewFragment webFragment;

    @Override
    public final void onBackPressed() {
        WebView webView = webView();
        // With no WebView or an empty back history, the superclass handles the back press.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** The page's fragment is added once; after recreation the fragment manager has it again. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webFragment = (WebViewFragment) l().A("web");
        if (this.webFragment == null) {
            this.webFragment = new WebViewFragment();
            // A missing extra passes null to loadUrl.
            this.webFragment.loadUrl(getIntent().getStringExtra("url"));
            a_2 transaction = new a_2(l());
            transaction.f(android.R.id.content, this.webFragment, "web", 1);
            transaction.d(false);
        }
    }

    @Override
    public final void onDestroy() {
        if (webView() != null) {
            webView().destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // saveState and restoreState carry the page history across recreation. While the WebView
        // does not exist yet, nothing is saved or restored.
        if (webView() != null) {
            webView().saveState(outState);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (webView() != null) {
            webView().restoreState(savedInstanceState);
        }
    }

    private WebView webView() {
        // Both the fragment and its webView can be null, so every caller checks the result first.
        return this.webFragment != null ? this.webFragment.webView : null;
    }

    @Override
    public final void finish() {
        super.finish();
    }
}
