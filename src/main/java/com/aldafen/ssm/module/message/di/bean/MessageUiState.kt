/*
 * Immutable screen state; the defaults describe an idle, empty, disabled, error-free form.
 */
package com.aldafen.ssm.module.message.di.bean

data class MessageUiState(
    val isLoading: Boolean = false,
    val content: String = "",
    val isButtonEnabled: Boolean = false,
    val hasError: Boolean = false,
)
