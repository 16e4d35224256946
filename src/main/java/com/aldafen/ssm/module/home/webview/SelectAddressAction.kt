/*
 * Dispatches an address-dialog action by its type code. Add, delete and set-default go through the
 * view model, and their completion callbacks reload the address list into the dialog. Select
 * replies to the page at once with the chosen address. Codes not covered, such as 3, do nothing.
 */
package com.aldafen.ssm.module.home.webview

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.common.ui.webview.JsBridgeRespMessage

private class SelectAddressAction(
    private val bridge: JsBridge,
    private val req: JsBridgeReqMessage
) : Function2<Int, AddressRequest, Unit> {
    override fun invoke(type: Int, address: AddressRequest) {
        // 0: add, 1: select, 2: delete, 4: set default
        if (type == 0) {
            bridge.viewModel.userAddress(address, SelectAddressAddedRefresh(bridge))
        } else if (type == 1) {
            // Select builds a new reply with code 200 that reuses the request's id and action.
            val respData: JsBridgeRespMessage<Any> =
                JsBridgeRespMessage(200, "成功", null, req.reqId, req.action)
            // A null address id is sent as an empty string; the other fields are passed unchanged.
            val addressData = hashMapOf(
                "addressId" to (address.id?.toString()?:""),
                "province" to address.province,
                "city" to address.city,
                "district" to address.district,
                "address" to address.address,
                "addressName" to address.addressName,
                "mobile" to address.mobile
            )
            bridge.sendCallback(req.respFunction, respData, addressData)
        } else if (type == 2) {
            // A missing id falls back to 0 for delete, and likewise for set-default.
            bridge.viewModel.userAddressDelete(address.id?:0, SelectAddressDeleteRefresh(bridge))
        } else if (type == 4) {
            bridge.viewModel.userAddressDefault(address.id?:0, SelectAddressDefaultRefresh(bridge))
        }
    }
}
