package p8;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

/** Stand-in for the toast library. */
public final class a_2 {
    public static Typeface a = Typeface.DEFAULT;

    public static Toast b(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }

    public static Toast a(Context context, CharSequence text, Drawable icon, int tintColor, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTypeface(a);
        view.setTextColor(textColor);
        icon.setTint(tintColor);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        Toast toast = new Toast(context);
        toast.setView(view);
        return toast;
    }
}
