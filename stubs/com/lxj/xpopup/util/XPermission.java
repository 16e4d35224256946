// Stand-in for XPopup (com.lxj.xpopup): asks for runtime permissions through the platform and reports all granted or not.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class XPermission {
    private final Context context;
    private final String[] permissions;
    private SimpleCallback callback;

    private XPermission(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        Activity activity = activityOf(context);
        // With no activity behind the context, any permission not yet granted is reported as
        // denied at once, whereas XPopup's XPermission opens its own transparent activity to ask.
        if (denied.isEmpty() || activity == null) {
            report(denied.isEmpty());
            return;
        }
        RequestFragment f = new RequestFragment();
        f.owner = this;
        f.asked = denied.toArray(new String[0]);
        activity.getFragmentManager().beginTransaction().add(f, "XPermission").commitAllowingStateLoss();
    }

    private void report(boolean granted) {
        if (callback == null) return;
        if (granted) callback.onGranted();
        else callback.onDenied();
    }

    private static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public static final class RequestFragment extends Fragment {
        XPermission owner;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(asked, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            owner.report(all);
        }
    }
}
