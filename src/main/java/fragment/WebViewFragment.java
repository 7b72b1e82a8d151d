/*
 * Owns one JavaScript-enabled WebView created with the view. A URL given earlier through loadUrl
 * is remembered and loaded once the view exists.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import t0.s_2;

public class WebViewFragment extends s_2 {
    public WebView webView;

    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.webView = new WebView(getActivity());
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps link navigation inside this view instead of handing it
        // to another app.
        this.webView.setWebViewClient(new WebViewClient());
        if (this.url != null) {
            this.webView.loadUrl(this.url);
        }
        return this.webView;
    }

    public void loadUrl(String url) {
        this.url = url;
        if (this.webView != null) {
            this.webView.loadUrl(url);
        }
    }
}
