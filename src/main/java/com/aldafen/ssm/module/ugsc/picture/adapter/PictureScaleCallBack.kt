/*
 * Callback the banner gesture layer calls when a pinch-scale ends.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

interface PictureScaleCallBack {

    fun clearScreen()

}
