/*
 * Posts a home router event with the key "cultural_bazaar" on the "event_home_router" channel, for
 * whatever observes that channel to route.
 */
package com.aldafen.ssm.module.live.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.common.constant.EventHomeRouter

/**
 * 打开文化集市
 */
internal object OpenCulturalBazaarAction : () -> Unit {
    override fun invoke() {
        LiveEventBus.get<EventHomeRouter>("event_home_router")
            .post(
                EventHomeRouter(
                    "cultural_bazaar"
                )
            )
    }
}
