// Stand-in for XXPermissions (com.hjq.permissions): adds the headless fragment that asks the system.
package com.hjq.permissions.fragment.factory;

import android.app.Activity;
import android.app.FragmentManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.fragment.PermissionFragment;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public final class PermissionFragmentFactory<A extends Activity, M extends FragmentManager> {
    private final A activity;
    private final M manager;

    public PermissionFragmentFactory(A activity, M manager) {
        this.activity = activity;
        this.manager = manager;
    }

    public A getActivity() {
        return activity;
    }

    /** settings: open the settings page of the first denied permission instead of the system dialog. */
    public void request(List<IPermission> permissions, boolean settings, OnPermissionCallback done) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.setRequest(permissions, settings, done);
        manager.beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }
}
