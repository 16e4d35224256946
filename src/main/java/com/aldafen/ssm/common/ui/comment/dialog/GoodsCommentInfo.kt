/*
 * Holds one goods entry for a comment dialog: fixed ids and display text, plus mutable like,
 * comment and favorite counts and flags, and an optional top-content bean.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import com.aldafen.ssm.common.bean.PostTopContentBean

data class GoodsCommentInfo(
    val userId: Int,
    val name: String,
    val goodsId: Int,
    val deliveryTimeTxt: String,
    val merchantsName: String,
    val merchantsLogo: String,
    val merchantsId: String,
    var likes: Int,
    var comments: Int,
    var favorites: Int,
    var likeIf: Boolean,
    var favoriteIf: Boolean,
    var postTopContentBean: PostTopContentBean?
)
