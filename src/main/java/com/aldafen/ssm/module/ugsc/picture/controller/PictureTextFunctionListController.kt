package com.aldafen.ssm.module.ugsc.picture.controller

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextAudioPlayerBinder
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.BaseMediaListController
import com.aldafen.ssm.module.ugsc.view.video.MediaSession

/**
 * 图文帖子列表控制器
 *
 * 负责管理图文帖子列表的音频播放功能，基于BaseMediaListController扩展
 * 提供针对图文帖子的音频播放控制能力
 *
 * @see BaseMediaListController 基础媒体列表控制器
 * @see PictureTextPlayerListViewHolder 图文帖子列表项ViewHolder
 */
class PictureTextFunctionListController : BaseMediaListController<PictureTextPlayerListViewHolder>(
    MediaSession(PictureTextAudioPlayerBinder(), false)
)
