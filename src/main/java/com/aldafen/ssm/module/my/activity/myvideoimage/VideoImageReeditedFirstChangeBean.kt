package com.aldafen.ssm.module.my.activity.myvideoimage

/**
 * 我的视频图文-重新编辑记录数据
 */
data class VideoImageReeditedFirstChangeBean(
    //类型
    val reeditedType: String,
    val bean: VideoImageReeditedBean
)
