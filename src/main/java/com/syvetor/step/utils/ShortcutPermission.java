/*
 * Reports whether the app may create home-screen shortcuts by matching the lowercased device
 * manufacturer against a chain of decoded substrings and handing the check to the matching method
 * in VendorShortcutPermission. checkPermissionState does the work, and isPermissionUnknown and
 * isPermissionDenied each rerun it with the application context from AppContextHolder and compare
 * against one result constant. Results are plain int codes declared here as constants.
 */
package com.syvetor.step.utils;

import android.content.Context;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AppContextHolder;
import unnamed.StringDecoder;
import unnamed.VendorShortcutPermission;

/**
 * Holds only static members and constants.
 */
public class ShortcutPermission {
    /**
     * 返回结果：权限已获取
     */
    public static final int PERMISSION_GRANTED = 1;
    /**
     * 返回结果：权限被拒绝
     */
    public static final int PERMISSION_DENIED = 0;
    /**
     * 返回结果：未知结果
     */
    public static final int PERMISSION_UNKNOWN = 2;
    /**
     * 返回结果：不支持改方法
     */
    public static final int PERMISSION_UNSUPPORTED = -1;
    /**
     * Retained only in source, so the compiler discards it and it serves as a marker for ints that
     * carry the result codes above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionResult{}

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Computed once when the class loads and reused by every check.
     */
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    /**
     * 检测是否有创建桌面快捷方式的权限
     * @param context
     * @return 权限检测结果，取值见 {@link PermissionResult}
     */
    @PermissionResult
    public static int checkPermissionState(Context context) {
        // Stays UNKNOWN when no substring matches, and also when one of the last two branches
        // matches, since they assign nothing.
        int permissionState = PERMISSION_UNKNOWN;

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + manufacturer + StringDecoder.decode(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT;
        // Branches are tried in order and the first match wins, so order matters if a manufacturer
        // string contains more than one substring.
        if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            permissionState = VendorShortcutPermission.checkFirstVendor(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            permissionState = VendorShortcutPermission.checkSecondVendor(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            permissionState = VendorShortcutPermission.checkThirdVendor(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            permissionState = VendorShortcutPermission.checkFourthVendor(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        }
        return permissionState;
    }

    /**
     * 创建桌面快捷方式权限是否检查失败
     * @return true：未知结果，false：知道结果
     */
    public static boolean isPermissionUnknown() {
        // Nothing is cached, so each call repeats the whole vendor check.
        return checkPermissionState(AppContextHolder.getContext()) == PERMISSION_UNKNOWN;
    }

    /**
     * 创建桌面快捷方式权限的检查结果，是否权限被拒绝
     * @return true：权限被拒绝，false：权限没被拒绝，或者不支持此方法
     */
    public static boolean isPermissionDenied() {
        // GRANTED and UNSUPPORTED (-1) both yield false here.
        return checkPermissionState(AppContextHolder.getContext()) == PERMISSION_DENIED;
    }
}
