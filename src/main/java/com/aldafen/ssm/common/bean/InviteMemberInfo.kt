/*
 * Holds one member's type code, nickname, avatar, ssmCoin as text and timeStr.
 */
package com.aldafen.ssm.common.bean

data class InviteMemberInfo (
        val type :Int,
        val ssmCoin :String,
        val avatar :String,
        val nickname :String,
        val timeStr :String,
)
