// Stand-in for XXPermissions (com.hjq.permissions): hooks around a permission request.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.fragment.factory.PermissionFragmentFactory;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionInterceptor {

    default void onRequestPermissionStart(Activity activity, List<IPermission> permissions, PermissionFragmentFactory<?, ?> factory,
                                          OnPermissionDescription description, OnPermissionCallback callback) {
        dispatchPermissionRequest(activity, permissions, factory, description, callback);
    }

    /** Asks the system for what is still denied, then ends through onRequestPermissionEnd. */
    default void dispatchPermissionRequest(Activity activity, List<IPermission> permissions, PermissionFragmentFactory<?, ?> factory,
                                           OnPermissionDescription description, OnPermissionCallback callback) {
        factory.request(permissions, false, (granted, denied) ->
                onRequestPermissionEnd(activity, true, permissions, granted, denied, callback));
    }

    default void onRequestPermissionEnd(Activity activity, boolean readyRequest, List<IPermission> allPermissions,
                                        List<IPermission> grantedPermissions, List<IPermission> deniedPermissions, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onResult(grantedPermissions, deniedPermissions);
        }
    }
}
