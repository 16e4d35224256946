/*
 * Passes every RecommendUserResBean emitted by a flow directly to a callback, with no null check,
 * filtering or transformation.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.RecommendUserResBean
import kotlinx.coroutines.flow.FlowCollector

class RecommendUserCollector(private val callback : (RecommendUserResBean)->Unit) : FlowCollector<RecommendUserResBean>{
    override suspend fun emit(value: RecommendUserResBean) {
        callback.invoke(value)
    }
}
