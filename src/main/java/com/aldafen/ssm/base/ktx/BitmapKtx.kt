/*
 * Recycles only when the bitmap is non-null and not yet recycled.
 */
package com.aldafen.ssm.base.ktx

import android.graphics.Bitmap

/**
 * 释放之前的 Bitmap 所占用的资源
 */
fun Bitmap?.safeRecycle() {
    this?.takeIf { !it.isRecycled }?.recycle()
}
