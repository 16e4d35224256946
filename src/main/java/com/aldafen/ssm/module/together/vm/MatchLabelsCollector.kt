/*
 * Passes the content list of each emitted match-label response straight to the callback, with one
 * call per emission.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.common.ui.comment.MatchLabelResponseV1
import kotlinx.coroutines.flow.FlowCollector

class MatchLabelsCollector(private val callback: (ArrayList<MatchLabelInfo>) -> Unit) :
    FlowCollector<MatchLabelResponseV1> {
    override suspend fun emit(value: MatchLabelResponseV1) {
        callback(value.content)
    }
}
