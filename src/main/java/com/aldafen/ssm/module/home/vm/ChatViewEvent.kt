/*
 * Closed set of chat UI events: objects carry no data, while data classes carry a message, text or
 * block list.
 */
package com.aldafen.ssm.module.home.vm

import io.rong.imkit.db.EMUserInfoDB
import java.util.ArrayList

/**
 * UI事件
 */
sealed interface ChatViewEvent {
    object LoadMore:ChatViewEvent
    object ShowScoreDialog:ChatViewEvent
    object TranscribeSlow:ChatViewEvent
    object Transcribing:ChatViewEvent
    data class TranscribeSuccess(val text:String):ChatViewEvent
    object TranscribeFail:ChatViewEvent
    object TranscribeNetworkError:ChatViewEvent
    object TranscribeEmpty:ChatViewEvent//转文字结果为空
    data class ShowToast(
        val message: String
    ):ChatViewEvent
    /**
     * Keeps the same list reference; equality compares list contents.
     */
    data class UpdateListBlock(
        val blockList: ArrayList<EMUserInfoDB>
    ):ChatViewEvent
}
