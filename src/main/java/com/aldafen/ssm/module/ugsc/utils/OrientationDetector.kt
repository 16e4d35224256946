/*
 * Caches each orientation angle reported by OrientationEventListener and then notifies at most one
 * listener; the callback carries no value, so the listener reads the orientation property to get
 * the angle.
 */
package com.aldafen.ssm.module.ugsc.utils

import android.content.Context
import android.view.OrientationEventListener

/** 手机朝向检测 */
class OrientationDetector : OrientationEventListener {
    private var listener: OrientationChangedListener? = null
    /** 最近一次回调的朝向角度 */
    var orientation = 0

    constructor(context: Context) : super(context)

    fun setOrientationChangedListener(l: OrientationChangedListener?) {
        listener = l
    }

    override fun onOrientationChanged(orientation: Int) {
        // Stored before notifying, so a listener reading orientation inside its callback sees the
        // new angle.
        this.orientation = orientation
        listener?.onOrientationChanged()
    }

    interface OrientationChangedListener {
        fun onOrientationChanged()
    }

}
