/*
 * Static holder for the application context, filled at startup; getContext returns null until
 * setContext runs.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the caller, so an activity passed in is not
        // retained.
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
