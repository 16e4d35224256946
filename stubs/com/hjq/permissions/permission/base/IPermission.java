// Stand-in for XXPermissions (com.hjq.permissions): one permission, checked through the platform.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public interface IPermission {
    String getPermissionName();

    boolean isGranted(Context context);

    /** The system page where the user can grant it by hand. */
    default Intent getSettingIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    default boolean isDoNotAskAgain(Activity activity) {
        return !isGranted(activity) && !activity.shouldShowRequestPermissionRationale(getPermissionName());
    }

    default boolean isDoNotAskAgainPermission(Activity activity) {
        return isDoNotAskAgain(activity);
    }
}
