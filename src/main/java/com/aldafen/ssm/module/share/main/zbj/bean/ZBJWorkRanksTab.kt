/*
 * Lists three ranking periods, each pairing a numeric code with a display label.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

enum class ZBJWorkRanksTab(val code: Int, val des: String) {
    DAILY_RANKING(1, "日榜"), // 日榜
    WEEKLY_RANKING(2, "周榜"), // 周榜
    MONTHLY_RANKING(3, "月榜") // 月榜
}
