package com.aldafen.ssm.module.ugsc.net.bean.video

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 收藏夹相关视频列表
 */
data class CollectionRelatedVideosResp(
    val collectionName: String,// 收藏夹名称
    val collectionItemCount: Int,// 该收藏夹视频总数
    val collectionVideos: List<VideoDetailsBean>,// 该收藏夹视频列表
    val prePageNum: Int,
    val nextPageNum: Int
)
