/*
 * Event carrying a screen orientation, one of the two codes in Orientation.
 */
package com.aldafen.ssm.base.event

data class VideoOrientationEvent(val orientation: Int) {
    object Orientation {
        const val PORTRAIT = 0  //竖屏
        const val LANDSCAPE = 1 //横屏
    }
}
