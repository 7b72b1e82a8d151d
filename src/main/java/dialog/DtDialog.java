/*
 * Base for the app's dialogs: each subclass only builds an AlertDialog.Builder from the argument,
 * and show turns that builder into a visible dialog.
 */
package dialog;

import android.app.AlertDialog;

import com.quatanix.presenter.MainActivity;

import data.AppTexts;

import event.Event;

import t0.s_2;

/** Shows its AlertDialog when asked, with words from the texts. */
public abstract class DtDialog extends s_2 {
    public final void show(Object argument) {
        build(argument).show();
    }

    protected abstract AlertDialog.Builder build(Object argument);

    protected final void showEvent(Object event) {
        // Null here means the event was already consumed, so each event opens the dialog at most
        // once.
        Object content = ((Event) event).getContentIfNotHandled();
        if (content != null) {
            show(content);
        }
    }

    protected final MainActivity activity() {
        return (MainActivity) getActivity();
    }

    protected final String text(String key) {
        AppTexts texts = (AppTexts) activity().getDashboardViewModel().texts.d();
        // With no texts loaded or no entry for the key, the key itself is shown: LBL_ERROR without
        // a match gives LBL_ERROR.
        return texts == null ? key : texts.get(key, key).value;
    }

    protected final AlertDialog.Builder builder(String titleKey) {
        return new AlertDialog.Builder(getActivity()).setTitle(text(titleKey))
                .setNegativeButton(android.R.string.cancel, null);
    }
}
