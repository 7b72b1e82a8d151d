/*
 * Hosts the main screen. onCreate sets up an edge-to-edge window, subscribes callbacks to the
 * events of the settings, dashboard, main and VPN view models, attaches a fixed set of dialog
 * fragments, and registers two broadcast receivers. The view models are created lazily on first
 * access through the getters, while the two result launchers and the connectivity receiver are
 * built in the constructor. The resume, pause and destroy callbacks are forwarded to the WebViews
 * of webFragment and secondWebFragment, either of which may be null. validateAndSaveConfig checks
 * the selected config and credentials, reports the first failure as a text key on
 * MainViewModel.errorEvent, and on success publishes a rebuilt config JSON.
 */
package com.quatanix.presenter;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.e0_2;

import auth.ConfigAuth;

import b7.p_2;

import c.e_2;

import callback.ActivityCallback;
import callback.ActivityResultHandler;
import callback.CallbackObserver;
import callback.ViewModelInitializer;

import com.google.firebase.messaging.FirebaseMessaging;

import config.Config;
import config.ConfigFactory;

import data.AppSettings;
import data.AppText;
import data.AppTexts;
import data.AuthRequirements;

import dialog.DtDialogAppUpdate;
import dialog.DtDialogCheckUser;
import dialog.DtDialogCleanApp;
import dialog.DtDialogConfig;
import dialog.DtDialogConfigImport;
import dialog.DtDialogError;
import dialog.DtDialogLogger;
import dialog.DtDialogMessage;
import dialog.DtDialogUpdateConfigConfirmation;
import dialog.DtDialogVpnPermissionDenied;

import event.Event;

import f.o_2;

import fragment.SecondaryWebFragment;
import fragment.WebFragment;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import l5.j_2;

import model.UserCredentials;

import receiver.ActivityActionReceiver;
import receiver.ConnectivityReceiver;

import repository.ConfigRepository;

import service.ServiceMessage;

import storage.CredentialsStore;

import t0.m0_2;

import util.AppUtils;
import util.ConfigUtils;

import viewmodel.DashboardViewModel;
import viewmodel.DialogMessage;
import viewmodel.MainViewModel;
import viewmodel.MainViewModelJob;
import viewmodel.SettingsViewModel;
import viewmodel.VpnViewModel;

public final class MainActivity extends o_2 {
    public static final int DEFAULT_MODE;

    /**
     * Each Lazy is built in the constructor with SYNCHRONIZED mode, so its ViewModelInitializer
     * runs once, on the first getValue, even when threads race; the typed getters below cast the
     * shared result.
     */
    public final Lazy settingsViewModel;

    public final Lazy dashboardViewModel;

    public final Lazy mainViewModel;

    public final Lazy vpnViewModel;

    public final Lazy extraViewModel;

    public final e_2 startActivityLauncher;

    /**
     * Launched in onCreate with the POST_NOTIFICATIONS permission string on API 33 and later when
     * that permission is not granted; its result goes to ActivityResultHandler index 1.
     */
    public final e_2 notificationPermissionLauncher;

    /**
     * Set in onCreate to the private "prefs" file. onResume reads "lastTime" and onCreate reads
     * and clears the first-run flag; every reader checks for null and falls back to a default.
     */
    public SharedPreferences prefs;

    public WebFragment webFragment;

    public SecondaryWebFragment secondWebFragment;

    /**
     * Registered for CONNECTIVITY_CHANGE on this activity at the end of onCreate and unregistered
     * in onDestroy.
     */
    public final ConnectivityReceiver connectivityReceiver;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * The first call of each getter runs its initializer under the Lazy's lock; later calls return
     * the same instance.
     */
    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) this.settingsViewModel.getValue();
    }

    public final DashboardViewModel getDashboardViewModel() {
        return (DashboardViewModel) this.dashboardViewModel.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }

    public final VpnViewModel getVpnViewModel() {
        return (VpnViewModel) this.vpnViewModel.getValue();
    }

    /**
     * Runs the superclass onCreate itself, so onCreate must call this first and must not call
     * super.onCreate again. Transparent bar colors together with LAYOUT_STABLE,
     * LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN let the content draw under both system bars.
     */
    public final void configureWindow(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Habilita o modo edge-to-edge
        Window window = getWindow();
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT); // Tornar a barra de status transparente
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT); // Tornar a barra de navegação transparente
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Remove as flags de barra de status e de navegação translúcidas
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bar colors only take effect while the translucent flags are clear, so both flags are
        // masked out and the attributes are written back to the window.
        lp.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setAttributes(lp);
    }

    @Override
    public final void onDestroy() {
        // Both WebViews are destroyed after the superclass call. A null fragment or a null webView
        // skips only that one view.
        super.onDestroy();

        WebFragment fragment = this.webFragment;
        if (fragment != null) {
            WebView webView = fragment.webView;
            if (webView != null) {
                webView.destroy();
            }
        }

        SecondaryWebFragment fragment2 = this.secondWebFragment;
        if (fragment2 != null) {
            WebView webView = fragment2.webView;
            if (webView != null) {
                webView.destroy();
            }
        }

        // The VPN view model's receiver was registered on the application context in onCreate, so
        // it is unregistered from that same context. The field is then nulled, so a later pass
        // skips it.
        VpnViewModel vpnViewModel2 = getVpnViewModel();
        if (vpnViewModel2.activityReceiver != null) {
            vpnViewModel2.getAppContext().unregisterReceiver(vpnViewModel2.activityReceiver);
            vpnViewModel2.activityReceiver = null;
        }
        // This receiver was registered on the activity itself, so it is unregistered here and not
        // through the view model.
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();

        WebFragment fragment = this.webFragment;
        if (fragment != null) {
            WebView webView = fragment.webView;
            if (webView != null) {
                webView.onResume();
            }
        }

        SecondaryWebFragment fragment2 = this.secondWebFragment;
        if (fragment2 != null) {
            WebView webView = fragment2.webView;
            if (webView != null) {
                webView.onResume();
            }
        }

        // The action is cleared before anything else, so the same intent cannot show the limiter
        // dialog on a later resume. It is cleared even when the dashboard texts are not loaded
        // yet, and in that case no dialog is shown.
        if (Intrinsics.areEqual(getIntent().getAction(), "MESSAGE_LIMITER_ERROR")) {
            getIntent().setAction(null);
            AppTexts texts = (AppTexts) getDashboardViewModel().texts.d();
            if (texts != null) {
                VpnViewModel vpnViewModel2 = getVpnViewModel();
                // Each texts.get call takes a key and a second argument; here "LIMITER" is passed
                // with the title key and the built-in sentence with the body key.
                AppText title = texts.get("LBL_LIMITER_TITLE", "LIMITER");

                String string = texts.get("LBL_LIMITER_TEXT",
                        "Desculpe, mas atualmente o número máximo de conexões permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informações. Obrigado.").value;
                DialogMessage limiterError = new DialogMessage(title.value, string);

                // The dialog content goes out wrapped in an Event, the single-use wrapper that the
                // handlers check through hasBeenHandled.
                vpnViewModel2.messageDialogEvent.i(new Event(limiterError));
            }
        }

        // Read last time and notify when more than 300 seconds have passed
        SharedPreferences sharedPreferences = this.prefs;
        // With null prefs or no stored value, lastTime is 0, so the difference spans the whole
        // epoch and the refresh fires. Example: lastTime 1,000,000 ms and now 1,400,000 ms give
        // 400 s, which is above 300, so refreshEvent gets an Event(null). A gap of 300,999 ms
        // divides to 300 s and does not fire.
        long lastTime = sharedPreferences != null ? sharedPreferences.getLong("lastTime", 0L) : 0L;
        long currentTime = System.currentTimeMillis();
        long diffInSeconds = (currentTime - lastTime) / 1000;
        if (diffInSeconds > 300) {
            VpnViewModel vpnViewModel3 = getVpnViewModel();
            vpnViewModel3.refreshEvent.i(new Event(null));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // configureWindow must come first because it is where super.onCreate runs; the content
        // view is set only after that.
        configureWindow(bundle);
        setContentView(com.tionovyn.pro.R.layout.activity_main);

        boolean firstRun = true;
        this.prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Each block below wraps an ActivityCallback in a CallbackObserver and subscribes it to
        // one view-model event source, with this activity as owner. The callbacks get this
        // activity and a distinct index from 0 to 17, one per source.
        e0_2 settings = getSettingsViewModel().getSettings();
        ActivityCallback settingsCallback = new ActivityCallback(this, 17);
        final CallbackObserver settingsObserver = new CallbackObserver(0, settingsCallback);
        settings.e(this, settingsObserver);

        e0_2 updateEvent = getSettingsViewModel().updateEvent;
        ActivityCallback updateCallback = new ActivityCallback(this, 8);
        final CallbackObserver updateObserver = new CallbackObserver(0, updateCallback);
        updateEvent.e(this, updateObserver);

        e0_2 reloadEvent = getSettingsViewModel().reloadEvent;
        ActivityCallback reloadCallback = new ActivityCallback(this, 9);
        final CallbackObserver reloadObserver = new CallbackObserver(0, reloadCallback);
        reloadEvent.e(this, reloadObserver);

        e0_2 dialogEvent = getSettingsViewModel().dialogEvent;
        ActivityCallback dialogCallback = new ActivityCallback(this, 10);
        final CallbackObserver dialogObserver = new CallbackObserver(0, dialogCallback);
        dialogEvent.e(this, dialogObserver);

        e0_2 navigationEvent = getSettingsViewModel().navigationEvent;
        ActivityCallback navigationCallback = new ActivityCallback(this, 11);
        final CallbackObserver navigationObserver = new CallbackObserver(0, navigationCallback);
        navigationEvent.e(this, navigationObserver);

        e0_2 layoutEvent = getSettingsViewModel().layoutEvent;
        ActivityCallback layoutCallback = new ActivityCallback(this, 12);
        final CallbackObserver layoutObserver = new CallbackObserver(0, layoutCallback);
        layoutEvent.e(this, layoutObserver);

        e0_2 messageEvent = getSettingsViewModel().messageEvent;
        ActivityCallback messageCallback = new ActivityCallback(this, 13);
        final CallbackObserver messageObserver = new CallbackObserver(0, messageCallback);
        messageEvent.e(this, messageObserver);

        e0_2 statusEvent = getDashboardViewModel().statusEvent;
        ActivityCallback statusCallback = new ActivityCallback(this, 14);
        final CallbackObserver statusObserver = new CallbackObserver(0, statusCallback);
        statusEvent.e(this, statusObserver);

        e0_2 dataEvent = getDashboardViewModel().dataEvent;
        ActivityCallback dataCallback = new ActivityCallback(this, 15);
        final CallbackObserver dataObserver = new CallbackObserver(0, dataCallback);
        dataEvent.e(this, dataObserver);

        e0_2 configsEvent = getMainViewModel().configsEvent;
        ActivityCallback configsCallback = new ActivityCallback(this, 16);
        final CallbackObserver configsObserver = new CallbackObserver(0, configsCallback);
        configsEvent.e(this, configsObserver);

        e0_2 errorEvent = getMainViewModel().errorEvent;
        ActivityCallback errorCallback = new ActivityCallback(this, 0);
        final CallbackObserver errorObserver = new CallbackObserver(0, errorCallback);
        errorEvent.e(this, errorObserver);

        e0_2 selectedConfigEvent = getMainViewModel().selectedConfigEvent;
        ActivityCallback selectedConfigCallback = new ActivityCallback(this, 1);
        final CallbackObserver selectedConfigObserver = new CallbackObserver(0, selectedConfigCallback);
        selectedConfigEvent.e(this, selectedConfigObserver);

        e0_2 configJsonEvent = getMainViewModel().configJsonEvent;
        ActivityCallback configJsonCallback = new ActivityCallback(this, 2);
        final CallbackObserver configJsonObserver = new CallbackObserver(0, configJsonCallback);
        configJsonEvent.e(this, configJsonObserver);

        e0_2 importEvent = getMainViewModel().importEvent;
        ActivityCallback importCallback = new ActivityCallback(this, 3);
        final CallbackObserver importObserver = new CallbackObserver(0, importCallback);
        importEvent.e(this, importObserver);

        // The refresh runs only after all four MainViewModel event sources have observers.
        // MainViewModelJob is then handed to r8.k_2.o with a null second argument.
        getMainViewModel().refresh();

        MainViewModel mainViewModel2 = getMainViewModel();
        r8.k_2.o(new MainViewModelJob(mainViewModel2, null));
        e0_2 refreshEvent = getVpnViewModel().refreshEvent;
        ActivityCallback refreshCallback = new ActivityCallback(this, 4);
        final CallbackObserver refreshObserver = new CallbackObserver(0, refreshCallback);
        refreshEvent.e(this, refreshObserver);

        e0_2 stateEvent = getVpnViewModel().stateEvent;
        ActivityCallback stateCallback = new ActivityCallback(this, 5);
        final CallbackObserver stateObserver = new CallbackObserver(0, stateCallback);
        stateEvent.e(this, stateObserver);

        e0_2 logEvent = getVpnViewModel().logEvent;
        ActivityCallback logCallback = new ActivityCallback(this, 6);
        final CallbackObserver logObserver = new CallbackObserver(0, logCallback);
        logEvent.e(this, logObserver);

        e0_2 vpnDialogEvent = getVpnViewModel().dialogEvent;
        ActivityCallback vpnDialogCallback = new ActivityCallback(this, 7);
        final CallbackObserver vpnDialogObserver = new CallbackObserver(0, vpnDialogCallback);
        vpnDialogEvent.e(this, vpnDialogObserver);

        VpnViewModel vpnViewModel2 = getVpnViewModel();
        // A failure to create or register the receiver goes to AppUtils.logError, and onCreate continues.
        try {
            // The receiver is stored on the view model before it is registered, so that onDestroy
            // can find and unregister it.
            vpnViewModel2.activityReceiver = new ActivityActionReceiver(vpnViewModel2);
            IntentFilter intentFilter = new IntentFilter("DT_ACTION_ACTIVITY");
            // From API 34 a runtime-registered receiver needs an export flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ContextCompat.registerReceiver(vpnViewModel2.getAppContext(), vpnViewModel2.activityReceiver,
                        intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                vpnViewModel2.getAppContext().registerReceiver(vpnViewModel2.activityReceiver, intentFilter);
            }
        } catch (Throwable th) {
            AppUtils.logError(th);
        }

        // Sent through the application context after the receiver block, whether or not
        // registration succeeded.
        ServiceMessage.MSG_REGISTER_CLIENT.send(vpnViewModel2.getAppContext());

        // Ten dialog fragments are created fresh on every onCreate, each paired with its fixed
        // tag.
        Pair[] dialogs = { new Pair(new DtDialogCheckUser(), "DtDialogCheckUser"),
                new Pair(new DtDialogMessage(), "DtDialogMessage"),
                new Pair(new DtDialogError(), "DtDialogError"),
                new Pair(new DtDialogVpnPermissionDenied(), "DtDialogVpnPermissionDenied"),
                new Pair(new DtDialogCleanApp(), "DtDialogCleanApp"),
                new Pair(new DtDialogConfig(), "DtDialogConfig"),
                new Pair(new DtDialogUpdateConfigConfirmation(), "DtDialogUpdateConfigConfirmation"),
                new Pair(new DtDialogAppUpdate(), "DtDialogAppUpdate"),
                new Pair(new DtDialogConfigImport(), "DtDialogConfigImport"),
                new Pair(new DtDialogLogger(), "DtDialogLogger") };

        // mapOf keys the map by fragment instance, and each instance is new, so all ten entries
        // stay distinct. For each tag, a fragment already found under that tag through l().A is
        // passed to append.j in the same transaction that adds the new instance under the tag with
        // container 0. The transaction is then committed with d(false).
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(dialogs).entrySet()) {
            t0.s_2 fragment = (t0.s_2) entry.getKey();
            String tag = (String) entry.getValue();
            m0_2 supportFragmentManager = l();
            t0.a_2 append = new t0.a_2(supportFragmentManager);
            t0.s_2 dialog = l().A(tag);
            if (dialog != null) {
                append.j(dialog);
            }

            append.f(0, fragment, tag, 1);
            append.d(false);
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // The runtime notification permission exists only from API 33. A result other than
        // PERMISSION_GRANTED triggers the request.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            this.notificationPermissionLauncher.L("android.permission.POST_NOTIFICATIONS");
        }

        SharedPreferences sharedPreferences = this.prefs;
        // A missing FIRST_RUN_4.2.7 key reads as true and keeps firstRun set. Null prefs make the
        // condition fail, so firstRun becomes false.
        if (!(sharedPreferences != null && sharedPreferences.getBoolean("FIRST_RUN_4.2.7", true))) {
            firstRun = false;
        }

        if (firstRun) {
            com.bumptech.glide.d_2.x();
            s5.g_2 firebaseApp = s5.g_2.c();
            firebaseApp.a();
            // Writes export_to_big_query=true into the com.google.firebase.messaging preference
            // file of the context held by the s5.g_2 instance.
            firebaseApp.a.getSharedPreferences("com.google.firebase.messaging", MODE_PRIVATE).edit()
                    .putBoolean("export_to_big_query", true).apply();

            FirebaseMessaging messaging = com.bumptech.glide.d_2.x();
            // Below API 29 only f_2.e(null) is called. From API 29 a b7.t_2, built from
            // messaging.b, true and a fresh j_2, runs on the messaging.f executor.
            if (!(sdkInt >= Build.VERSION_CODES.Q)) {
                com.bumptech.glide.f_2.e(null);
            } else {
                j_2 taskSource = new j_2();
                b7.t_2 initTask = new b7.t_2(messaging.b, true, taskSource);
                messaging.f.execute(initTask);
            }

            FirebaseMessaging messaging2 = com.bumptech.glide.d_2.x();
            l5.q_2 task;
            // When messaging2.e() is null, the task comes from f_2.e(null). Otherwise p_2 runs on
            // a new single-thread executor whose threads are named Firebase-Messaging-Network-Io,
            // and the task is taskSource.a.
            if (messaging2.e() == null) {
                task = com.bumptech.glide.f_2.e(null);
            } else {
                j_2 taskSource = new j_2();
                Executors.newSingleThreadExecutor(new l.c_2("Firebase-Messaging-Network-Io"))
                        .execute(new p_2(messaging2, taskSource));
                task = taskSource.a;
            }
            b7.k_2 listener = new b7.k_2();
            d4.p_2 mainExecutor = l5.k_2.a;
            // A b7.k_2 listener is attached through the l5.k_2.a executor before task.n() is
            // called.
            task.b.W(new l5.n_2(mainExecutor, listener));
            task.n();

            // The flag is cleared only after all the first-run work above. An exception before
            // this point leaves the flag true, so that work runs again on the next launch.
            SharedPreferences sharedPreferences2 = this.prefs;
            SharedPreferences.Editor editor = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (editor != null) {
                editor.putBoolean("FIRST_RUN_4.2.7", false);
                editor.apply();
            }
        }

        // Publishes the current network state once, before the connectivity receiver is
        // registered.
        observeNetworkState();

        // The filter uses the raw action string "android.net.conn.CONNECTIVITY_CHANGE".
        try {
            // A registration failure goes to AppUtils.logError and does not stop onCreate.
            IntentFilter intentFilter2 = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(this.connectivityReceiver, intentFilter2);
        } catch (Throwable th2) {
            AppUtils.logError(th2);
        }
    }

    public MainActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // All five Lazies only capture an initializer here; no view model exists until a getter or
        // getValue first asks for it.
        this.settingsViewModel = LazyKt.lazy(mode, new ViewModelInitializer(this, 0));
        this.dashboardViewModel = LazyKt.lazy(mode, new ViewModelInitializer(this, 1));
        this.mainViewModel = LazyKt.lazy(mode, new ViewModelInitializer(this, 2));
        this.vpnViewModel = LazyKt.lazy(mode, new ViewModelInitializer(this, 3));
        this.extraViewModel = LazyKt.lazy(mode, new ViewModelInitializer(this, 4));

        // Both launchers come from k() at construction, each pairing a contract with an
        // ActivityResultHandler index: 0 for the plain launcher and 1 for the permission launcher.
        d.d_2 contract = new d.d_2();
        ActivityResultHandler resultHandler = new ActivityResultHandler(this, 0);
        this.startActivityLauncher = k(resultHandler, contract);

        d.c_2 contract2 = new d.c_2(0);
        ActivityResultHandler resultHandler2 = new ActivityResultHandler(this, 1);
        this.notificationPermissionLauncher = k(resultHandler2, contract2);

        this.connectivityReceiver = new ConnectivityReceiver(this);
    }

    @Override
    public final void onBackPressed() {
        boolean can = false;

        // Only the secondary WebView's history is consulted. When that fragment, its webView or
        // its back history is missing, the default back handling runs.
        SecondaryWebFragment fragment = this.secondWebFragment;
        if (fragment != null) {
            WebView webView = fragment.webView;
            if (webView != null) {
                can = webView.canGoBack();
            }
        }

        if (can) {
            SecondaryWebFragment fragment2 = this.secondWebFragment;
            if (fragment2 != null) {
                WebView webView2 = fragment2.webView;
                if (webView2 != null) {
                    webView2.goBack();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The WebViews are paused after the superclass call, in the same null-tolerant way
        // onResume resumes them.
        WebFragment fragment = this.webFragment;
        if (fragment != null) {
            WebView webView = fragment.webView;
            if (webView != null) {
                webView.onPause();
            }
        }

        SecondaryWebFragment fragment2 = this.secondWebFragment;
        if (fragment2 != null) {
            WebView webView2 = fragment2.webView;
            if (webView2 != null) {
                webView2.onPause();
            }
        }
    }

    /**
     * Consumes the event's content once; a null or already handled event does nothing. A null key
     * is looked up as "" with "" as the second argument. Nothing is shown when the dashboard texts
     * are not loaded or the resolved value is null.
     */
    public final void showErrorMessage(Event event) {
        if (event != null && !event.hasBeenHandled) {
            String key = (String) event.getContentIfNotHandled();
            if (getDashboardViewModel().texts.d() == null) {
                return;
            }
            AppTexts texts = (AppTexts) getDashboardViewModel().texts.d();
            if (texts != null) {
                AppText text = texts.get(key == null ? "" : key, key == null ? "" : key);
                String message = text.value;
                if (message != null) {
                    AppSettings settings = (AppSettings) getSettingsViewModel().getSettings().d();
                    // The toast is replaced by an event when APP_ERROR_TOAST_ENABLED is false
                    boolean toastDisabled = settings != null
                            ? Intrinsics.areEqual(settings.get("APP_ERROR_TOAST_ENABLED").value, Boolean.FALSE) : false;

                    if (toastDisabled) {
                        VpnViewModel vpnViewModel2 = getVpnViewModel();
                        Event messageEvent = new Event(message);
                        vpnViewModel2.errorMessageEvent.i(messageEvent);
                    } else {
                        // The message is parsed as HTML in legacy mode, so markup in the text
                        // becomes styled spans in the toast built by p8.a_2.b.
                        p8.a_2.b(this, HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)).show();
                    }
                }
            }
        }
    }

    /**
     * Works like showErrorMessage, except that a null key ends the method and the config_updated
     * string resource is passed as the second argument to texts.get.
     */
    public final void showSuccessMessage(Event event) {
        if (event != null && !event.hasBeenHandled) {
            String key = (String) event.getContentIfNotHandled();
            if (getDashboardViewModel().texts.d() == null) {
                return;
            }
            AppTexts texts = (AppTexts) getDashboardViewModel().texts.d();
            if (texts != null) {
                if (key == null) {
                    return;
                }
                AppText text = texts.get(key, getString(com.tionovyn.pro.R.string.config_updated));
                String message = text.value;
                if (message != null) {
                    AppSettings settings = (AppSettings) getSettingsViewModel().getSettings().d();
                    // The toast is replaced by an event when APP_SUCCESS_TOAST_ENABLED is false
                    boolean toastDisabled = settings != null
                            ? Intrinsics.areEqual(settings.get("APP_SUCCESS_TOAST_ENABLED").value, Boolean.FALSE)
                            : false;

                    if (toastDisabled) {
                        VpnViewModel vpnViewModel2 = getVpnViewModel();
                        Event messageEvent = new Event(message);
                        vpnViewModel2.successMessageEvent.i(messageEvent);
                    } else {
                        Spanned spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY);
                        Typeface typeface = p8.a_2.a;
                        Drawable icon = ContextCompat.getDrawable(this, com.tionovyn.pro.R.drawable.ic_check_white_24dp);
                        int tintColor = ContextCompat.getColor(this, com.tionovyn.pro.R.color.successColor);
                        int textColor = ContextCompat.getColor(this, com.tionovyn.pro.R.color.defaultTextColor);
                        // The success toast carries the check icon, tinted with successColor, and
                        // the text drawn in defaultTextColor.
                        p8.a_2.a(this, spanned, icon, tintColor, textColor).show();
                    }
                }
            }
        }
    }

    /**
     * The VPN view model is reset first, whatever the outcome. Three stages follow: the selected
     * config must exist and be active, its auth requirements must be met by the stored
     * credentials, and then a config with merged auth is published. Each failure posts one error
     * key and ends the checks.
     */
    public final void validateAndSaveConfig() {
        getVpnViewModel().reset();
        final MainViewModel mainViewModel2 = getMainViewModel();

        ConfigRepository configRepository = mainViewModel2.configRepository;
        Config selectedConfig = configRepository.getSelectedConfig();

        boolean valid = false;
        if (selectedConfig == null) {
            mainViewModel2.errorEvent.i(new Event("LBL_CONFIG_NOT_SELECTED"));
        } else if (selectedConfig.isActive()) {
            valid = true;
        } else {
            mainViewModel2.errorEvent.i(new Event("LBL_CONFIG_NOT_ACTIVE"));
        }

        if (valid) {
            valid = false;

            ConfigRepository configRepository2 = mainViewModel2.configRepository;
            final Config config = configRepository2.getSelectedConfig();
            final CredentialsStore credentialsStore = mainViewModel2.credentialsStore;
            final UserCredentials credentials = credentialsStore.getCredentials();

            // The config is read again here. If it is null on this read, valid stays false, and
            // nothing is posted or published.
            if (config != null) {
                AuthRequirements requirements = ConfigUtils.getAuthRequirements(config);

                valid = true;
                // Checks stop at the first gap. Example: with username and password both required
                // and an empty username, only LBL_USERNAME_INVALID is posted and the password is
                // not examined.
                if (requirements.requiresUsername()) {
                    String username = credentials.getUsername();
                    if (username == null || username.length() == 0) {
                        mainViewModel2.errorEvent.i(new Event("LBL_USERNAME_INVALID"));
                        valid = false;
                    }
                }
                if (valid && requirements.requiresPassword()) {
                    String password = credentials.getPassword();
                    if (password == null || password.length() == 0) {
                        mainViewModel2.errorEvent.i(new Event("LBL_PASSWORD_INVALID"));
                        valid = false;
                    }
                }
                if (valid && requirements.requiresUuid()) {
                    String uuid = credentials.getUuid();
                    if (uuid == null || uuid.length() == 0) {
                        mainViewModel2.errorEvent.i(new Event("LBL_UUID_INVALID"));
                        valid = false;
                    }
                }
            }

            if (valid) {

                ConfigRepository configRepository3 = mainViewModel2.configRepository;
                Config currentConfig = configRepository3.getSelectedConfig();
                UserCredentials storedCredentials = credentialsStore.getCredentials();

                ConfigAuth auth = currentConfig != null ? currentConfig.getAuth() : null;

                // Values from the config take precedence over the stored credentials
                String authUsername = auth != null ? auth.getUsername() : null;
                // Example: auth username "u1" with stored "u2" gives "u1"; an auth username that
                // is null or "" gives the stored "u2". The password and UUID follow the same rule.
                String username = authUsername != null && authUsername.length() != 0
                        ? auth != null ? auth.getUsername() : null
                        : storedCredentials.getUsername();

                String authPassword = auth != null ? auth.getPassword() : null;
                String password = authPassword != null && authPassword.length() != 0
                        ? auth != null ? auth.getPassword() : null
                        : storedCredentials.getPassword();

                String authUuid = auth != null ? auth.getV2rayUUID() : null;
                String uuid = authUuid != null && authUuid.length() != 0
                        ? auth != null ? auth.getV2rayUUID() : null
                        : storedCredentials.getUuid();

                if (currentConfig != null) {
                    // A null JSON posts nothing. Otherwise ConfigFactory builds a Config from that
                    // JSON, the merged ConfigAuth is set on the result, and it is serialized
                    // again.
                    String configJson = currentConfig.toJson();
                    if (configJson != null) {
                        Config configCopy = ConfigFactory.INSTANCE.create(configJson);

                        ConfigAuth newAuth = new ConfigAuth(username, password, uuid);
                        configCopy.setAuth(newAuth);

                        String str = configCopy.toJson();

                        // This is the only path that posts to configJsonEvent, and the posted JSON
                        // carries the merged credentials.
                        mainViewModel2.configJsonEvent.i(new Event(str));
                    }
                }
            }
        }
    }

    /**
     * Publishes connectivity and network type to the VPN view model, then refreshes MainViewModel.
     */
    public final void observeNetworkState() {
        getVpnViewModel().networkState.i(AppUtils.isNetworkConnected(this));
        getVpnViewModel().networkInfo.i(AppUtils.getNetworkType(this));
        getMainViewModel().refresh();
    }

}
