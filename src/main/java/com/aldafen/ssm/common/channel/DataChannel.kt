/*
 * Provides an app-wide event bus where any object sent is broadcast to the collectors subscribed
 * at that moment.
 */
package com.aldafen.ssm.common.channel

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class DataChannel @Inject constructor() {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = _events.asSharedFlow()
    /**
     * tryEmit never suspends, so the event is lost when there are no collectors or when 16 events
     * are already buffered for a slow collector.
     */
    fun send(event: Any) { _events.tryEmit(event) }
}
