/*
 * Collects pasted config text in an input field. On OK it hands the text, unchecked, as an Event
 * to MainViewModel's importEvent.
 */
package dialog;

import android.app.AlertDialog;
import android.widget.EditText;

import event.Event;

public final class DtDialogConfigImport extends DtDialog {
    @Override
    protected AlertDialog.Builder build(Object argument) {
        EditText input = new EditText(getActivity());
        return builder("LBL_CONFIG_IMPORT").setView(input).setPositiveButton(android.R.string.ok,
                (dialog, which) -> activity().getMainViewModel().importEvent.i(new Event(input.getText().toString())));
    }
}
