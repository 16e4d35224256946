// Stand-in for XXPermissions (com.hjq.permissions): a runtime permission asked through the system dialog.
package com.hjq.permissions.permission.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

public class DangerousPermission implements IPermission {
    private final String name;
    private final int minSdk;
    private final int maxSdk;

    /** Outside [minSdk, maxSdk] the system has no such runtime permission, so it counts as granted. */
    public DangerousPermission(String name, int minSdk, int maxSdk) {
        this.name = name;
        this.minSdk = minSdk;
        this.maxSdk = maxSdk;
    }

    public boolean isRequestable() {
        return Build.VERSION.SDK_INT >= minSdk && Build.VERSION.SDK_INT <= maxSdk;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public boolean isGranted(Context context) {
        return !isRequestable() || context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }
}
