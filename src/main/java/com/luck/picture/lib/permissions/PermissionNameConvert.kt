/*
 * Maps Android permission names to user-facing, localised labels and joins them into one string.
 * The IPermission entry points drop null entries and read each permissionName. They then share the
 * same name mapping and joining. Permissions without a label are skipped rather than causing an
 * error.
 */
package com.luck.picture.lib.permissions

import android.Manifest
import android.content.Context
import com.aldafen.ssm.base.R
import com.hjq.permissions.permission.base.IPermission

/**
 * Turns permissions into the names a user reads in the permission hints.
 */
object PermissionNameConvert {

    @JvmStatic
    fun getIPermissionString(context: Context, permissions: List<IPermission?>): String =
        listToString(context, iPermissionsToNames(context, permissions))

    /**
     * Null entries, and entries whose permissionName is null, are skipped before mapping.
     */
    @JvmStatic
    fun iPermissionsToNames(context: Context, permissions: List<IPermission?>): List<String> =
        permissionsToNames(context, permissions.mapNotNull { it?.permissionName })

    /** One name per group: the media and storage permissions share one, as do the two locations. */
    @JvmStatic
    fun permissionsToNames(context: Context, permissions: List<String>): List<String> =
        permissions.mapNotNull { nameRes(it) }.distinct().map { context.getString(it) }

    /**
     * The separator is a localised string, and an empty list gives an empty string.
     */
    @JvmStatic
    fun listToString(context: Context, names: List<String>): String =
        names.joinToString(context.getString(R.string.common_permission_comma))

    /**
     * Returns the label resource id, or null for a permission with no label, which
     * permissionsToNames then drops. For example, [READ_MEDIA_IMAGES, CAMERA, READ_MEDIA_VIDEO]
     * yields the storage label and then the camera label.
     */
    private fun nameRes(permission: String): Int? = when (permission) {
        Manifest.permission.CAMERA -> R.string.common_permission_camera
        Manifest.permission.RECORD_AUDIO -> R.string.common_permission_microphone
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.common_permission_location
        Manifest.permission.CALL_PHONE -> R.string.common_permission_phone
        // A notification permission given as a plain string, not defined in Manifest.permission,
        // is also accepted.
        Manifest.permission.POST_NOTIFICATIONS, "android.permission.NOTIFICATION_SERVICE" -> R.string.common_permission_notification
        Manifest.permission.REQUEST_INSTALL_PACKAGES -> R.string.common_permission_install
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> R.string.common_permission_storage
        else -> null
    }
}
