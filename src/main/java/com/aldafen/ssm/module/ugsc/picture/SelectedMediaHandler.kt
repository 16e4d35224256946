/*
 * Receives newly picked media, appends it to the draft's images, opens the photo editor with the
 * updated draft and refreshes the image list.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.GsonUtils

private class SelectedMediaHandler(private val activity: PictureTextPublishActivity) :
    (List<LocalMedia>?) -> Unit {
    override fun invoke(list: List<LocalMedia>?) {
        if (list == null) {
            return
        }
        // Nothing is appended when paramsDetail or its images is null. Appending before the draft
        // is serialized lets the editor receive the new images.
        activity.mViewModel.paramsDetail.value?.let { it.images = it.images?.plus(list) }
        ARouter.getInstance().build("/module_ugsc/EditPhotoActivity")
            .withString("data", GsonUtils.get().toJson(activity.mViewModel.paramsDetail.value))
            .navigation()
        activity.imageAdapter.setList(activity.mViewModel.paramsDetail.value?.images)
    }
}
