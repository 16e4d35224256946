/*
 * Pairs a list of InteractFollow entries with a hasMore flag.
 */
package com.aldafen.ssm.common.bean

data class InteractFollowsList(
    val hasMore: Boolean,
    val userList: ArrayList<InteractFollow>
)
