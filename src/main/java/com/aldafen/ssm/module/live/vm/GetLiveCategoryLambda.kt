/*
 * Emits the live category data of every response to the collector, because the response code is
 * not checked before the emit.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryResp
import kotlinx.coroutines.flow.FlowCollector

private suspend fun get_live_categoryLambda(
    collector: FlowCollector<LiveCategoryResp>,
    it: BaseResponseNullable<LiveCategoryResp>
) { collector.emit(it.data) }
