/*
 * Converts Android manifest permission names into XXPermissions IPermission objects for the six
 * media, storage and camera permissions handled here. Any other name yields null.
 */
package com.luck.picture.lib.permissions

import android.Manifest

import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

object XXPermissionUtil {
    fun convertToXXPermission(androidPermission: String): IPermission? {
        return when (androidPermission) {
            Manifest.permission.READ_MEDIA_AUDIO -> PermissionLists.getReadMediaAudioPermission()

            Manifest.permission.READ_MEDIA_IMAGES -> PermissionLists.getReadMediaImagesPermission()

            Manifest.permission.READ_MEDIA_VIDEO -> PermissionLists.getReadMediaVideoPermission()

            Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionLists.getWriteExternalStoragePermission()

            Manifest.permission.CAMERA -> PermissionLists.getCameraPermission()

            Manifest.permission.READ_EXTERNAL_STORAGE -> PermissionLists.getReadExternalStoragePermission()

            else -> null
        }
    }

    /**
     * Keeps the input order and drops names without a counterpart; for example, [CAMERA,
     * RECORD_AUDIO] yields a one-element list holding only the camera permission.
     */
    fun arrayConvertToXXPermission(permissions: Array<String>): ArrayList<IPermission> {
        return ArrayList<IPermission>().apply {
            permissions.forEach {
                convertToXXPermission(it)?.let { iPerm ->
                    add(iPerm)
                }
            }
        }
    }
}
