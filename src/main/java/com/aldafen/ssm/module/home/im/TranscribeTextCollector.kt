/*
 * Shows each transcription text from the view model in the voice record dialog, and does nothing
 * while no dialog exists.
 */
package com.aldafen.ssm.module.home.im

import kotlinx.coroutines.flow.FlowCollector

internal class TranscribeTextCollector(private val activity: MyConversationActivity) : FlowCollector<String> {
    override suspend fun emit(text: String) {
        activity.voiceRecordDialog?.setTranscribeResult(text)
    }
}
