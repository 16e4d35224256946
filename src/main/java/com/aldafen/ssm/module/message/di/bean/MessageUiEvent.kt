/*
 * Closed set of UI events; a when over it needs no else branch.
 */
package com.aldafen.ssm.module.message.di.bean

sealed interface MessageUiEvent {
    data class ShowToast(val msg: String) : MessageUiEvent
    object SendSuccess : MessageUiEvent

    object ClearUnreadSuccess : MessageUiEvent

}
