/*
 * Share states with codes 1 to 6, each with a display label.
 */
package com.aldafen.ssm.module.share.main.my.bean

enum class ShareInfoStatus(val code: Int, val des: String) {

    DRAFT(1, "草稿"),
    WAIT_PAY(2, "待支付"),
    PUBLISED(3, "征集中"),
    SELECTING(4, "选择中"),
    FINISHED(5, "已结束"),
    CLOSED(6, "已关闭"),
    /**
     * Code 0 is declared last, so each ordinal differs from its code.
     */
    UNKNOWN(0, "未知")
}
