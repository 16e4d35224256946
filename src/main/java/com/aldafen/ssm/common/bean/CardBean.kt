/*
 * Mutable holder of one user's id, nickname, avatar, gender and label list.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class CardBean(
    var userId: Int,
    var nickname: String,
    var avatar: String,
    var gender: String,
    var labels: ArrayList<String>
)
