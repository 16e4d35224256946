package com.aldafen.ssm.base.utils

import android.media.MediaExtractor
import android.media.MediaFormat

object VideoInfoUtils {
    /**
     * Reads the video track of the file and logs it. Keys: videoMime, videoWidth, videoHeight,
     * videoDuration (microseconds, Long), videoFrameRate; a file without a video track gives an
     * empty map.
     */
    fun printVideoInfo(path: String): Map<String, Any> {
        val info = mutableMapOf<String, Any>()
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/")) continue
                info["videoMime"] = mime
                info["videoWidth"] = format.getInteger(MediaFormat.KEY_WIDTH)
                info["videoHeight"] = format.getInteger(MediaFormat.KEY_HEIGHT)
                if (format.containsKey(MediaFormat.KEY_DURATION)) info["videoDuration"] = format.getLong(MediaFormat.KEY_DURATION)
                if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) info["videoFrameRate"] = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                break
            }
        } catch (e: Exception) {
            L.e("printVideoInfo $path: ${e.message}")
        } finally {
            extractor.release()
        }
        L.i("printVideoInfo $path: $info")
        return info
    }
}
