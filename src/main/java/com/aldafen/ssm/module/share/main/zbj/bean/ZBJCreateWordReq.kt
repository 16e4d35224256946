/*
 * Groups the text, image list, video id with its image and integer haveVideo value for a work
 * under a share id; every field is nullable.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

import com.aldafen.ssm.common.bean.ImageX

data class ZBJCreateWordReq(
    val shareInfoId :String?,
    val shareInfoWorkContent: String?,
    val images: List<ImageX>?,
    val videoImage: ImageX?,
    val videoId: String?,
    val haveVideo :Int?
)
