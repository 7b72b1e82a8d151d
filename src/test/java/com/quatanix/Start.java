package com.quatanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.quatanix.presenter.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric, its host, and prints what the main screen holds. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Application: " + application.getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName() + ", resumed: "
                + activity.isResumed());
        System.out.println("Main web view: " + shadowOf(activity.webFragment.webView).getLastLoadedUrl());
        System.out.println("Page events: " + shadowOf(activity.webFragment.webView).getLastEvaluatedJavascript());
        activity.getFragmentManager().getFragments().forEach(f -> System.out.println("Fragment: " + f.getClass().getSimpleName() + " " + f.getTag()));
        shadowOf(application).getRegisteredReceivers().forEach(r -> System.out.println("Receiver: "
                + r.getBroadcastReceiver().getClass().getName() + " " + r.getIntentFilter().getAction(0)));
        shadowOf(application).getBroadcastIntents().forEach(i -> System.out.println("Broadcast: " + i.getAction()
                + " " + i.getStringExtra("message")));
        System.out.println("FIRST_RUN_4.2.7: " + activity.prefs.getBoolean("FIRST_RUN_4.2.7", true));
    }
}
