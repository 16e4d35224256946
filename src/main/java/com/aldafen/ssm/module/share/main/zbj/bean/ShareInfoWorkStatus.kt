/*
 * Gives each work status a numeric code from 1 to 5 and a display description.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

enum class ShareInfoWorkStatus(val code: Int, val des: String) {
    COMMITED(1, "已提交"),
    SELECTED(2, "已中选"),
    UNSELECTED(3, "未中选"),
    REVIEWING(4, "审核中"),
    REVIEW_FAILIURE(5, "审核失败")
}
