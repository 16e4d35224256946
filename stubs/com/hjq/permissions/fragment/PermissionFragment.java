// Stand-in for XXPermissions (com.hjq.permissions): asks the system for permissions and reports the outcome.
package com.hjq.permissions.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.common.SpecialPermission;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private List<IPermission> permissions;
    private boolean settings;
    private OnPermissionCallback done;
    private final ArrayDeque<IPermission> pages = new ArrayDeque<>();

    public void setRequest(List<IPermission> permissions, boolean settings, OnPermissionCallback done) {
        this.permissions = permissions;
        this.settings = settings;
        this.done = done;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // recreated by the system: the request it belonged to is gone
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        List<String> names = new ArrayList<>();
        for (IPermission p : permissions) {
            if (p.isGranted(getActivity())) continue;
            if (settings || p instanceof SpecialPermission) {
                if (!settings || pages.isEmpty()) pages.add(p);
            } else {
                names.add(p.getPermissionName());
            }
        }
        if (names.isEmpty()) {
            next();
        } else {
            requestPermissions(names.toArray(new String[0]), 1);
        }
    }

    private void next() {
        Activity activity = getActivity();
        IPermission p;
        while ((p = pages.poll()) != null) {
            try {
                startActivityForResult(p.getSettingIntent(activity), 2);
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission q : permissions) {
            (q.isGranted(activity) ? granted : denied).add(q);
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (done != null) {
            done.onResult(granted, denied);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        next();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        next();
    }
}
