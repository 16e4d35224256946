/*
 * Forwards a picker's image selection to JsBridge.getImageUploadImagesAndCallbackJs along with the
 * request, bridge and colour flag.
 */
package com.aldafen.ssm.module.home.webview

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import kotlin.jvm.internal.Ref

private class GetImageSelectHandler(
    private val req: JsBridgeReqMessage,
    private val bridge: JsBridge,
    private val bgColor: Ref.IntRef
) : Function1<ArrayList<LocalMedia>, Unit> {
    override fun invoke(images: ArrayList<LocalMedia>) {
        // An empty selection becomes null, not an empty list, and a non-empty one is copied by
        // toList.
        JsBridge.getImageUploadImagesAndCallbackJs(req, bridge, bgColor, if (images.isEmpty()) null else images.toList())
    }
}
