/*
 * Wraps a single nullable target id.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingClose(
    val targetId : String?
)
