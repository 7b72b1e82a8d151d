package f;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import c.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import t0.m0_2;

/** Stand-in for androidx's AppCompatActivity; as with LiveData, observers are first reached once it has started. */
public class o_2 extends Activity {
    private final List<e_2> launchers = new ArrayList<>();

    private final List<Runnable> untilStarted = new ArrayList<>();

    private boolean started;

    public final e_2 k(Consumer<Object> callback, Object contract) {
        e_2 launcher = new e_2(this, this.launchers.size(), contract, callback);
        this.launchers.add(launcher);
        return launcher;
    }

    public final m0_2 l() {
        return new m0_2(getFragmentManager());
    }

    public final void whenStarted(Runnable action) {
        if (this.started) {
            action.run();
        } else {
            this.untilStarted.add(action);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.started = true;
        this.untilStarted.forEach(Runnable::run);
        this.untilStarted.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike androidx, the callback gets only the bare result code, not an ActivityResult
        // carrying the returned intent.
        this.launchers.get(requestCode).callback.accept(resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.launchers.get(requestCode).callback.accept(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
