/*
 * Broadcasts follow-state changes to collectors of events; post and postByTry both emit into the
 * same hot shared flow.
 */
package com.aldafen.ssm.common.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 跨页面裸通知
 */
object FollowEventBus {
    data class FollowEvent(val userId: String, val isFollowed: Boolean)

    /**
     * Replay zero means late collectors miss earlier events; one extra slot with DROP_OLDEST drops
     * the oldest pending event rather than blocking.
     */
    private val _events = MutableSharedFlow<FollowEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<FollowEvent> = _events.asSharedFlow()

    // 这个方法是个挂起函数, 必须在协程中调用
    suspend fun post(userId: String, isFollowed: Boolean) {
        _events.emit(FollowEvent(userId, isFollowed))
    }

    /**
     * 安全发射事件（不挂起，适合 Dialog / 非挂起回调里用）
     * 即便没有订阅者也会丢失，但保证不阻塞
     */
    fun postByTry(userId: String, isFollowed: Boolean) {
        _events.tryEmit(FollowEvent(userId, isFollowed))
    }
}
