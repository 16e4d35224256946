/*
 * Once an address is added, reloads the user's address list and passes it to
 * SelectAddressListRefreshAdd.
 */
package com.aldafen.ssm.module.home.webview

internal class SelectAddressAddedRefresh(
    private val bridge: JsBridge
) : Function0<Unit> {
    override fun invoke() {
        bridge.viewModel.userAddressList(SelectAddressListRefreshAdd(bridge))
    }
}
