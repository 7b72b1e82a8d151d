package c;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

/** Stand-in for androidx's ActivityResultLauncher. */
public final class e_2 {
    private final Activity activity;

    private final int requestCode;

    private final Object contract;

    public final Consumer<Object> callback;

    public e_2(Activity activity, int requestCode, Object contract, Consumer<Object> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Unlike androidx, other contracts all request one permission, even one already granted.
     */
    public void L(Object input) {
        if (this.contract instanceof d.d_2) {
            this.activity.startActivityForResult((Intent) input, this.requestCode);
        } else {
            this.activity.requestPermissions(new String[] { (String) input }, this.requestCode);
        }
    }
}
