/*
 * Holds the newest message's id, text, sender nickname, publish time and aggregateType.
 */
package com.aldafen.ssm.common.bean

data class InviteLatestMsg(
        val publishTime :String,
        val content :String,
        val msgId :Int,
        val nickname :String,
        val aggregateType :String,
)
