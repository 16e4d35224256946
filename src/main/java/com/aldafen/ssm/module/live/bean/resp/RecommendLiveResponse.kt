/*
 * Describes one recommended live room, and onlyShowPhotoIf is false unless supplied.
 */
package com.aldafen.ssm.module.live.bean.resp

data class RecommendLiveResponse(
    val categoryItemCode: String,
    val livePhotoUrl: String,
    val liveShowUrl: String,
    val liveTitle: String,
    val onlyShowPhotoIf: Boolean = false,
    val roomNum: Int,
)
