// Stand-in for XXPermissions (com.hjq.permissions): a permission granted on a system settings page.
package com.hjq.permissions.permission.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

import java.util.function.Function;
import java.util.function.Predicate;

public class SpecialPermission implements IPermission {
    private final String name;
    private final int minSdk;
    private final Predicate<Context> check;
    private final Function<Context, Intent> settings;

    public SpecialPermission(String name, int minSdk, Predicate<Context> check, Function<Context, Intent> settings) {
        this.name = name;
        this.minSdk = minSdk;
        this.check = check;
        this.settings = settings;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < minSdk || check.test(context);
    }

    @Override
    public Intent getSettingIntent(Context context) {
        return settings.apply(context);
    }

    @Override
    public boolean isDoNotAskAgain(Activity activity) {
        return false;
    }
}
