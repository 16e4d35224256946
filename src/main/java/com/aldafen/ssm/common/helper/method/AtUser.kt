package com.aldafen.ssm.common.helper.method

/**
 * A mentioned user. Used as a span over the "@nickname" text; its JSON is what the comment sends.
 */
data class AtUser(val userId: Int, val nickname: String)
