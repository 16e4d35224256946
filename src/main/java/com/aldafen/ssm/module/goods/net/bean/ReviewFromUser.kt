/*
 * Reviewer display data; avatar is required, while nickname may be null.
 */
package com.aldafen.ssm.module.goods.net.bean

data class ReviewFromUser(
        val avatar: String,
        val nickname: String?
)
