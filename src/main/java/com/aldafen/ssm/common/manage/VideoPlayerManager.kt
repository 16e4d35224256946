/*
 * Keeps video playback settings for the whole process: the selected video id, a mute flag and a
 * playback speed. The speed getter reads SpManager.videoSpeed(), and the setter writes the
 * "key_video_speed" float preference. switchVideoSpeed moves the speed through a fixed cycle and
 * stores the result through that setter. videoSpeedStr formats the stored speed for display.
 */
package com.aldafen.ssm.common.manage

import com.aldafen.ssm.base.utils.SpUtils

object VideoPlayerManager {

    var currentSelectVideoId: String? = null

    var speed: Float
        get() = SpManager.videoSpeed()
        set(value) {
            SpUtils.putFloat("key_video_speed", value)
        }

    /**
     * Read once from the "video_sound" preference, default false, when the object is first
     * initialised.
     */
    var isMute: Boolean = SpUtils.getBoolean("video_sound", false)

    fun resetSpeed() {
        speed = 1.0f
    }

    fun videoSpeedStr(): String {
        val speed = SpManager.videoSpeed()
        // Values below 1 are returned unchanged, e.g. 0.75 gives "0.75".
        if (speed < 1) {
            return speed.toString()
        }
        var str = speed.toString()
        // Whole speeds lose their decimal, e.g. 2.0 gives "2", while 1.5 stays "1.5".
        if (str.contains(".0")) {
            str = str.toFloat().toInt().toString()
        }
        return str
    }

    /*展示排序：1x、1.5x、2x、3x、0.75x*/
    fun switchVideoSpeed(speed: String): VideoSpeedBean {
        // The cycle is 1x → 1.5x → 2x → 3x → 0.75x → 1x; any unknown label restarts at 1x.
        return when (speed) {
            "1x" -> {
                VideoSpeedBean("1.5x", 1.5f)
            }
            "1.5x" -> {
                VideoSpeedBean("2x", 2f)
            }
            "2x" -> {
                VideoSpeedBean("3x", 3f)
            }
            "3x" -> {
                VideoSpeedBean("0.75x", 0.75f)
            }
            "0.75x" -> {
                VideoSpeedBean("1x", 1f)
            }
            else -> {
                VideoSpeedBean("1x", 1f)
            }
        }.apply {
            // Stores the chosen multiplier through the speed setter before returning the bean.
            this@VideoPlayerManager.speed = this.speedValue
        }
    }

}
