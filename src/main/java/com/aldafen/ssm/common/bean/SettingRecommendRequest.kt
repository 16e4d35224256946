/*
 * Wraps one mutable integer recommend value, with no default.
 */
package com.aldafen.ssm.common.bean

data class SettingRecommendRequest(
    var recommend: Int
)
