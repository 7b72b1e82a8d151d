package s5;

import android.content.Context;

/** Stand-in for FirebaseApp, a Google service not rebuilt here. */
public final class g_2 {
    private static g_2 instance;

    public final Context a;

    private g_2(Context context) {
        this.a = context;
    }

    public static synchronized void initializeApp(Context context) {
        instance = new g_2(context);
    }

    /**
     * Gives null before initializeApp, where FirebaseApp.getInstance throws.
     */
    public static synchronized g_2 c() {
        return instance;
    }

    public void a() {
        if (this.a == null) {
            throw new IllegalStateException("FirebaseApp has no context");
        }
    }
}
