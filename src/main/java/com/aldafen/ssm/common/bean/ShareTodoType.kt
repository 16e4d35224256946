package com.aldafen.ssm.common.bean

/**
 * Lists behavior kinds, each pairing a numeric code with a Chinese label.
 */
enum class ShareTodoType(val code: Int, val des: String) {
    LIKE(1, "点赞"),
    COLLECT(2, "收藏"),
    REPOST(3, "转发"),
    COMMENT(4, "评论"),
    INNER_REPOST_IMAGE(5, "内部转发图片"),
    INNER_REPOST_VIDEO(6, "内部转发视频"),
    OUTER_REPOST(7, "外部转发"),
    INNER_REPOST_CHAT(8, "内部转发私聊"),
    /**
     * UNKNOWN has code 0 yet comes last, so each ordinal differs from its code.
     */
    UNKNOWN(0, "未知");
}
