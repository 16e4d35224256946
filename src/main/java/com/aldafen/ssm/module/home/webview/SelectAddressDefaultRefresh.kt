/*
 * Once a default is set, reloads the address list and passes it to
 * SelectAddressListRefreshDefault.
 */
package com.aldafen.ssm.module.home.webview

internal class SelectAddressDefaultRefresh(
    private val bridge: JsBridge
) : Function0<Unit> {
    override fun invoke() {
        bridge.viewModel.userAddressList(SelectAddressListRefreshDefault(bridge))
    }
}
