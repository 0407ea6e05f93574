/*
 * Checks that ShortcutPermission reports the install-shortcut permission as denied and then
 * granted for the same application. The test also expects the no-argument queries to follow the
 * result of the latest checkPermissionState call.
 */
package com.syvetor.step.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPermissionTest {

    @Test
    public void answersWhetherTheAppMayCreateShortcuts() {
        Application application = RuntimeEnvironment.getApplication();
        // Robolectric's application starts with no runtime permissions granted, so the first check
        // must come out denied, and that must be checked before the grant below.
        assertEquals(ShortcutPermission.PERMISSION_DENIED, ShortcutPermission.checkPermissionState(application));
        assertTrue(ShortcutPermission.isPermissionDenied());
        assertFalse(ShortcutPermission.isPermissionUnknown());

        // The grant changes only the shadow's permission record, so the same application object
        // now passes the check.
        shadowOf(application).grantPermissions(Manifest.permission.INSTALL_SHORTCUT);
        assertEquals(ShortcutPermission.PERMISSION_GRANTED, ShortcutPermission.checkPermissionState(application));
        assertFalse(ShortcutPermission.isPermissionDenied());
    }
}
