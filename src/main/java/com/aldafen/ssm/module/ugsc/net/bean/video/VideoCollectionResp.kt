/*
 * Immutable value holding an integer id, a collectionName and an integer collectionItemCount.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

data class VideoCollectionResp(
    val id: Int,
    val collectionName: String,
    val collectionItemCount: Int
)
