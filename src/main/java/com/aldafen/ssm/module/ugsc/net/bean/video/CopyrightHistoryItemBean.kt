/*
 * Splits createTime into year, month-day and time strings so list items can be grouped by date;
 * isSameYearMonthDay compares them with the previous item's values, which callers set in the
 * mutable fields.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.comment.Creator

/**
 * 作品录入历史记录列表响应体
 */
data class CopyrightHistoryItemBean(
    // 表示录入的关节作品的id
    val postId: Int,
    // 用户id
    val userId: Int,
    // 作品作者激活的权益名称
    val authorName: String,
    //作品录入的时间
    val createTime: String?,
    // 是否已删除
    val logicDelete: Boolean = false,
    // 为了显示上一个item的 月-日 有值，filter出来的列表 最后一个的这个值为 null
    var lastItemMonthDay: String? = null,
    // 为了显示上一个item的 年, filter出来的列表 最后一个的这个值为 null
    var lastItemYear: String? = null,
    // 创作者信息对象
    val creator: Creator? = null,
    // 封面图像对象 ，若是图片或图文，则只会有第一张
    val coverImage: ImageX? = null,
    // 作品类型: 视频 / 图
    val type: String? = null,
) {
    // 时间 月-日
    fun monthDay(): String {
        return if (createTime.isNullOrEmpty()) {
            ""
        } else {
            // Takes the text between the first '-' and the first space: "YYYY-MM-DD hh:mm" gives
            // "MM-DD"; a space is required, or substring throws.
            val startIndex = createTime.indexOf("-")
            val endIndex = createTime.indexOf(" ")
            createTime.substring(startIndex + 1, endIndex)
        }
    }

    // 年
    fun year(): String {
        return if (createTime.isNullOrEmpty()) {
            ""
        } else {
            val startIndex = createTime.indexOf("-")
            // Everything before the first '-'; without one, substring(0, -1) throws.
            createTime.substring(0, startIndex)
        }
    }

    // 时间  时:分
    fun time(): String {
        return if (createTime.isNullOrEmpty()) {
            ""
        } else {
            val startIndex = createTime.indexOf(" ")
            // Without a space, indexOf is -1 and the whole string is returned.
            createTime.substring(startIndex + 1)
        }
    }

    /**
     * Is false while either lastItem field is null, since year() and monthDay() never return null.
     */
    fun isSameYearMonthDay() = year() == lastItemYear && monthDay() == lastItemMonthDay

    // 是否为图文作品
    fun isImageTxtType() = type == "图"

    // 是否为视频作品
    fun isVideoType() = type == "视频"
}
