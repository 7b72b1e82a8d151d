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

    private final int n;

    public ViewModelInitializer(Activity activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public Object invoke() {
        Application application = this.activity.getApplication();
        return this.n == 0 ? new SettingsViewModel(application) : this.n == 1 ? new DashboardViewModel(application)
                : this.n == 2 ? new MainViewModel(application) : this.n == 3 ? new VpnViewModel(application) : null;
    }
}
