/*
 * One page of a collection's videos, with the collection's name and item count and the previous
 * and next page numbers.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import com.aldafen.ssm.common.bean.VideoDetailsBean

data class CollectionRelatedVideosResp(
    val collectionName: String,
    val collectionItemCount: Int,
    val collectionVideos: List<VideoDetailsBean>,
    val prePageNum: Int,
    val nextPageNum: Int
)
