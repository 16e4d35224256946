/*
 * LiveEvent payload for LiveEventBus, carrying only an isSuccess flag.
 */
package com.aldafen.ssm.module.my.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class UpdateInfoEvent(
    val isSuccess: Boolean,
) : LiveEvent
