package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostFeed

private class ImageVoucherCallback(
    private val callback: (Int) -> Unit,
    private val item: PostFeed
) : (Int, List<ImageX>?, ImageX?) -> Unit {
    /**
     * Any code but CODE_ERROR is success; only normalImages is stored, and the cover is ignored.
     */
    override fun invoke(code: Int, normalImages: List<ImageX>?, videoCoverImage: ImageX?) {
        if (code == TogetherViewModel.CODE_ERROR) {
            callback(TogetherViewModel.CODE_ERROR)
        }else{
            item.images = normalImages
            callback(TogetherViewModel.CODE_SUCCESS)
        }
    }

}
