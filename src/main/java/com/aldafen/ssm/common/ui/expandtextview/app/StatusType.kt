package com.aldafen.ssm.common.ui.expandtextview.app

/** Whether an ExpandableTextView shows its whole text or the collapsed lines. */
enum class StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
