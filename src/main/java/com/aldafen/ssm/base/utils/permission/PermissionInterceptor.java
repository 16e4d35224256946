/*
 * Wraps each XXPermissions request with an explanation before it and feedback after it.
 * onRequestPermissionStart either starts the system request at once and shows a description popup
 * at the top of the window 300 ms later, or first asks the user through a dialog.
 * onRequestPermissionEnd hides that popup, passes the result to the caller's callback, and then
 * shows a toast or a settings dialog for whatever was denied. mRequestFlag, shared by both
 * methods, stops a delayed popup from appearing after the request has already finished or been
 * declined.
 */
package com.aldafen.ssm.base.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.fragment.factory.PermissionFragmentFactory;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.common.SpecialPermission;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.R;
import com.luck.picture.lib.permissions.PermissionNameConvert;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup and the flag live on the instance, so two overlapping requests through one interceptor
 * share and overwrite the same state.
 */
public final class PermissionInterceptor implements OnPermissionInterceptor {

    /**
     * Created on first use and reused by later requests; only its message text changes between
     * shows.
     */
    private PopupWindow mPermissionPopup;
    /**
     * True from the start of a request until it ends or the user declines in the dialog; the
     * delayed popup task reads it.
     */
    private boolean mRequestFlag;

    /**
     * Posts to the main thread, where the delayed popup is shown.
     */
    public final static Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestPermissionStart(final Activity activity, List<IPermission> permissions, PermissionFragmentFactory<?, ?> factory, OnPermissionDescription description, OnPermissionCallback callback) {
        mRequestFlag = true;
        // Names only the permissions not yet granted, so the text never mentions ones the user has
        // already given.
        String permissionsMessage = PermissionNameConvert.getIPermissionString(activity, XXPermissions.getDeniedPermissions(activity, permissions));
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Landscape takes the dialog path below, as does any pending special permission.
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean isSpecialPermission = false;
        for (IPermission p : permissions) {
            // A special permission counts only if it is still not granted, and below Android 11
            // (R) MANAGE_EXTERNAL_STORAGE is ignored, e.g. on Android 10 a request for only that
            // permission still takes the popup path.
            if (p instanceof SpecialPermission && !XXPermissions.isGrantedPermission(activity, p)
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    || !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", p.getPermissionName()))) {
                isSpecialPermission = true;
                break;
            }
        }
        if (isPortrait && !isSpecialPermission) {
            // The system request starts first, and the popup is laid over it instead of being
            // shown before it.
            dispatchPermissionRequest(activity, permissions, factory, description, callback);

            // Show a description popup on top of the system permission request
            HANDLER.postDelayed(() -> {
                // If the request ended or was declined within the 300 ms, the flag is already
                // false and no popup is shown.
                if (!mRequestFlag) {
                    return;
                }
                // Showing a PopupWindow for a finishing or destroyed activity would fail, so
                // nothing is shown.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                showPopupWindow(activity, decorView, permissionsMessage);
            }, 300);
        } else {
            // Not cancelable, so the user must press one of the two buttons: the request either
            // starts or is reported as denied.
            new AlertDialog.Builder(activity).setTitle(R.string.common_permission_description)
                    .setMessage(permissionsMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_permission_granted, (dialog, which) -> {
                        dialog.dismiss();
                        // The real request starts only after the user agrees; the description
                        // popup is not used on this path.
                        dispatchPermissionRequest(activity, permissions, factory, description, callback);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }).setNegativeButton(R.string.common_permission_denied, (dialog, which) -> {
                dialog.dismiss();
                mRequestFlag = false;
                if (callback == null) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    return;
                }
                // Reports every requested permission as denied and none as granted, without asking
                // the system.
                callback.onResult(new ArrayList<>(), permissions);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }).show();
        }
    }

    @Override
    public void onRequestPermissionEnd(Activity activity, boolean readyRequest, List<IPermission> allPermissions, List<IPermission> grantedPermissions, List<IPermission> deniedPermissions, OnPermissionCallback callback) {
        // Cleared before the popup is dismissed so that a delayed task still pending will not show
        // it again.
        mRequestFlag = false;
        // Dismiss the permission description popup
        dismissPopupWindow();

        // A null denied list yields no names and is handled like a full grant.
        List<String> deniedPermissionNames = convertIPermissionToString(deniedPermissions);
        if (deniedPermissionNames.isEmpty()) {
            if (callback != null) {
                callback.onResult(grantedPermissions, deniedPermissions);
            }
            return;
        }
        // Chooses between the settings dialog and a plain toast, and is computed before the
        // callback runs.
        boolean doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(activity, deniedPermissions);

        // The caller gets the raw result first on both branches, before any toast or dialog
        // appears.
        if (callback != null) {
            callback.onResult(grantedPermissions, deniedPermissions);
        }
        if (doNotAskAgain) {
            // A single denied ACCESS_MEDIA_LOCATION gets only a toast, never the settings dialog.
            if (deniedPermissions.size() == 1) {
                if (deniedPermissions.get(0).getPermissionName().equals("android.permission.ACCESS_MEDIA_LOCATION")) {
                    Toaster.show(R.string.common_permission_media_location_hint_fail);
                    return;
                }
            }
            // Any other permanent denial, including several denied permissions at once, offers the
            // settings page.
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
        } else {
            // A single denied background location or body sensors permission gets a toast naming
            // the system's background option; any other single permission falls through to the
            // generic message.
            if (deniedPermissions.size() == 1) {
                String permissionText = null;
                String permission = deniedPermissions.get(0).getPermissionName();
                String backgroundLabel = getBackgroundPermissionOptionLabel(activity);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                    permissionText = activity.getString(R.string.common_permission_background_location_fail_hint, backgroundLabel);
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                    permissionText = activity.getString(R.string.common_permission_background_sensors_fail_hint, backgroundLabel);
                }
                if (permissionText != null) {
                    Toaster.show(permissionText);
                    return;
                }
            }
            // Maps permission names to display names; if none map, the message without a list is
            // used.
            List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissionNames);
            String messageText;
            if (!permissionNames.isEmpty()) {
                messageText = activity.getString(R.string.common_permission_fail_assign_hint, PermissionNameConvert.listToString(activity, permissionNames));
            } else {
                messageText = activity.getString(R.string.common_permission_fail_hint);
            }
            Toaster.show(messageText);
        }
    }

    /**
     * Show the permission description popup at the top of the screen
     */
    private void showPopupWindow(Activity activity, ViewGroup rootView, String content) {
        // Built once per interceptor; later calls only replace the text and show it again.
        if (mPermissionPopup == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, rootView, false);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(contentView);
            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it.
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPermissionPopup.setTouchable(true);
            mPermissionPopup.setOutsideTouchable(true);
        }
        TextView textView = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        textView.setText(content);
        // Anchored to the top edge of the decor view with no offset, spanning the window width.
        mPermissionPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    /**
     * Dismiss the permission description popup
     */
    private void dismissPopupWindow() {
        // Does nothing if the popup was never created or is already hidden.
        if (mPermissionPopup == null) {
            return;
        }
        if (!mPermissionPopup.isShowing()) {
            return;
        }
        mPermissionPopup.dismiss();
    }

    /**
     * To tell the user that the permission has been disabled, take them to the settings page
     */
    private void showPermissionSettingDialog(Activity activity,
                                             List<IPermission> allPermissionList,
                                             List<IPermission> deniedPermissionList,
                                             OnPermissionCallback callBack) {
        // Also reached after returning from the settings page, when the activity may be gone; then
        // nothing is shown.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List<String> deniedPermissionNames = convertIPermissionToString(deniedPermissionList);
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissionNames);
        String messageText;
        // Uses the generic manual message when none of the names map to display names.
        if (!permissionNames.isEmpty()) {
            messageText = null;
            // Same background-permission special case as the toast path, with the manual-grant
            // wording.
            if (deniedPermissionList.size() == 1) {
                String permission = deniedPermissionList.get(0).getPermissionName();
                String backgroundLabel = getBackgroundPermissionOptionLabel(activity);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                    messageText = activity.getString(R.string.common_permission_manual_assign_fail_background_location_hint, backgroundLabel);
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                    messageText = activity.getString(R.string.common_permission_manual_assign_fail_background_sensors_hint, backgroundLabel);
                }
            }
            // Any single permission other than the two background ones arrives here with
            // messageText still null.
            if (TextUtils.isEmpty(messageText)) {
                messageText = activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionNameConvert.listToString(activity, permissionNames));
            }
        } else {
            messageText = activity.getString(R.string.common_permission_manual_fail_hint);
        }
        // Only a positive button is set and the dialog stays cancelable, so backing out closes it
        // with no further callback.
        new AlertDialog.Builder(activity).setTitle(R.string.common_permission_alert)
                .setMessage(messageText)
                .setPositiveButton(R.string.common_permission_goto_setting_page, (dialog, which) -> {
                    dialog.dismiss();
                    // Opens the settings page for only the denied permissions and reports what the
                    // user changed there.
                    XXPermissions.startPermissionActivity(activity, deniedPermissionList, new OnPermissionCallback() {
                        @Override
                        public void onResult(List<IPermission> granted, List<IPermission> denied) {
                            // When everything is granted in settings, the caller's callback runs a
                            // second time, now with all permissions granted and none denied.
                            if (denied.isEmpty()) {
                                if (callBack == null) {
                                    return;
                                }
                                callBack.onResult(allPermissionList, new ArrayList<>());
                                return;
                            }
                            // If some are still denied, the dialog appears again for only those,
                            // repeating until all are granted or the user backs out.
                            showPermissionSettingDialog(activity, allPermissionList, denied,callBack);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).show();
    }

    /**
     * Collects the names of the given permissions
     */
    private List<String> convertIPermissionToString(List<IPermission> permissionList) {
        // Keeps the input order; a null list gives an empty result instead of throwing.
        List<String> stringList = new ArrayList<>();
        if (permissionList != null) {
            for (IPermission p : permissionList) {
                stringList.add(p.getPermissionName());
            }
        }
        return stringList;
    }

    /**
     * Keeps the permissions whose names appear in deniedPermissionNames, in input order; each
     * check scans the whole name list.
     */
    private List<IPermission> filterDeniedPermissions(List<IPermission> permissionList, List<String> deniedPermissionNames) {
        List<IPermission> iPermissions = new ArrayList<>();
        for (IPermission p : permissionList) {
            if (deniedPermissionNames.contains(p.getPermissionName())) {
                iPermissions.add(p);
            }
        }
        return iPermissions;
    }

    private String getBackgroundPermissionOptionLabel(Context context) {
        String backgroundOptionLabel = "";
        // The system label exists only from Android 11 (R); older versions use the string resource
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backgroundOptionLabel = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        // Also replaces an empty system label with the resource default.
        if (TextUtils.isEmpty(backgroundOptionLabel)) {
            backgroundOptionLabel = context.getString(R.string.common_permission_background_default_option_label);
        }
        return backgroundOptionLabel;
    }

}
