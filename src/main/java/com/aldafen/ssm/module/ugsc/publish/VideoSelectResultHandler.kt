/*
 * Makes the first item of a picked media list the video cover, preferring its compressed path over
 * its available path and passing its width and height; an empty list changes nothing.
 */
package com.aldafen.ssm.module.ugsc.publish

import com.luck.picture.lib.entity.LocalMedia

/**
 * 封面图选择结果处理
 */
internal class VideoSelectResultHandler(
    private val activity: PublishVideoActivity
) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(result: ArrayList<LocalMedia>) {
        if (result.isNotEmpty()) {
            if (result.size > 0) {
                activity.coverPath =
                    if (result[0] != null && !result[0]!!.compressPath.isNullOrEmpty()) {
                        result[0]!!.compressPath
                    } else {
                        result[0]?.availablePath
                    }
                activity.bindVideoCover(
                    activity.coverPath!!,
                    result[0]!!.width,
                    result[0]!!.height
                )
            }
        }
    }
}
