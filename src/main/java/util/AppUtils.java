/*
 * Logging and network helpers. Both network checks read the active network from
 * ConnectivityManager. With none active, isNetworkConnected gives false and getNetworkType gives
 * null; otherwise getNetworkType gives the type name, such as WIFI or MOBILE.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class AppUtils {
    public static void logError(Throwable throwable) {
        Log.e("DtApp", "Caught", throwable);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null ? info.getTypeName() : null;
    }

    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
