/*
 * Starts the crop screen for the picked files and returns its result through the fragment's
 * request code. With several picked files, all of them go to the crop screen; otherwise only
 * srcUri does. Unset constructor values are passed as -1 and ratios of 0.
 */
package com.aldafen.ssm.base.utils.media

import android.net.Uri
import androidx.fragment.app.Fragment
import com.aldafen.ssm.base.utils.media.ucrop.UCropActivity
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Opens UCropActivity for the picked images; customCropType 0 is the avatar cover, 1 the banner cover.
 */
class ImageFileCropEngine(
    private val customCropType: Int? = null,
    private val ratioX: Float? = null,
    private val ratioY: Float? = null
) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int
    ) {
        val sources = if (dataSource.size > 1) dataSource else arrayListOf(srcUri.toString())
        val intent = UCropActivity.newIntent(
            fragment.requireContext(), sources, destinationUri, customCropType ?: -1, ratioX ?: 0f, ratioY ?: 0f
        )
        fragment.startActivityForResult(intent, requestCode)
    }
}
