/*
 * Maps CameraX video qualities to display titles and a level used for ranking them.
 */
package com.aldafen.ssm.lib.media.camera

import androidx.camera.video.Quality

enum class VideoResolution(
    val quality: Quality,
    val title: String,
    val level: Int  // 数字越大质量越高
) {
    UHD(Quality.UHD, "4K 超清", 4),
    FHD(Quality.FHD, "1080P 全高清", 3),
    HD(Quality.HD, "720P 高清", 2),
    SD(Quality.SD, "480P 标清", 1);

    companion object {
        /**
         * Returns null when no entry wraps the given Quality.
         */
        fun fromQuality(q: Quality): VideoResolution? = entries.find { it.quality == q }
    }
}
