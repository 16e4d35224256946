/*
 * Renders a drawable resource into a bitmap of the requested size and applies a RenderScript
 * Gaussian blur to it. The result goes into a new mutable copy, which is returned. All
 * RenderScript objects and the intermediate bitmap are released before returning.
 */
package com.aldafen.ssm.module.live.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import androidx.core.graphics.drawable.toBitmap

import com.aldafen.ssm.module.live.R

object BlurHelper {
    fun blurResource(context: Context, resId: Int, width: Int, height: Int, radius: Float): Bitmap {
        // Throws if the resource yields no drawable.
        val drawable = context.getDrawable(resId)!!
        val inputBitmap = drawable.toBitmap(width, height)
        val rs = RenderScript.create(context)
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createTyped(rs, tmpIn.getType())
        // U8_4 means four 8-bit channels per pixel, matching the allocation made from the bitmap.
        val theIntrinsic = ScriptIntrinsicBlur.create(
            rs, Element.U8_4(
                rs
            )
        )
        theIntrinsic.setInput(tmpIn)
        // Clamps the radius to 0–25; for example, 40f becomes 25f.
        val radiusN = radius.coerceIn(0f, 25f)
        theIntrinsic.setRadius(radiusN)
        theIntrinsic.forEach(tmpOut)
        // A mutable bitmap of the same size and config receives the blurred pixels.
        val blurBitmap = inputBitmap.copy(inputBitmap.getConfig(), true)
        tmpOut.copyTo(blurBitmap)
        rs.destroy()
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        // Only the intermediate bitmap is recycled; the returned copy stays valid for the caller.
        inputBitmap.recycle()
        return blurBitmap
    }
}
