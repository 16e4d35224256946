/*
 * Gives each publish target a zero-based integer code and a display title.
 */
package com.aldafen.ssm.module.share.common.bean

// 创意联盟或者创意集市的发布选择
enum class SharePublishType(val code: Int, val title: String) {
    ZBJ(0, "创意联盟"),
    CROWDFUNDING(1, "创意集市")
}
