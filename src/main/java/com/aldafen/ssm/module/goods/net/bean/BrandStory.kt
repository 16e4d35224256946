/*
 * Describes a brand story with logo and text; only the image list and video may be null.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PromotionalVideoBean

data class BrandStory(
    val merchantsId: String,
    val branchName: String,
    val branchLogo: ImageX,
    val story: String,
    val images: List<ImageX>?,
    val video: PromotionalVideoBean?,
)
