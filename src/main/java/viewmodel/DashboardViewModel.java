/*
 * Holds the display texts from app.json. load, run at construction and again from
 * ActivityCallback, hands the same AppTexts to both texts and dataEvent.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.e0_2;

import data.AppSettings;
import data.AppTexts;

public final class DashboardViewModel {
    private final Application application;

    public final e0_2 texts = new e0_2(), statusEvent = new e0_2(), dataEvent = new e0_2();

    public DashboardViewModel(Application application) {
        this.application = application;
        load();
    }

    public void load() {
        AppTexts texts = new AppTexts(AppSettings.readAppJson(this.application).optJSONObject("texts"));
        this.texts.i(texts);
        this.dataEvent.i(texts);
    }
}
