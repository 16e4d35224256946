// Stand-in for XXPermissions (com.hjq.permissions): permission checks and requests through the platform.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.hjq.permissions.fragment.factory.PermissionFragmentFactory;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(androidx.fragment.app.Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permissions(List<? extends IPermission> list) {
        permissions.addAll(list);
        return this;
    }

    public XXPermissions permissions(IPermission[] array) {
        return permissions(Arrays.asList(array));
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<IPermission> all = new ArrayList<>(permissions);
        List<IPermission> denied = getDeniedPermissions(context, all);
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (denied.isEmpty() || !(c instanceof Activity)) {
            // nothing to ask, or no screen to ask from: report the current state
            List<IPermission> granted = new ArrayList<>(all);
            granted.removeAll(denied);
            if (callback != null) callback.onResult(granted, denied);
            return;
        }
        Activity activity = (Activity) c;
        OnPermissionInterceptor ic = interceptor != null ? interceptor : new OnPermissionInterceptor() {
        };
        ic.onRequestPermissionStart(activity, all, new PermissionFragmentFactory<>(activity, activity.getFragmentManager()), null, callback);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGranted(context);
    }

    public static boolean isGrantedPermissions(Context context, List<? extends IPermission> list) {
        return getDeniedPermissions(context, list).isEmpty();
    }

    public static boolean isGrantedPermissions(Context context, IPermission[] array) {
        return isGrantedPermissions(context, Arrays.asList(array));
    }

    public static List<IPermission> getDeniedPermissions(Context context, List<? extends IPermission> list) {
        List<IPermission> denied = new ArrayList<>();
        for (IPermission p : list) {
            if (!p.isGranted(context)) denied.add(p);
        }
        return denied;
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity, List<? extends IPermission> list) {
        for (IPermission p : list) {
            if (p.isDoNotAskAgain(activity)) return true;
        }
        return false;
    }

    public static void startPermissionActivity(Activity activity, List<IPermission> list) {
        startPermissionActivity(activity, list, null);
    }

    /** Opens the settings page of the first denied permission; on return reports what is granted now. */
    public static void startPermissionActivity(Activity activity, List<IPermission> list, OnPermissionCallback callback) {
        new PermissionFragmentFactory<>(activity, activity.getFragmentManager()).request(new ArrayList<>(list), true, callback);
    }
}
