/*
 * Describes one income or expense entry as a title with an amount; the nested enum lists the known
 * type codes, each with a withdraw type and a label.
 */
package com.aldafen.ssm.common.bean

data class IncomeExpend constructor(
    val type: String?,
    val title: String, // 主标题
    val amount: String,
    val amountStr: String,
    val subTitle: String? = null, // 副标题
    val withdrawType: Int? = null
) {

    enum class Type constructor(val type: String, val withdrawType: Int, val desc: String) {
        InviteIncome("INVITE_INCOME", -1, "邀请/赠送收益"),
        CreativeIncome("CREATIVE_VIDEO_INCOME", -1, "文创视频收益"),
        /**
         * Only LiveIncome and ShareIncome have a withdraw type other than -1.
         */
        LiveIncome("LIVE_INCOME", 0, "直播收益"),
        ShareIncome("SHARE_INCOME", 2, "共享收益"),

        // 支出
        LiveExpend("LIVE_EXPEND", -1, "直播消费"),
        Share_B_Expend("SHARE_B_SPONSOR_EXPEND", -1, "项目赞助"),
        Share_A_Expend("SHARE_A_APPEAL_EXPEND", -1, "发布需求")

    }

}
