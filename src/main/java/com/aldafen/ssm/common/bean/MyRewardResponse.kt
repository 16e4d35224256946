/*
 * Holds a reward summary: coin balance, invite count, activity text and two RewardInfo lists.
 */
package com.aldafen.ssm.common.bean

data class MyRewardResponse(
    var ssmCoin: String,
    var inviteNum: String,
    var activityContent: String,
    var rewardList: ArrayList<RewardInfo>,
    var rewardInfoList: ArrayList<RewardInfo>
)
