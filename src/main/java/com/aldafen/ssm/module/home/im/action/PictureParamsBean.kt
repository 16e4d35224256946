package com.aldafen.ssm.module.home.im.action

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.PictureMusicBean
import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 图片或者视频剪辑需要的参数
 */
data class PictureParamsBean(
    /**主页音频bean***/
    var musicBean: PictureMusicBean?,
    /**是否是编辑模式,true编辑状态进行***/
    var isEdit: Boolean?,
    /**图片或者视频***/
    var images: List<LocalMedia?>?,
    /***音频来源***/
    var keySource: String?,
    /**在视频编辑页面进行编辑***/
    var videoDetailsBean: VideoDetailsBean?,
    /***是短视频进来编辑的还是图片进来编辑的***/
    var from: String?,
    /**添加视频或音频内容***/
    var content: String? = null,
    //是否可以编辑
    var canEdit: Boolean? = null
)
