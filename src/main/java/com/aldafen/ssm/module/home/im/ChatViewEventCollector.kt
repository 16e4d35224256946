/*
 * Sends each ChatViewEvent from the chat view model to its target on the conversation screen: list
 * events go to conversationFragment, toasts and the score dialog go to the activity, and
 * transcription events go to the voice record dialog.
 */
package com.aldafen.ssm.module.home.im

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.home.vm.ChatViewEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ChatViewEventCollector(private val activity: MyConversationActivity) : FlowCollector<ChatViewEvent> {
    override suspend fun emit(event: ChatViewEvent) {
        // Transcription events go through voiceRecordDialog?, so they are dropped without error
        // when no dialog exists; network errors and other failures show the same message with the
        // same false flag.
        when (event) {
            is ChatViewEvent.LoadMore -> activity.conversationFragment.loadMore()
            is ChatViewEvent.ShowToast -> toast(event.message)
            is ChatViewEvent.UpdateListBlock -> activity.conversationFragment.updateListBlock(event.blockList)
            is ChatViewEvent.ShowScoreDialog -> activity.showScoreDialog()
            is ChatViewEvent.Transcribing -> activity.voiceRecordDialog?.setTranscribing()
            is ChatViewEvent.TranscribeSlow -> activity.voiceRecordDialog?.setTranscribeSlow()
            is ChatViewEvent.TranscribeEmpty -> activity.voiceRecordDialog?.setTranscribeResult("")
            is ChatViewEvent.TranscribeNetworkError -> activity.voiceRecordDialog?.setTranscribeError("识别失败，请发送原语音", false)
            is ChatViewEvent.TranscribeFail -> activity.voiceRecordDialog?.setTranscribeError("识别失败，请发送原语音", false)
            is ChatViewEvent.TranscribeSuccess -> activity.voiceRecordDialog?.setTranscribeResult(event.text)
        }
    }
}
