/*
 * Holds one media item of a list entry: its size, name and URL, a type code where TYPE_IMAGE is 0
 * and TYPE_VIDEO is 1, and video id, URL and length fields.
 */
package com.aldafen.ssm.module.together

data class TogetherListImageVideo(
    var height: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var width: Int = 0,
    var type: Int = 0,
    var videoId: String? = null,
    var videoUrl: String? = null,
    var videoTime: Int = 0,
) {
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
    }
}
