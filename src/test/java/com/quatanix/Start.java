/*
 * Builds MainActivity through Robolectric's full setup (create, start, resume, visible) and prints
 * one snapshot: the activity and its resumed flag, the URL the main web fragment last loaded,
 * every fragment, the first action of each registered receiver, the message extra of every
 * broadcast sent so far, and the FIRST_RUN_4.2.7 flag.
 */
package com.quatanix;

import static org.robolectric.Shadows.shadowOf;

import com.quatanix.presenter.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric, its host, and prints what the main screen holds. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        var app = shadowOf(activity.getApplication());
        System.out.println(activity + " resumed: " + activity.isResumed() + "\nPage: "
                + shadowOf(activity.webFragment.webView).getLastLoadedUrl());
        activity.getFragmentManager().getFragments().forEach(f -> System.out.println("Fragment: " + f));
        app.getRegisteredReceivers().forEach(r -> System.out.println("Receiver: " + r.getIntentFilter().getAction(0)));
        app.getBroadcastIntents().forEach(i -> System.out.println("Broadcast: " + i.getStringExtra("message")));
        // Reads with a default of true, so a key that was never written prints true.
        System.out.println("FIRST_RUN_4.2.7: " + activity.prefs.getBoolean("FIRST_RUN_4.2.7", true));
    }
}
