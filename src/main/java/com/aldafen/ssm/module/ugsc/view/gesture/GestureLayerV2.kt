/*
 * Adds a full-size VideoGestureLayout to the container and hands its pinch events to an
 * ImageTouchScaleHandler built on the image adapter. Unlike GestureLayer, this class keeps no
 * matrix or animator of its own, and release goes through the handler.
 */
package com.aldafen.ssm.module.ugsc.view.gesture

import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.module.ugsc.view.gesture.touch.IGestureLayer
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.IImageTouchAdapter
import com.aldafen.ssm.module.ugsc.view.gesture.touch.handler.ImageTouchScaleHandler

/** Gesture layer over an image container; a pinch scales the image through [ImageTouchScaleHandler]. */
class GestureLayerV2(private val container: FrameLayout, touchAdapter: IImageTouchAdapter) : IGestureLayer {

    private val gestureLayout = VideoGestureLayout(container.context)
    private val scaleHandler = ImageTouchScaleHandler(touchAdapter)

    init {
        initTouchHandler()
    }

    override fun getContainer(): FrameLayout = container

    override fun initTouchHandler() {
        // The handler, not this class, listens to the detector, so all scaling logic lives in the
        // handler.
        gestureLayout.scaleGestureDetector = ScaleGestureDetector(container.context, scaleHandler)
        container.addView(
            gestureLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onLayerRelease() {
        // The handler's scale is cancelled before the layout is removed, so nothing updates the
        // image after release.
        scaleHandler.cancelScale()
        container.removeView(gestureLayout)
    }

    fun setGestureLayoutListener(listener: VideoGestureLayout.GestureLayoutListener) {
        gestureLayout.gestureLayoutListener = listener
        // The same listener goes to both the layout and the handler, so both report to one
        // receiver.
        scaleHandler.setGestureLayoutListener(listener)
    }

    fun setScreenStatus(isClearScreen: Boolean) {
        gestureLayout.isClearScreen = isClearScreen
    }

    fun setScaleEnable(enable: Boolean) {
        gestureLayout.scaleEnable = enable
    }

    fun setLongPressEnable(enable: Boolean) {
        gestureLayout.longPressEnable = enable
    }
}
