/*
 * Request payload carrying a list of quick-action code strings.
 */
package com.aldafen.ssm.module.my.bean

data class SaveQuickActionReq(
    val codes: List<String>
)
