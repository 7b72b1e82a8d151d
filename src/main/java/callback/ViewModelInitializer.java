package callback;

import android.app.Activity;
import android.app.Application;

import java.util.function.Supplier;

import viewmodel.DashboardViewModel;
import viewmodel.MainViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.VpnViewModel;

public final class ViewModelInitializer implements Supplier<Object> {
    private final Activity activity;

    private final int n;

    public ViewModelInitializer(Activity activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public Object get() {
        Application application = this.activity.getApplication();
        return this.n == 0 ? new SettingsViewModel(application) : this.n == 1 ? new DashboardViewModel(application)
                : this.n == 2 ? new MainViewModel(application) : this.n == 3 ? new VpnViewModel(application) : null;
    }
}
