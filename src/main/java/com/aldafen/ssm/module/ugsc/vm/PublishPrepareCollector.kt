/*
 * Forwards each nullable PublishPrepareResBean to the callback unchanged; a null result is passed
 * through, so the callback must handle it.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.publish.PublishPrepareResBean

import kotlinx.coroutines.flow.FlowCollector

internal class PublishPrepareCollector(private val callback: (PublishPrepareResBean?) -> Unit) :
    FlowCollector<PublishPrepareResBean?> {
    override suspend fun emit(value: PublishPrepareResBean?) {
        callback(value)
    }
}
