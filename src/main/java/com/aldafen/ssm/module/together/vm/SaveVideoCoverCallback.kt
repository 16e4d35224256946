/*
 * Handles the cover-capture result. Code 1 is passed on as 1 and leaves the feed item untouched.
 * Any other code writes the cover and images into the item and reports 0.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostFeed

/**
 * 视频封面截取回调。
 *
 * 所在函数：TogetherViewModel.saveVideoCover
 */
internal class SaveVideoCoverCallback(
    private val callback: (Int) -> Unit,
    private val item: PostFeed,
) : (Int, List<ImageX>?, ImageX?) -> Unit {

    override fun invoke(code: Int, images: List<ImageX>?, imgCover: ImageX?) {
        if (code == 1) {
            callback(1)
            return
        }
        // Values are assigned as given, so a non-1 code with null arguments clears the item's
        // existing cover and images.
        item.videoImage = imgCover
        item.images = images
        callback(0)
    }
}
