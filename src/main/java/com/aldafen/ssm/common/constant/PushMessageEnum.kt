/*
 * Maps each push message category to a code, a route key, an aggregate type and a Chinese label,
 * with reverse lookup by code or by aggregate type. Several entries share an empty code, key or
 * aggregate type, so lookups return the first match in declaration order.
 */
package com.aldafen.ssm.common.constant

enum class PushMessageEnum(
  val code: String,
  val key: String,
  val aggregateType: String,
  val desc: String
) {
  MsgGroup("", PushMessageKey.MSG_LIST_GROUP, "", "群组消息"),
  MsgLikeCollect("0", PushMessageKey.MSG_LIST_LIKE, "like", "点赞收藏"),
  MsgCommentAt("1", PushMessageKey.MSG_LIST_COMMENT_AND_AT, "commentAndAt", "评论、@"),
  MsgFollow("2", PushMessageKey.MSG_LIST_FOLLOW, "follow", "关注"),
  MsgInvite("3", PushMessageKey.MSG_LIST_INVITE, "inviteJoin", "聚一聚"),
  MsgCreation("4", PushMessageKey.MSG_LIST_CREATION, "creation", "创作"),
  MsgOfficial("5", PushMessageKey.MSG_POST_OFFICAL, "msgNotification", "官方"),
  MsgQuestion("6", "", "annotationsAndQuestion", "提问"),
  MsgDetail("", PushMessageKey.MSG_POST_DETAIL, "", "帖子详情"),
  MsgReedits("7", "ssm://msg/list/reedits", "", "再创意"),
  MsgCustomer("8", "", "CUSTOMER", "客服消息"),

  /**
   * 订单通知code 为9，aggregateType为ORDERS
   */
  MsgOrder("9", "ssm://msg/list/order", "ORDERS", "订单通知"),
  /**
   * 收到的提问
   */
  MsgReceivedQuestion("219","ssm://msg/list/question","RECEIVED_QUESTIONS","收到的提问"),
  /**
   * 收到的回答
   */
  MsgReceivedAnswer("220","ssm://msg/list/answer","RECEIVED_ANSWERS","收到的回答")
  /**
   * This semicolon ends the entry list; Kotlin requires it before the companion object.
   */
  ;

  companion object {
    /**
     * Example: fromCode("") returns MsgGroup, not MsgDetail, because MsgGroup is declared first;
     * an unknown code or null returns null.
     */
    fun fromCode(code: String?): PushMessageEnum? {
      return values().find { it.code == code }
    }

    /**
     * An empty string returns MsgGroup, the first entry with no aggregate type; null matches
     * nothing because no aggregate type is null.
     */
    fun fromType(aggregateType: String?): PushMessageEnum? {
      return values().find { it.aggregateType == aggregateType }
    }
  }
}
