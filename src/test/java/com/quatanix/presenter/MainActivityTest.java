/*
 * Drives MainActivity and WebViewActivity under Robolectric and checks what they do in reply: the
 * toasts and dialogs shown, what the web views load, reload and evaluate, the broadcasts sent, and
 * the values that reach the view models. Every MainActivity test calls start first, which fills
 * the fields below from the new activity; connect and settings read those fields and fail on null
 * before it. Broadcasts are matched by their "message" extra and counted over the whole test,
 * while dialogs and toasts are read from Robolectric's record of the latest one shown.
 */
package com.quatanix.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import data.AppSettings;
import event.Event;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import viewmodel.MainViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the "prefs" file whose saved "config" connect returns, and in which the resume test
     * backdates "lastTime".
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainViewModel main;
    private viewmodel.SettingsViewModel settingsModel;
    private fragment.WebFragment page;
    private WebView web;

    /**
     * setup runs create, start and resume, so the page is loaded and receivers are registered on
     * return; a second call in the same test repoints every field at the new activity and never
     * destroys the first one.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        main = activity.getMainViewModel();
        settingsModel = activity.getSettingsViewModel();
        page = activity.webFragment;
        web = activity.webFragment.webView;
    }

    /**
     * Robolectric keeps every broadcast, so this counts from the start of the test, not since the
     * last call; intents without a "message" extra give null and never match.
     */
    private long sent(String message) {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> message.equals(i.getStringExtra("message"))).count();
    }

    /**
     * Robolectric records any Dialog type, hence the cast; it returns whichever dialog was shown
     * last, even one already dismissed.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets whatever the click posted to the main thread run before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        // A toast with a view must carry a TextView, as p8.a_2.a builds them; a toast without a
        // view falls back to the shadow's text record.
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Selects a config, saves the credentials, then connects, and returns the auth object of the
     * saved "config"; if nothing was ever saved, the "{auth:{}}" default yields "{}".
     */
    private String connect(String configId, String username, String password, String uuid) throws Exception {
        main.configRepository.select(configId);
        page.saveCredentials(username, password, uuid);
        page.connect();
        return new JSONObject(prefs.getString("config", "{auth:{}}")).getJSONObject("auth").toString();
    }

    /**
     * Replaces the settings value with a single new AppSettings; org.json accepts the unquoted
     * keys used here.
     */
    private void settings(String json) throws Exception {
        settingsModel.getSettings().i(new AppSettings(new JSONObject(json)));
    }

    @Test
    public void startShowsTheLayoutDialogsAndReceiversAndSetsUpMessagingOnce() throws Exception {
        // A token is planted before start so that the messaging setup has something to delete.
        SharedPreferences messaging = app.getSharedPreferences("com.google.firebase.messaging", 0);
        messaging.edit().putString("token", "t").commit();
        start(null);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(12, activity.getFragmentManager().getFragments().size());
        assertEquals(2, shadowOf(app).getRegisteredReceivers().size());
        assertEquals(1, sent("MSG_REGISTER_CLIENT"));
        // Waiting on a no-op queued on the single-threaded messaging executor ensures that every
        // task queued before it has run.
        com.bumptech.glide.d_2.x().f.submit(() -> null).get();
        // Polls for up to about two seconds (100 × 20 ms) for the token to be removed.
        for (int i = 0; i < 100 && messaging.contains("token"); i++) {
            Thread.sleep(20);
        }
        // A TreeMap sorts the keys, so the string does not depend on the order the map returns
        // them in.
        assertEquals("{export_to_big_query=true, proxy_notification_initialized=true}",
                new java.util.TreeMap<>(messaging.getAll()).toString());
        // A second start with a token present must leave it in place; the 100 ms sleep gives any
        // deletion queued again time to run.
        messaging.edit().putString("token", "t").commit();
        start(null);
        Thread.sleep(100);
        assertTrue(messaging.contains("token"));
    }

    @Test
    public void connectChecksInOrderThenSavesAndStarts() throws Exception {
        start(null);
        // Each row is config id, username, password and expected toast, and each row trips the
        // next check in turn: no config, an inactive config, an empty username, a null password,
        // then a v2ray config with an empty UUID.
        String[][] cases = { { "none", "u", "p", "Select a configuration" }, { "ssh-old", "u", "p", "Configuration not active" },
                { "ssh-1", "", "p", "Enter a username" }, { "ssh-1", "u", null, "Enter a password" }, { "v2ray-1", "u", "p", "Enter a UUID" } };
        for (String[] c : cases) {
            connect(c[0], c[1], c[2], "");
            assertEquals(c[3], toast());
        }
        // Five toasts for five rows shows that no row raised a second message.
        assertEquals(5, ShadowToast.shownToastCount());
        // A null prepare result means VPN permission is already held, so connect goes on to save
        // and start.
        ShadowVpnService.setPrepareResult(null);
        assertEquals("{\"username\":\"u\",\"password\":\"p\"}", connect("ssh-1", "u", "p", null));
        // The saved password is "shared", not the typed "p".
        assertEquals("{\"username\":\"u\",\"password\":\"shared\"}", connect("ssh-shared", "u", "p", null));
        assertEquals(2, sent("MSG_START"));
    }

    @Test
    public void vpnPermissionRefusedShowsTheDialogAndGrantedStarts() throws Exception {
        Intent prepare = new Intent("prepare");
        // A non-null prepare intent means permission is needed, so connect launches the intent
        // instead of starting.
        ShadowVpnService.setPrepareResult(prepare);
        start(null);
        connect("ssh-1", "u", "p", null);
        // Result code 0 is RESULT_CANCELED; the -1 below is RESULT_OK.
        shadowOf(activity).receiveResult(prepare, 0, null);
        assertEquals("VPN permission refused", shadowOf(dialog()).getTitle());
        // Even after a refusal, connecting again starts nothing until a RESULT_OK reply arrives.
        connect("ssh-1", "u", "p", null);
        assertEquals(0, sent("MSG_START"));
        shadowOf(activity).receiveResult(prepare, -1, null);
        assertEquals(1, sent("MSG_START"));
    }

    @Test
    public void errorsToastOrOpenTheErrorDialog() throws Exception {
        start(null);
        // An unknown label key is shown as the key itself.
        main.errorEvent.i(new Event("LBL_UNKNOWN"));
        assertEquals("LBL_UNKNOWN", toast());
        // With error toasts turned off, the label opens a dialog and resolves to its text, so
        // LBL_UUID_INVALID gives "Enter a UUID", and the toast count stays at one.
        settings("{APP_ERROR_TOAST_ENABLED:false}");
        main.errorEvent.i(new Event("LBL_UUID_INVALID"));
        assertEquals("Enter a UUID", shadowOf(dialog()).getMessage());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void successesToastWithTheCheckOrOpenTheMessageDialog() throws Exception {
        start(null);
        // Unlike an error, an unknown label in a success message shows "Configurations updated";
        // index 0 of the compound drawables is the left icon.
        settingsModel.messageEvent.i(new Event("LBL_UNKNOWN"));
        assertEquals("Configurations updated", toast());
        assertNotNull(((TextView) ShadowToast.getLatestToast().getView()).getCompoundDrawables()[0]);
        settings("{APP_SUCCESS_TOAST_ENABLED:false}");
        settingsModel.messageEvent.i(new Event("LBL_CONFIG_IMPORTED"));
        assertEquals("Configuration imported", shadowOf(dialog()).getMessage());
    }

    @Test
    public void dialogsOpenedByTagDoTheirThing() throws Exception {
        start(null);
        page.showDialog("DtDialogConfig");
        // Item 1 is the second entry, v2ray-1, and choosing it is passed to the page through
        // receive("selectedConfig", …).
        shadowOf(dialog()).clickOnItem(1);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("receive(\"selectedConfig\",{\"id\":\"v2ray-1\""));
        // An object is imported and an array refused; paste.length() > 3 picks the expected toast,
        // true for "{id:'new'}" (10 characters) and false for "[1]" (3).
        for (String paste : new String[] { "{id:'new'}", "[1]" }) {
            page.showDialog("DtDialogConfigImport");
            ((EditText) shadowOf(dialog()).getView()).setText(paste);
            ok();
            assertEquals(paste.length() > 3 ? "Configuration imported" : "Not a configuration", toast());
        }
        // Saves credentials so that the clean-app step has something to clear.
        connect("new", "u", "p", null);
        page.showDialog("DtDialogCleanApp");
        ok();
        assertTrue(main.configRepository.getConfigs().isEmpty());
        assertNull(main.credentialsStore.getCredentials().getUsername());
        // Confirming the update brings the list back to 4 configurations after the clean step
        // emptied it.
        page.showDialog("DtDialogUpdateConfigConfirmation");
        ok();
        assertEquals(4, main.configRepository.getConfigs().size());
        assertEquals("Configurations restored", toast());
        // An update event carries a URL, and confirming it starts a screen with that URL as its
        // "url" extra.
        settingsModel.updateEvent.i(new Event("file:///update"));
        ok();
        assertEquals("file:///update", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void tunnelReportsReachThePageTheLogAndItsDialogs() throws Exception {
        start(null);
        // One broadcast can carry a state, a log line and a dialog tag together; idling delivers
        // it on the main thread.
        app.sendBroadcast(new Intent("DT_ACTION_ACTIVITY").putExtra("state", "CONNECTED").putExtra("log", "line 1")
                .putExtra("dialog", "DtDialogLogger"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", activity.getDashboardViewModel().statusEvent.d());
        assertEquals("line 1", shadowOf(dialog()).getMessage());
        // Evaluating other script first proves that the following receive("log", …) comes from
        // onPageFinished and is not left over from the broadcast.
        web.evaluateJavascript("other()", null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertEquals("receive(\"log\",\"line 1\")", shadowOf(web).getLastEvaluatedJavascript());
        // Even a connect refused for having no configuration leaves the VPN log empty.
        connect("none", null, null, null);
        assertTrue(activity.getVpnViewModel().logs.isEmpty());
    }

    @Test
    public void reloadAndNavigationDriveTheWebViewsAndBack() {
        start(null);
        WebView second = activity.secondWebFragment.webView;
        // Each count is 2 although reload() is called once; compare the resume test, where
        // starting plus a quick pause and resume gives 1.
        settingsModel.reload();
        assertEquals(2, shadowOf(web).getReloadInvocations());
        assertEquals(2, shadowOf(second).getReloadInvocations());
        // navigate loads into the second web view, not the main one.
        page.navigate("file:///b");
        assertEquals("file:///b", shadowOf(second).getLastLoadedUrl());
        shadowOf(second).pushEntryToHistory("file:///a");
        shadowOf(second).pushEntryToHistory("file:///b");
        // With two history entries, the first back press steps the second web view back, so only
        // the second press finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeRefreshesAfterFiveMinutesAndShowsTheLimiterOnce() {
        // Starting with the MESSAGE_LIMITER_ERROR action opens the limit dialog; the later resume
        // must not show it again.
        start(new Intent("MESSAGE_LIMITER_ERROR"));
        assertEquals("Limit reached", shadowOf(dialog()).getTitle());
        dialog().dismiss();
        controller.pause().resume();
        assertTrue(shadowOf(web).wasOnPauseCalled() && shadowOf(web).wasOnResumeCalled());
        assertFalse(dialog().isShowing());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Backdating lastTime by 301 000 ms, just over five minutes (300 000 ms), makes the next
        // resume reload.
        prefs.edit().putLong("lastTime", System.currentTimeMillis() - 301_000).commit();
        controller.pause().resume();
        assertEquals(2, shadowOf(web).getReloadInvocations());
        // Destroy must unregister both receivers and destroy the web view.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void connectivityAndNotificationRefusalReachTheViewModels() {
        start(null);
        // With no active network, the connectivity broadcast must set networkState to false.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, activity.getVpnViewModel().networkState.d());
        // Replays a refusal of the last permission request (-1 is PERMISSION_DENIED); the
        // permissions array is null because the result handler reads only the grant results.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, null, new int[] { -1 });
        assertEquals("Notifications are off", toast());
    }

    @Test
    public void webViewActivityShowsItsPageStepsBackAndKeepsItsState() {
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "file:///a")).setup();
        web = screen.get().webFragment.webView;
        assertEquals("file:///a", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("file:///a");
        shadowOf(web).pushEntryToHistory("file:///b");
        // After recreate, the new fragment's web view can still go back, so its history carried
        // over.
        web = screen.recreate().get().webFragment.webView;
        assertTrue(web.canGoBack());
        // The first press goes back one page; only the second finishes.
        screen.get().onBackPressed();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }
}
