/*
 * Carries optional extra details for an item such as a post, comment, message, red packet or
 * order, plus nested enums that pair stored codes or status strings with display labels. The
 * follow helper reads its answer from the followStatus string rather than from the followed flag.
 */
package com.aldafen.ssm.common.bean

/**
 * Every field up to inviteUserId has no default and must be passed on each construction, while the
 * later fields default to null; followStatus is the only non-null String.
 */
data class ExtraInfo(
    /**
     *是否关注
     */
    var followed: Boolean,
    /**
     * 关注状态
     */
    var followStatus: String,
    /**
     * 帖子具体类型
     */
    val postType: String?,
    /**
     * 评论id
     */
    val commentId: Int?,
    /**
     * 帖子id
     */
    val postId: Int?,
    /**
     * 群组id
     */
    val groupId: String?,
    /**
     * 图片地址
     */
    val imageUrl: String?,
    /**
     * 拒绝理由
     */
    val auditReason: String?,
    /**
     * 是否已加入
     */
    val joinedIf: Boolean?,
    /**
     * 进度状态
     */
    var process: Int?,
    /**
     * 消息id
     */
    var msgId: Int?,
    /**
     * 红包id
     */
    var rewardId: Int?,
    /**
     * 邀请用户id
     */
    var inviteUserId: Int?,
    /**
     * 帖子种类
     */
    var category: Int? = null,

    /**
     * 帖子业务类型
     */
    var businessType: Int? = null,
    /**
     * 跳转互动帖或者评论id
     */
    var targetId: String? = null,
    /**
     * 跳转互动帖或者评论类型
     */
    var targetType: Int? = null,
    /**
     * 作品图片
     */
    val skuImg: ImageX? = null,

    /**
     * 喜卖-发货提醒-订单号
     */
    val orderId: String? = null,
    /**
     * 喜卖-发货提醒-商品名称
     */
    val goodsName: String? = null,
    /**
     *喜卖 身份接单通知
     */
    val currUserIdentity: Int? = null,

    /**
     * 问题和回答的分类
     */
    val questionCategory: Int? = null,

    val answerCategory: Int? = null,

    /**
     * 商品id
     */
    val goodsId: Long? = null,

    val activityId: Int? = null,
    /**
     * 作者id
     */
    val goodsUserId: Long? = null,

    /**
     * 问题id
     */
    val questionId: Long? = null

) {

    /**
     * Only the I_FOLLOWED and MUTUALLY_FOLLOWED strings give true, so "TA_FOLLOWED", where only
     * the other side follows, gives false, as does any unknown string.
     */
    fun isFollowed(): Boolean {
        return followStatus == FollowStatusEnum.MUTUALLY_FOLLOWED.status
                || followStatus == FollowStatusEnum.I_FOLLOWED.status
    }

    //帖子关注状态部分
    enum class FollowStatusEnum(val status: String, val desc: String, val descNew: String) {
        /**
         * Each status string equals its constant's name. Among these constants, descNew is
         * non-empty only for ALL_NO_FOLLOW.
         */
        NO("NO", "不展示", ""),
        TA_FOLLOWED("TA_FOLLOWED", "回关", ""),
        ALL_NO_FOLLOW("ALL_NO_FOLLOW", "＋关注", "关注"),
        I_FOLLOWED("I_FOLLOWED", "已关注", ""),
        MUTUALLY_FOLLOWED("MUTUALLY_FOLLOWED", "已互关", "")
    }

    //帖子种类部分
    enum class CategoryEnum(val code: Int, val desc: String) {
        /**
         * Each code is an integer from 0 to 4 and desc is the label for that post kind.
         */
        POST(0, "帖子"),
        SHARE_A_APPEAL(1, "共享A诉求"),
        SHARE_A_WORK(2, "共享A作品"),
        SHARE_B_APPEAL(3, "共享B诉求"),
        SHARE_B_WORK(4, "共享B作品")

    }

    //帖子业务类型
    enum class PostBusinessEnum(val code: Int, val desc: String) {
        /**
         * Codes run from 0 to 4, and code 0 stands for no business type.
         */
        TYPELESS(0, "无分类"),
        INVITE(1, "老版聚一聚"),
        CULTURE_CREATIVE(2, "文化创意"),
        INVITE_DYNAMIC(3, "聚一聚柴门口"),
        NEW_INVITE(4, "新版聚一聚曲水流觞")
    }
}
