/*
 * Immutable settings for a single text input dialog: labels, optional initial text, length limit,
 * empty submission rule and keyboard behavior.
 */
package com.aldafen.ssm.module.my.dialog

data class TextInputDialogConfig(
    val title: CharSequence,
    val hint: CharSequence,
    val defaultText: String? = null,
    val maxLength: Int = Int.MAX_VALUE,
    val maxLengthToast: CharSequence? = null,
    val cancelText: CharSequence? = null,
    val confirmText: CharSequence? = null,
    val allowEmptySubmit: Boolean = false,
    val autoShowKeyboard: Boolean = true
)
