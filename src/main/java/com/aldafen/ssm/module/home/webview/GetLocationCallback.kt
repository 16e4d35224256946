/*
 * Answers a location request from the page with values stored in preferences and SpManager. The
 * city, address and coordinates are written into the shared refs, packed into a Gson JsonObject
 * and sent through the bridge callback. Because the refs are shared, whoever created them sees the
 * same values afterwards.
 */
package com.aldafen.ssm.module.home.webview

import com.google.gson.JsonObject
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.common.ui.webview.JsBridgeRespMessage
import kotlin.jvm.internal.Ref

private class GetLocationCallback(
    private val address: Ref.ObjectRef<String?>,
    private val city: Ref.ObjectRef<String?>,
    private val longitude: Ref.DoubleRef,
    private val latitude: Ref.DoubleRef,
    private val bridge: JsBridge,
    private val req: JsBridgeReqMessage,
    private val respBean: JsBridgeRespMessage<Any>
) : Function0<Unit> {
    override fun invoke() {
        // An empty string is passed as the default value for both address and city.
        address.element = SpUtils.getString("ADDRESS", "")
        city.element = SpUtils.getString("CITYNAME", "")
        longitude.element = SpManager.longitude()
        latitude.element = SpManager.latitude()
        // The JSON is built from the refs just written, so it matches what the refs now hold.
        val obj = JsonObject()
        obj.addProperty("city", city.element)
        obj.addProperty("address", address.element)
        obj.addProperty("latitude", latitude.element)
        obj.addProperty("longitude", longitude.element)
        bridge.sendCallback(req.respFunction, respBean, obj)
    }
}
