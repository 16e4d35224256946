/*
 * Pairs a mutable ArrayList of User entries with a hasNext flag.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class FansFollowResponse(
    val content: ArrayList<User>,
    val hasNext: Boolean
)
