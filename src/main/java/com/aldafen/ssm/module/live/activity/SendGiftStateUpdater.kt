/*
 * Writes the click count and keep-clicking flag into the wrapped gift request, changing it in
 * place.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.module.live.bean.req.SendGiftRequest

internal class SendGiftStateUpdater(private val request: SendGiftRequest) : (Int, Boolean) -> Unit {

    override fun invoke(clickSize: Int, keepClicking: Boolean) {
        request.clickSize = clickSize
        request.keepClicking = keepClicking
    }
}
