/*
 * Shared state for the tunnel screen: the log lines collected by ActivityActionReceiver, the
 * receiver field itself, and the e0_2 streams that dialogs and receivers use. reset empties logs
 * and leaves the streams as they are.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.e0_2;

import java.util.ArrayList;
import java.util.List;

import receiver.ActivityActionReceiver;

public final class VpnViewModel {
    private final Application application;

    public ActivityActionReceiver activityReceiver;

    public final List<String> logs = new ArrayList<>();

    public final e0_2 messageDialogEvent = new e0_2(), refreshEvent = new e0_2(), errorMessageEvent = new e0_2(),
            successMessageEvent = new e0_2(), stateEvent = new e0_2(), logEvent = new e0_2(),
            dialogEvent = new e0_2(), networkState = new e0_2(), networkInfo = new e0_2();

    public VpnViewModel(Application application) {
        this.application = application;
    }

    public Context getAppContext() {
        return this.application;
    }

    public void reset() {
        this.logs.clear();
    }
}
