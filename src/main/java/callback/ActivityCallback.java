/*
 * Routes values from observed streams to the activity, with the branch picked by the index fixed
 * at construction. Indices 1, 6 and 14–17 turn the value into JSON text for the page through
 * webFragment.send. Index 5 translates a state name for the dashboard's statusEvent, and 0 and 13
 * pass an Event to the activity's message methods. Every other index expects an Event and acts on
 * its first delivery only, through handle: starting the tunnel, importing a config, reloading
 * everything, showing dialogs or loading pages.
 */
package callback;

import android.content.Intent;
import android.net.VpnService;

import com.quatanix.presenter.MainActivity;

import config.Config;

import data.AppSettings;
import data.AppTexts;

import dialog.DtDialog;

import event.Event;

import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import service.ServiceMessage;

import viewmodel.DashboardViewModel;
import viewmodel.MainViewModel;

public final class ActivityCallback implements Consumer<Object> {
    private final MainActivity activity;

    /**
     * Picks the branch in accept and, for Event streams, again in handle.
     */
    private final int index;

    public ActivityCallback(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0 -> activity.showErrorMessage((Event) value);
            case 13 -> activity.showSuccessMessage((Event) value);
            // A missing selection is sent as the literal null, so the page's receive gets a
            // JavaScript null.
            case 1 -> page("selectedConfig", value == null ? "null" : ((Config) value).toJson());
            case 5 -> {
                DashboardViewModel dashboard = activity.getDashboardViewModel();
                AppTexts texts = (AppTexts) dashboard.texts.d();
                // Looks up LBL_STATE_ plus the state, with the state itself as fallback: state X
                // becomes the text under LBL_STATE_X, or stays X when that key is absent. With no
                // texts yet, the raw value goes on.
                dashboard.statusEvent.i(texts == null ? value : texts.get("LBL_STATE_" + value, (String) value).value);
            }
            // Plain strings are quoted into JSON string literals because send splices the text
            // straight into a script call.
            case 6 -> page("log", JSONObject.quote((String) value));
            case 14 -> page("status", JSONObject.quote((String) value));
            case 15 -> page("data", ((AppTexts) value).toJson());
            case 16 -> page("configs", Config.toJson((List<Config>) value));
            case 17 -> page("settings", ((AppSettings) value).toJson());
            default -> {
                // Cases 2–4 and 7–12 arrive here. hasBeenHandled is checked first, then
                // getContentIfNotHandled marks the event, so a redelivered event acts only once.
                Event event = (Event) value;
                if (!event.hasBeenHandled) {
                    handle(event.getContentIfNotHandled());
                }
            }
        }
    }

    private void handle(Object content) {
        MainActivity activity = this.activity;
        MainViewModel main = activity.getMainViewModel();
        switch (this.index) {
            case 2 -> {
                // The chosen config is stored under config before the permission check, so it is
                // already saved whichever way the start is reached.
                activity.prefs.edit().putString("config", (String) content).apply();
                // VpnService.prepare returns an intent while the user must still grant VPN
                // consent, and null once consent is in place; in that case the start message goes
                // out at once.
                Intent permission = VpnService.prepare(activity);
                if (permission != null) {
                    activity.startActivityLauncher.L(permission);
                } else {
                    ServiceMessage.MSG_START.send(activity);
                }
            }
            case 3 -> {
                // importConfig returns false for text that is not JSON or has no id.
                if (main.importConfig((String) content)) {
                    activity.getSettingsViewModel().messageEvent.i(new Event("LBL_CONFIG_IMPORTED"));
                } else {
                    main.errorEvent.i(new Event("LBL_CONFIG_INVALID"));
                }
            }
            // Reloads settings, texts and configs. The repository loads before refresh so that
            // refresh publishes the new list, and lastTime records when this ran.
            case 4 -> {
                activity.getSettingsViewModel().reload();
                activity.getDashboardViewModel().load();
                main.configRepository.load();
                main.refresh();
                activity.prefs.edit().putLong("lastTime", System.currentTimeMillis()).apply();
            }
            case 7, 10 -> {
                // The event carries a dialog tag; when l().A gives no dialog for it, nothing is
                // shown.
                DtDialog dialog = (DtDialog) activity.l().A((String) content);
                if (dialog != null) {
                    dialog.show(null);
                }
            }
            // The content becomes DtDialogAppUpdate's argument, used there as both the message and
            // the url extra.
            case 8 -> ((DtDialog) activity.l().A("DtDialogAppUpdate")).show(content);
            case 9 -> {
                activity.webFragment.webView.reload();
                activity.secondWebFragment.webView.reload();
            }
            case 11 -> activity.secondWebFragment.loadUrl((String) content);
            case 12 -> activity.webFragment.loadUrl((String) content);
        }
    }

    /**
     * json must already be valid JSON text; send keeps it as the latest value for name and hands
     * it to the page.
     */
    private void page(String name, String json) {
        this.activity.webFragment.send(name, json);
    }
}
