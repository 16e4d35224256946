/*
 * Numbers each reportable content kind from 1 to 9 with a Chinese label.
 */
package com.aldafen.ssm.common.constant

enum class ReportTypeEnum(val type: Int, val desc: String) {
  Blog(1, "视频、图文帖子"),
  Live(2, "直播"),
  GroupIm(3, "聚一聚群组"),
  COMMENT(4, "评论"),
  GOODS_QUESTION(5, "商品提问"),
  GOODS_ANSWER(6, "商品回答"),
  GOODS_REVIEW(7, "商品评价"),
  COLLECTION(8, "合集"),
  USER(9, "用户"),
}
