/*
 * Carries a Content value plus an isAdd flag; both are immutable.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.common.ui.comment.Content

data class SharePostBeanEvent(
    val content: Content,
    val isAdd: Boolean
)
