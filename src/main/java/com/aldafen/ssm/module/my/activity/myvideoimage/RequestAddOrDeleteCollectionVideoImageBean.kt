/*
 * Request body naming one collection and the video or image IDs it targets.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class RequestAddOrDeleteCollectionVideoImageBean(
    val collectionInfoId: Long, //目标收藏夹的ID
    val targetIdList: ArrayList<Int>, //视频或图片ID列表
)
