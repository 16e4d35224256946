/*
 * Passes picked images to JsBridge.getImageUploadImagesAndCallbackJs with the request, bridge and
 * colour flag.
 */
package com.aldafen.ssm.module.home.webview

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import kotlin.jvm.internal.Ref

private class GetImageUploadHandler(
    private val req: JsBridgeReqMessage,
    private val bridge: JsBridge,
    private val bgColor: Ref.IntRef
) : Function1<ArrayList<LocalMedia>, Unit> {
    override fun invoke(images: ArrayList<LocalMedia>) {
        // Unlike the select handler, an empty list is forwarded as is, not replaced by null.
        JsBridge.getImageUploadImagesAndCallbackJs(req, bridge, bgColor, images)
    }
}
