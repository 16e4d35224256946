package com.aldafen.ssm.common.constant

/**
 * const values, so PushMessageEnum can use them as constructor arguments; some entries use literal
 * routes instead.
 */
object PushMessageKey {
  /**
   * 群消息
   */
  const val MSG_LIST_GROUP = "ssm://msg/list/group"

  /**
   * 点赞收藏
   */
  const val MSG_LIST_LIKE = "ssm://msg/list/like"

  /**
   * 评论@
   */
  const val MSG_LIST_COMMENT_AND_AT = "ssm://msg/list/commentAndAt"

  /**
   * 关注
   */
  const val MSG_LIST_FOLLOW = "ssm://msg/list/follow"

  /**
   * 聚一聚
   */
  const val MSG_LIST_INVITE = "ssm://msg/list/invite"

  /**
   * 创作
   */
  const val MSG_LIST_CREATION = "ssm://msg/list/creation"

  /**
   * 官方
   */
  const val MSG_POST_OFFICAL = "ssm://msg/list/offical"

  // 帖子详情
  const val MSG_POST_DETAIL = "ssm://msg/post/detail"
}
