/*
 * Emits true to the collector only when the response code is 200, otherwise false; the response
 * data is never read.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import kotlinx.coroutines.flow.FlowCollector

private suspend fun Apply_liveLambda(
    collector: FlowCollector<Boolean>,
    resp: BaseResponseNullable<Any>
) { collector.emit((resp.code == 200)) }
