/*
 * Four mutable flags, collected, followed, innerReposted and liked, each nullable.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

data class CrowdfundingActionInfo(
    var collected: Boolean?,
    var followed: Boolean?,
    var innerReposted: Boolean?,
    var liked: Boolean?
) {}
