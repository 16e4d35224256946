/*
 * Wraps one nullable targetId; data-class equality compares only that field.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

data class CrowdfundingClose(
    val targetId: String?
)
