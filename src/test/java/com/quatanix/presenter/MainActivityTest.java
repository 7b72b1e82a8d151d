package com.quatanix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import data.AppSettings;
import event.Event;
import fragment.WebFragment;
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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);

    private ActivityController<MainActivity> controller;

    private MainActivity activity;

    private WebFragment page;

    private void start(Intent intent) {
        this.controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        this.activity = this.controller.get();
        this.page = this.activity.webFragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long sent(String message) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> message.equals(intent.getStringExtra("message"))).count();
    }

    private static String pageGot(WebView webView) {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void connect(String configId, String username, String password, String uuid) {
        this.activity.getMainViewModel().configRepository.select(configId);
        this.page.saveCredentials(username, password, uuid);
        this.page.connect();
    }

    private static String toast() {
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsTheLayoutWithItsDialogsAndReceivers() {
        start(null);
        assertEquals("file:///android_asset/index.html", shadowOf(this.page.webView).getLastLoadedUrl());
        for (String tag : new String[] { "DtDialogCheckUser", "DtDialogMessage", "DtDialogError",
                "DtDialogVpnPermissionDenied", "DtDialogCleanApp", "DtDialogConfig", "DtDialogUpdateConfigConfirmation",
                "DtDialogAppUpdate", "DtDialogConfigImport", "DtDialogLogger" }) {
            assertNotNull(tag, this.activity.l().A(tag));
        }
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
        assertEquals(1, sent("MSG_REGISTER_CLIENT"));
        assertFalse(this.prefs.getBoolean("FIRST_RUN_4.2.7", true));
    }

    @Test
    public void firstRunSetsUpMessagingOnce() throws Exception {
        SharedPreferences messaging = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.firebase.messaging", 0);
        messaging.edit().putString("token", "t1").commit();
        start(null);
        com.bumptech.glide.d_2.x().f.submit(() -> null).get();
        for (int i = 0; i < 100 && messaging.contains("token"); i++) {
            Thread.sleep(20);
        }
        assertFalse(messaging.contains("token"));
        assertTrue(messaging.getBoolean("export_to_big_query", false));
        assertTrue(messaging.getBoolean("proxy_notification_initialized", false));
        messaging.edit().putString("token", "t2").commit();
        start(null);
        Thread.sleep(200);
        assertEquals("t2", messaging.getString("token", null));
    }

    @Test
    public void connectSavesTheConfigWithCredentialsAndStartsTheTunnel() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        start(null);
        connect("ssh-1", "user", "secret", null);
        JSONObject auth = new JSONObject(this.prefs.getString("config", null)).getJSONObject("auth");
        assertEquals("user", auth.getString("username"));
        assertEquals("secret", auth.getString("password"));
        assertEquals(1, sent("MSG_START"));
    }

    @Test
    public void connectChecksInOrderAndShowsOneErrorEach() {
        start(null);
        String[][] cases = { { "none", "u", "p", null, "Select a configuration" },
                { "ssh-old", "u", "p", null, "This configuration is not active" },
                { "ssh-1", "", "p", null, "Enter a username" }, { "ssh-1", "u", null, "id", "Enter a password" },
                { "v2ray-1", "u", "p", "", "Enter a UUID" } };
        for (String[] c : cases) {
            int shown = ShadowToast.shownToastCount();
            connect(c[0], c[1], c[2], c[3]);
            assertEquals(c[4], toast());
            assertEquals(shown + 1, ShadowToast.shownToastCount());
        }
        assertEquals(0, sent("MSG_START"));
    }

    @Test
    public void aNonEmptyConfigCredentialComesBeforeTheStoredOne() throws Exception {
        start(null);
        connect("ssh-shared", "stored", "stored", null);
        JSONObject auth = new JSONObject(this.prefs.getString("config", null)).getJSONObject("auth");
        assertEquals("stored", auth.getString("username"));
        assertEquals("shared", auth.getString("password"));
    }

    @Test
    public void vpnPermissionRefusedShowsTheDialogAndGrantedStarts() {
        Intent prepare = new Intent("android.net.VpnService");
        ShadowVpnService.setPrepareResult(prepare);
        start(null);
        connect("ssh-1", "u", "p", null);
        shadowOf(this.activity).receiveResult(prepare, Activity.RESULT_CANCELED, null);
        assertEquals("VPN permission refused", shadowOf(dialog()).getTitle());
        assertEquals(0, sent("MSG_START"));
        connect("ssh-1", "u", "p", null);
        shadowOf(this.activity).receiveResult(prepare, Activity.RESULT_OK, null);
        assertEquals(1, sent("MSG_START"));
    }

    @Test
    public void errorMessagesToastOrOpenTheErrorDialog() throws Exception {
        start(null);
        this.activity.getMainViewModel().errorEvent.i(new Event("LBL_UNKNOWN"));
        assertEquals("LBL_UNKNOWN", toast());
        this.activity.getSettingsViewModel().getSettings()
                .i(new AppSettings(new JSONObject("{\"APP_ERROR_TOAST_ENABLED\":false}")));
        this.activity.getMainViewModel().errorEvent.i(new Event("LBL_UUID_INVALID"));
        assertEquals("Enter a UUID", shadowOf(dialog()).getMessage());
        assertEquals("LBL_UNKNOWN", toast());
    }

    @Test
    public void successMessagesToastWithTheCheckOrOpenTheMessageDialog() throws Exception {
        start(null);
        this.activity.getSettingsViewModel().messageEvent.i(new Event("LBL_UNKNOWN"));
        assertEquals("Configurations updated", toast());
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(0xFF212121, view.getCurrentTextColor());
        assertNotNull(view.getCompoundDrawables()[0]);
        this.activity.getDashboardViewModel().texts.i(null);
        this.activity.getSettingsViewModel().messageEvent.i(new Event("LBL_CONFIG_IMPORTED"));
        assertEquals(1, ShadowToast.shownToastCount());
        this.activity.getDashboardViewModel().load();
        this.activity.getSettingsViewModel().getSettings()
                .i(new AppSettings(new JSONObject("{\"APP_SUCCESS_TOAST_ENABLED\":false}")));
        this.activity.getSettingsViewModel().messageEvent.i(new Event("LBL_CONFIG_IMPORTED"));
        assertEquals("Configuration imported", shadowOf(dialog()).getMessage());
    }

    @Test
    public void configDialogSelectsTheConfigForThePage() {
        start(null);
        this.page.showDialog("DtDialogConfig");
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("v2ray-1", this.activity.getMainViewModel().configRepository.getSelectedConfig().getId());
        assertTrue(pageGot(this.page.webView).startsWith("receive(\"selectedConfig\",{\"id\":\"v2ray-1\""));
    }

    @Test
    public void importDialogAddsAConfigAndRefusesOtherJson() {
        start(null);
        String[][] pastes = { { "{\"id\":\"new\"}", "Configuration imported" }, { "[1]", "That is not a configuration" } };
        for (String[] paste : pastes) {
            this.page.showDialog("DtDialogConfigImport");
            ((EditText) shadowOf(dialog()).getView()).setText(paste[0]);
            ok();
            assertEquals(paste[1], toast());
        }
        assertEquals(5, this.activity.getMainViewModel().configRepository.getConfigs().size());
    }

    @Test
    public void cleanAppClearsAndUpdateConfirmationRestores() {
        start(null);
        connect("ssh-1", "u", "p", null);
        this.page.showDialog("DtDialogCleanApp");
        ok();
        assertTrue(this.activity.getMainViewModel().configRepository.getConfigs().isEmpty());
        assertNull(this.activity.getMainViewModel().credentialsStore.getCredentials().getUsername());
        this.page.showDialog("DtDialogUpdateConfigConfirmation");
        ok();
        assertEquals(4, this.activity.getMainViewModel().configRepository.getConfigs().size());
        assertNull(this.activity.getMainViewModel().configRepository.getSelectedConfig());
        assertEquals("Configurations restored", toast());
    }

    @Test
    public void appUpdateOpensItsUrlInTheWebScreen() {
        start(null);
        this.activity.getSettingsViewModel().updateEvent.i(new Event("https://update.test/app"));
        ok();
        Intent next = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://update.test/app", next.getStringExtra("url"));
    }

    @Test
    public void tunnelReportsReachThePageTheLogAndItsDialogs() {
        start(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("DT_ACTION_ACTIVITY")
                .putExtra("state", "CONNECTED").putExtra("log", "line 1").putExtra("dialog", "DtDialogLogger"));
        idle();
        assertEquals("Connected", this.activity.getDashboardViewModel().statusEvent.d());
        assertEquals("receive(\"log\",\"line 1\")", pageGot(this.page.webView));
        assertEquals("line 1", shadowOf(dialog()).getMessage());
        this.page.webView.evaluateJavascript("other()", null);
        shadowOf(this.page.webView).getWebViewClient().onPageFinished(this.page.webView, "");
        assertEquals("receive(\"log\",\"line 1\")", pageGot(this.page.webView));
        this.page.connect();
        assertTrue(this.activity.getVpnViewModel().logs.isEmpty());
    }

    @Test
    public void reloadAndNavigationDriveTheWebViewsAndBack() {
        start(null);
        WebView second = this.activity.secondWebFragment.webView;
        this.activity.getSettingsViewModel().reload();
        assertEquals(2, shadowOf(this.page.webView).getReloadInvocations());
        assertEquals(2, shadowOf(second).getReloadInvocations());
        this.page.navigate("file:///b");
        assertEquals("file:///b", shadowOf(second).getLastLoadedUrl());
        shadowOf(second).pushEntryToHistory("file:///a");
        shadowOf(second).pushEntryToHistory("file:///b");
        this.activity.onBackPressed();
        assertEquals(1, shadowOf(second).getGoBackInvocations());
        assertFalse(this.activity.isFinishing());
        this.activity.onBackPressed();
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void lifecycleRefreshesAfterFiveMinutesAndShowsTheLimiterOnce() {
        start(new Intent("MESSAGE_LIMITER_ERROR"));
        assertEquals("Limit reached", shadowOf(dialog()).getTitle());
        this.controller.pause();
        assertTrue(shadowOf(this.page.webView).wasOnPauseCalled());
        dialog().dismiss();
        this.controller.resume();
        assertFalse(dialog().isShowing());
        assertEquals(1, shadowOf(this.page.webView).getReloadInvocations());
        this.prefs.edit().putLong("lastTime", System.currentTimeMillis() - 301_000).commit();
        this.controller.pause().resume();
        assertEquals(2, shadowOf(this.page.webView).getReloadInvocations());
        this.controller.pause().stop().destroy();
        assertTrue(shadowOf(this.page.webView).wasDestroyCalled());
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void connectivityAndNotificationPermissionReachTheViewModels() {
        start(null);
        shadowOf(this.activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        this.activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        assertEquals(false, this.activity.getVpnViewModel().networkState.d());
        int code = shadowOf(this.activity).getLastRequestedPermission().requestCode;
        this.activity.onRequestPermissionsResult(code, new String[] { "android.permission.POST_NOTIFICATIONS" },
                new int[] { -1 });
        assertEquals("Notifications are off", toast());
    }

    @Test
    public void webViewActivityShowsItsPageStepsBackAndKeepsItsState() {
        ActivityController<WebViewActivity> web = Robolectric
                .buildActivity(WebViewActivity.class, new Intent().putExtra("url", "file:///a")).setup();
        WebView webView = web.get().webFragment.webView;
        assertEquals("file:///a", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("file:///a");
        shadowOf(webView).pushEntryToHistory("file:///b");
        web.recreate();
        webView = web.get().webFragment.webView;
        assertTrue(webView.canGoBack());
        web.get().onBackPressed();
        assertFalse(webView.canGoBack());
        web.get().onBackPressed();
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
