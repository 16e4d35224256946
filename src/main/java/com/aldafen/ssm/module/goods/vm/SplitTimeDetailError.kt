/*
 * On timed-detail flow failure, shows the throwable's message with toastBlack, substituting empty
 * text when it is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GoodsTimedDetailResp>.onSplitTimeDetailError(e: Throwable) {
            toastBlack(e.message ?: "")
        }
