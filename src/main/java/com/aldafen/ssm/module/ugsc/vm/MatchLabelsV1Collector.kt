/*
 * Unwraps each MatchLabelResponseV1 into its content list of MatchLabelInfo and hands that list to
 * the callback, dropping the rest of the response.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.common.ui.comment.MatchLabelResponseV1

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class MatchLabelsV1Collector(private val callback: (ArrayList<MatchLabelInfo>) -> Unit) : FlowCollector<MatchLabelResponseV1> {
    override suspend fun emit(value: MatchLabelResponseV1) {
        callback(value.content)
    }
}
