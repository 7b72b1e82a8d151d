package n1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in for the drawable helper, handed on to ContextCompat. */
public final class b_2 {
    public static Drawable j(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
