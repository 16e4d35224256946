// Stand-in for a member that PictureSelector v3.11.1's PhotoView lacks: setMediumScaleEnable, whether a double tap stops at the medium scale.
package com.luck.picture.lib.photoview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

private val clickListenerField = PhotoViewAttacher::class.java.getDeclaredField("mOnClickListener").apply { isAccessible = true }

fun PhotoView.setMediumScaleEnable(enable: Boolean) {
    val a = attacher
    setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val s = a.scale
            val target = when {
                enable && s < a.mediumScale -> a.mediumScale
                s < a.maximumScale -> a.maximumScale
                else -> a.minimumScale
            }
            a.setScale(target, e.x, e.y, true)
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean = false

        // Replacing the library's double-tap listener also takes over single taps: they still reach the view's click listener.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            (clickListenerField.get(a) as View.OnClickListener?)?.onClick(this@setMediumScaleEnable)
            return false
        }
    })
}
