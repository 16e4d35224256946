package com.aldafen.ssm.common.bean

/**
 * Answer to a feedback submit; value is the address of the success page.
 */
data class SuggestionResponse(
    val value: String? = null
)
