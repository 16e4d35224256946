/*
 * Groups a mutable list of CardBean entries under one post id.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class CardBeanList(
    var postId: Int,
    var userIdList: ArrayList<CardBean>
)
