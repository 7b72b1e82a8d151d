package s5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class b_2 {
    public static void c(Throwable throwable) {
        Log.e("DtApp", "Caught", throwable);
    }

    public static boolean f(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static String i(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null ? info.getTypeName() : null;
    }

    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
