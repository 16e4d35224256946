/*
 * Holds one message record: its text, title, link, sender and receiver, ids, flags and publish
 * time, plus an optional business-type code. The nested enum pairs each numeric code with a short
 * Chinese description.
 */
package com.aldafen.ssm.module.message.di.bean

import com.aldafen.ssm.common.bean.ExtraInfo

/**
 * Only readIf, deleteIf and bizType can change after construction. Because this is a data class,
 * equals, hashCode and copy include those mutable fields too.
 */
data class Content(
    val content: String,
    val extraInfo: ExtraInfo,
    val link: String,
    val msgId: Int,
    val pushIf: Boolean,
    var readIf: Boolean,
    val receiver: Sender,
    val sender: Sender,
    val targetId: Int,
    val title: String,
    val type: String,
    val publishTime: String,
    var deleteIf: Boolean? = false,
    var bizType: Int? = null
) {
    /**
     * Codes are not contiguous (1, 102–109, 121–126, 131, 201–211), so an entry's ordinal never
     * equals its code. Match bizType against code, not ordinal.
     */
    enum class BizTypeEnum(
        val code: Int,
        val desc: String,
    ) {
        TYPE_SYSTEM(1, "系统通知"),//系统通知
        TYPE_FOLLOW(102, "关注"),//关注
        TYPE_LIKE(103, "点赞"),//点赞
        TYPE_COLLECT(104, "收藏"),//收藏
        TYPE_PIZHU_COLLECT(105, "批注收藏"),//批注收藏
        TYPE_COMMENT(106, "评论"),//评论
        TYPE_COMMENT_REPLY(107, "回复评论"),//回复评论
        TYPE_QUESTION(108, "提问"),//提问
        TYPE_QUESTION_REPLY(109, "回复提问"),//回复提问
        TYPE_WORK_VIOLATION(121, "作品违规"),//作品违规
        TYPE_INTRO_VIOLATION(123, "简介违规"),//用户简介违规
        TYPE_AVATAR_VIOLATION(124, "头像违规"),//用户头像违规
        TYPE_NICKNAME_VIOLATION(125, "昵称违规"),//用户昵称违规
        TYPE_TAG_VIOLATION(126, "标签违规"),//用户标签违规
        TYPE_REWARD(131, "我的奖励"),//我的奖励
        /**
         * From here on, desc holds template text with literal xx, xxx or N placeholders, returned
         * exactly as written.
         */
        TYPE_SHARE_A_APPEAL_FAILURE(201, "您发布的诉求由于xx，审核未通过"),//您发布的诉求由于xx，审核未通过
        TYPE_SHARE_A_WORK_FAILURE(202, "您发布的创意由于xxx，审核未通过"),//您发布的创意由于xxx，审核未通过
        TYPE_SHARE_A_APPEAL_PAYING(203, "您有一笔订单待支付，请尽快支付"),//订单未支付
        TYPE_SHARE_A_APPEAL_SELECTING(204, "诉求xxx截止日期已到，请在24小时内选择创意"),
        TYPE_SHARE_A_APPEAL_CONTACT(205, "诉求xxx截止日期已到，xxx获得了第一名，快去联系吧"),
        TYPE_SHARE_A_WORK_CONTACT(206, "恭喜xx获得了xx诉求的第一名，快去联系诉求者吧。"),
        TYPE_SHARE_B_APPEAL_FAILURE(207, "您发布的项目由于xx，审核未通过"),//您发布的项目由于xx，审核未通过
        TYPE_SHARE_B_APPEAL_START_FAILURE(208, "您发布的项目由于xx，项目启动失败"),//您发布的项目由于xx，项目启动失败
        TYPE_SHARE_B_APPEAL_START_SUCCESS(209, "您发布的项目已成功启动"),
        TYPE_SHARE_B_APPEAL_SPONSOR(210, "xxx为项目xx打赏了xx元，赶快去看看吧"),//xxx为项目xx打赏了xx元，赶快去看看吧
        TYPE_SHARE_B_APPEAL_SPONSOR_CANCEL(211, "您赞助的项目，由于到赞助未达预期，项目取消，柴门币在N天内原路退回。"),//您赞助的项目，由于到赞助未达预期，项目取消，柴门币在N天内原路退回。
    }
}
