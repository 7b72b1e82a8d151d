/*
 * Hosts the main page and links it both ways with the app. Outgoing data goes through send as
 * calls to the page's receive function. Incoming calls arrive on the Android bridge object and are
 * moved to the UI thread before they touch the activity or view models.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatanix.presenter.MainActivity;

import event.Event;

import java.util.LinkedHashMap;
import java.util.Map;

import model.UserCredentials;

import org.json.JSONObject;

/** The page and its bridge; the latest of each event is sent again when a page finishes loading. */
public final class WebFragment extends WebViewFragment {
    /**
     * Newest JSON per name, kept so that a reloaded page gets everything again. A LinkedHashMap
     * replays values in the order their names were first sent.
     */
    private final Map<String, String> latest = new LinkedHashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context).webFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.webView.addJavascriptInterface(this, "Android");
        // This client replaces the plain one set by the parent, so each finished page load now
        // triggers the replay.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                WebFragment.this.latest.forEach(WebFragment.this::evaluate);
            }
        });
        return view;
    }

    public void send(String name, String json) {
        this.latest.put(name, json);
        // Before the view exists the value is only stored, and the replay delivers it after the
        // first load.
        if (this.webView != null) {
            evaluate(name, json);
        }
    }

    private void evaluate(String name, String json) {
        // For name data and json {"a":1}, the script is receive("data",{"a":1}); no result
        // callback is used.
        this.webView.evaluateJavascript("receive(" + JSONObject.quote(name) + "," + json + ")", null);
    }

    private MainActivity activity() {
        return (MainActivity) getActivity();
    }

    /**
     * Bridge methods run off the UI thread, so every body is posted with runOnUiThread.
     */
    @JavascriptInterface
    public void connect() {
        activity().runOnUiThread(() -> activity().validateAndSaveConfig());
    }

    @JavascriptInterface
    public void saveCredentials(String username, String password, String uuid) {
        activity().runOnUiThread(() -> activity().getMainViewModel().credentialsStore
                .save(new UserCredentials(username, password, uuid)));
    }

    @JavascriptInterface
    public void showDialog(String tag) {
        activity().runOnUiThread(() -> activity().getSettingsViewModel().dialogEvent.i(new Event(tag)));
    }

    @JavascriptInterface
    public void navigate(String url) {
        activity().runOnUiThread(() -> activity().getSettingsViewModel().navigationEvent.i(new Event(url)));
    }
}
