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
        // On CODE_ERROR the item is left untouched and CODE_ERROR is forwarded.
        if (code == TogetherViewModel.CODE_ERROR) {
            callback(TogetherViewModel.CODE_ERROR)
            return
        }
        // Any other code overwrites both fields, even with null, then reports CODE_SUCCESS.
        item.videoImage = imgCover
        item.images = images
        callback(TogetherViewModel.CODE_SUCCESS)
    }
}
