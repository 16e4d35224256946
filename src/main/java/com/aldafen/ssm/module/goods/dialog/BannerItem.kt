/*
 * Holds one mutable banner entry with image size, name and url plus video id, url and duration.
 * type picks image or video through the constants.
 */
package com.aldafen.ssm.module.goods.dialog

data class BannerItem(
    var height: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var width: Int = 0,
    var type: Int = 0, // TYPE_IMAGE / TYPE_VIDEO，0-图片 1-视频
    var videoId: String? = null,
    var videoUrl: String? = null,
    var videoTime: Int = 0
) {
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
    }
}
