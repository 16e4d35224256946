/*
 * Invoking an instance posts an EventHomeRouter on the event_home_router channel, carrying the tab
 * key.
 */
package com.aldafen.ssm.module.live.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.common.constant.EventHomeRouter

/**
 * 发送"首页路由"事件的动作
 */
internal class OpenHomeTabAction(private val tabKey: String) : () -> Unit {
    override fun invoke() {
        // An empty key posts nothing, so invoking it does nothing.
        if (tabKey.isNotEmpty()) {
            // The second argument is 1 only for the share key; any other key passes null.
            LiveEventBus.get<EventHomeRouter>("event_home_router")
                .post(
                    EventHomeRouter(
                        tabKey,
                        if (tabKey == "share") 1 else null
                    )
                )
        }
    }
}
