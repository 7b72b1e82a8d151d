/*
 * Builds one view model per call, chosen by index: 0 SettingsViewModel, 1 DashboardViewModel, 2
 * MainViewModel, 3 VpnViewModel, anything else null. The settings and dashboard models read
 * app.json in their constructors.
 */
package callback;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.functions.Function0;

import viewmodel.DashboardViewModel;
import viewmodel.MainViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.VpnViewModel;

public final class ViewModelInitializer implements Function0<Object> {
    private final Activity activity;

    private final int index;

    public ViewModelInitializer(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Only the Application is passed on, never the activity itself.
        Application application = this.activity.getApplication();
        return this.index == 0 ? new SettingsViewModel(application)
                : this.index == 1 ? new DashboardViewModel(application)
                : this.index == 2 ? new MainViewModel(application)
                : this.index == 3 ? new VpnViewModel(application) : null;
    }
}
