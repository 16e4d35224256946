/*
 * Lists share target kinds, each with a numeric code and a Chinese label.
 */
package com.aldafen.ssm.common.bean

enum class ShareTargetType(val code: Int, val des: String) {
    SHARE_A_APPEAL(1, "共享A诉求"),
    SHARE_A_WORK(2, "共享A作品"),
    SHARE_B_APPEAL(3, "共享B诉求"),
    SHARE_B_WORK(4, "共享B作品"),
    SHARE_B_APPLY(5, "共享B提现申请"),
    /**
     * SHARE_A_MIXED has code 0 but is declared last, so ordinal and code differ.
     */
    SHARE_A_MIXED(0, "共享A混合");
}
