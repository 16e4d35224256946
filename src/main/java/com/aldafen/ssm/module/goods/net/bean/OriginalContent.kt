/*
 * Groups a count, a list of images and a merchant user id.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

data class OriginalContent(
    val count: Int,
    val images: List<ImageX>,
    val merchantsUserId: Int
)
