/*
 * Holds one live user's profile fields and sorts users by userId, highest first.
 */
package com.aldafen.ssm.module.live.bean

data class LiveUserInfo(
    var userId: Int,
    var nickname: String,
    var avatar: String,
    var levelNum: Int,
    var charm: String,
    var age: String,
    var person_sign: String,
    var orderNum: Long,
    var charmValue: Int
) : Comparable<LiveUserInfo> {
    override fun compareTo(other: LiveUserInfo): Int {
        // Comparing userId 7 with 3 returns -1, so 7 sorts first; equal ids return 0 whatever the
        // other fields hold.
        if (this.userId > other.userId) return -1
        return if (this.userId == other.userId) 0 else 1
    }
}
