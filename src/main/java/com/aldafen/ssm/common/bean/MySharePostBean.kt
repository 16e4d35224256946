/*
 * Carries what is shown for one shared post: its sharer, cover, title, text and a video flag.
 */
package com.aldafen.ssm.common.bean

data class MySharePostBean(
    var nickName: String,//分享人
    var avar: String,//分享人头像
    var coverImgUrl: String,
    var title: String,
    var content: String,
    var postId: String,
    var member: String,//1会员     0非会员
    var senderAvar: String,
    var isVideo: Boolean,
)
