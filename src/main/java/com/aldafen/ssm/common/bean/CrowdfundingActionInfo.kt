/*
 * Mutable, nullable flags for actions on a crowdfunding item.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingActionInfo(
    var collected: Boolean?,
    var followed: Boolean?,
    var followStatus: String?,
    var innerReposted: Boolean?,
    var liked: Boolean?
)
