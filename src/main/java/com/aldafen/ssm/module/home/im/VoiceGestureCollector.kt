/*
 * Forwards each voice gesture's action and raw screen coordinates to the dialog returned by
 * ensureVoiceRecordDialog, not the nullable voiceRecordDialog field that the other collectors use.
 */
package com.aldafen.ssm.module.home.im

import io.rong.imkit.model.VoiceGestureEvent
import kotlinx.coroutines.flow.FlowCollector

internal class VoiceGestureCollector(private val activity: MyConversationActivity) : FlowCollector<VoiceGestureEvent> {
    override suspend fun emit(event: VoiceGestureEvent) {
        activity.ensureVoiceRecordDialog().dispatchRecordGesture(event.action, event.rawX, event.rawY)
    }
}
