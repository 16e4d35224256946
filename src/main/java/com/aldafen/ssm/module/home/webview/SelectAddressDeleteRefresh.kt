/*
 * Once an address is deleted, reloads the address list and passes it to
 * SelectAddressListRefreshDelete.
 */
package com.aldafen.ssm.module.home.webview

internal class SelectAddressDeleteRefresh(
    private val bridge: JsBridge
) : Function0<Unit> {
    override fun invoke() {
        bridge.viewModel.userAddressList(SelectAddressListRefreshDelete(bridge))
    }
}
