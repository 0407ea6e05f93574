/*
 * Maps whether the app holds the install-shortcut permission onto ShortcutPermission's granted and
 * denied codes. The four vendor entry points all delegate to one shared check, so for a given
 * context they return the same answer. No state is kept, so calls may come in any order.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.syvetor.step.utils.ShortcutPermission;

public final class VendorShortcutPermission {
    private VendorShortcutPermission() {
    }

    public static int checkFirstVendor(Context context) {
        return checkInstallShortcut(context);
    }

    public static int checkSecondVendor(Context context) {
        return checkInstallShortcut(context);
    }

    public static int checkThirdVendor(Context context) {
        return checkInstallShortcut(context);
    }

    public static int checkFourthVendor(Context context) {
        return checkInstallShortcut(context);
    }

    /**
     * checkSelfPermission answers for the calling app's own package; any result other than
     * PERMISSION_GRANTED maps to PERMISSION_DENIED.
     */
    private static int checkInstallShortcut(Context context) {
        return context.checkSelfPermission(Manifest.permission.INSTALL_SHORTCUT) == PackageManager.PERMISSION_GRANTED
                ? ShortcutPermission.PERMISSION_GRANTED : ShortcutPermission.PERMISSION_DENIED;
    }
}
