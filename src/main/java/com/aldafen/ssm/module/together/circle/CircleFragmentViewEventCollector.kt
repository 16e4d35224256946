/*
 * Hands each view model ViewEvent to the fragment's handleViewEvent, one at a time in emission
 * order.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.module.together.vm.ViewEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CircleFragmentViewEventCollector(
    private val fragment: CircleFragment
) : FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        fragment.handleViewEvent(value)
    }
}
