/*
 * Puts the reloaded list into the bridge's address dialog after an add; when addressDialog is
 * null, nothing happens.
 */
package com.aldafen.ssm.module.home.webview

import com.aldafen.ssm.common.bean.AddressRequest

internal class SelectAddressListRefreshAdd(
    private val bridge: JsBridge
) : Function1<ArrayList<AddressRequest>, Unit> {
    override fun invoke(list: ArrayList<AddressRequest>) {
        bridge.addressDialog?.setList(list)
    }
}
