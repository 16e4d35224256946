/*
 * Sends an uploaded image list back to the web page through the bridge, first tagging each image
 * with its dominant color when the flag is 1. Each URL is loaded as a bitmap with Glide, and
 * Palette picks the color, falling back to gray.
 */
package com.aldafen.ssm.module.home.webview

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.common.ui.webview.JsBridgeRespMessage
import kotlin.jvm.internal.Ref

private class GetImageUploadCallback(
    private val bgColor: Ref.IntRef,
    private val bridge: JsBridge,
    private val req: JsBridgeReqMessage,
    private val resBean: JsBridgeRespMessage<Any>
) : Function2<List<ImageX>, Map<String, String>, Unit> {
    override fun invoke(imgList: List<ImageX>, ossList: Map<String, String>) {
        // Any value other than 1 skips color extraction.
        if (bgColor.element == 1) {
            imgList.forEach { image ->
                val requestManager = Glide.with(bridge.activity as FragmentActivity)
                val future = requestManager.asBitmap().load(image.url).submit()
                try {
                    // Blocks until the bitmap loads. A failed load throws out of invoke, so no
                    // callback is sent.
                    val bitmap = future.get()
                    val palette = Palette.from(bitmap).generate()
                    image.bgColor = bridge.intToColorString(palette.getDominantColor(Color.GRAY))
                } finally {
                    // Releases the load even when decoding or palette generation throws.
                    requestManager.clear(future)
                }
            }
        }
        bridge.sendCallback(req.respFunction, resBean, imgList)
    }
}
