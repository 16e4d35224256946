/*
 * Saves the wallet amount under "diamond", then re-shows the gift dialog the audience fragment
 * provides and loads it with the gift list.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.WalletBeanResponse

/**
 * 钱包响应处理器
 */
internal class WalletResponseHandler(
    private val audience: LiveRoomFragmentV2Audience
) : (WalletBeanResponse) -> Unit {
    override fun invoke(it: WalletBeanResponse) {
        SpUtils.putLong("diamond", it.walletAmount)
        audience.liveGiftDialog = audience.provideLiveGiftDialog()
        // If the provided dialog is already showing, it is dismissed first, so the show call below
        // opens it again.
        if (audience.liveGiftDialog != null && audience.liveGiftDialog!!.isShowing) {
            audience.liveGiftDialog?.dismiss()
        }
        audience.liveGiftDialog?.show()
        audience.liveGiftDialog?.setData(audience.giftList)
    }
}
