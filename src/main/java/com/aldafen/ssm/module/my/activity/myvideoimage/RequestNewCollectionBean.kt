/*
 * Request body for creating a collection from its numeric type and name.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class RequestNewCollectionBean(
    val type: Int, // 收藏夹类型：1:视频，2:图片
    val collectionName: String, // 收藏名称
)
