/*
 * Builds the OSS image-processing string from target size, quality and the WebP flag.
 * appendMissingTo adds each operation only if its marker is absent from the given string, so
 * existing resize, quality or format settings are kept. toOssProcess starts from "image".
 */
package com.aldafen.ssm.common.utils

internal data class OssImageOperations(
    val width: Int,
    val height: Int,
    val quality: Int,
    val toWebp: Boolean,
) {
    fun toOssProcess(): String = appendMissingTo("image")

    fun appendMissingTo(process: String): String {
        val builder = StringBuilder(process)
        // 缩放参数
        if ((width > 0 || height > 0) && !process.contains("/resize")) {
            builder.append("/resize")
            if (width > 0 && height > 0) {
                val bucketWidth = getBucketSize(width)
                // Height is scaled by bucketWidth/width to keep the aspect ratio, multiplying
                // before dividing, e.g. width 300, height 450 -> bucket 400, height 450*400/300 =
                // 600.
                val bucketHeight = height * bucketWidth / width
                builder.append(",m_fill,w_$bucketWidth" + "" + bucketHeight)
            } else {
                if (width > 0) builder.append("" + getBucketSize(width))
                if (height > 0) builder.append("" + getBucketSize(height))
            }
        }

        // 质量参数
        if (quality in 1..99 && !process.contains("/quality,")) {
            builder.append("/quality,q_$quality")
        }

        // 格式参数
        if (toWebp && !process.contains("/format,")) {
            builder.append("/format,webp")
        }

        return builder.toString()
    }

    override fun toString(): String =
        "OssImageOperations(width=$width, height=$height, quality=$quality" + "" + "$toWebp)"
}
