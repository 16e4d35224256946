/*
 * Exposes two event streams for the conversation screen, voice gestures and audio-permission
 * requests; neither replays, so only collectors subscribed at emission time receive an event.
 */
package io.rong.imkit.vm

import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.mvvm.vm.BaseViewModel

import io.rong.imkit.model.VoiceGestureEvent

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 会话页面 ViewModel
 *
 * 负责 voiceGestureFlow / audioRecordPermission 事件流的发射。
 */
class IMConversationViewModel : BaseViewModel() {

    // ===== Voice Gesture Events =====
    private val _voiceGestureFlow = MutableSharedFlow<VoiceGestureEvent>(
        replay = 0, extraBufferCapacity = 1
    )
    val voiceGestureFlow: SharedFlow<VoiceGestureEvent> = _voiceGestureFlow.asSharedFlow()

    // ===== Audio Record Permission Events =====
    private val _audioRecordPermission = MutableSharedFlow<Int>(
        replay = 0, extraBufferCapacity = 0
    )
    val audioRecordPermission: SharedFlow<Int> = _audioRecordPermission.asSharedFlow()

    /**
     * 发射语音手势事件
     */
    fun sendVoiceGesture(event: VoiceGestureEvent) {
        // Non-suspending: with one slot of extra buffer a pending event is queued, and if that
        // slot is still full the new event is dropped and the false result ignored.
        _voiceGestureFlow.tryEmit(event)
    }

    /**
     * 请求录音权限（通过 [audioRecordPermission] 发出请求事件）
     */
    fun requestAudioRecordPermission() {
        // With no buffer, emit suspends until every subscriber takes the value, so it runs in a
        // launched coroutine.
        viewModelScope.launch {
            _audioRecordPermission.emit(0)
        }
    }
}
