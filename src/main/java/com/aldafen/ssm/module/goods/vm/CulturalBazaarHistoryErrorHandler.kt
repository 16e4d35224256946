/*
 * Logs failures of the cultural bazaar history flow through LogUtils at error level, with the
 * exception's string form appended, and changes no view model state.
 */
package com.aldafen.ssm.module.goods.vm

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun culturalBazaarHistoryError(
    collector: FlowCollector<CulturalBazaarHistoryResp>,
    e: Throwable,
) {
    LogUtils.e("获取文化集市浏览历史记录列表失败：$e")
}
