/*
 * Pairs each withdrawal status code, 1 through 4, with a text description.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

enum class WithdrawalType(val code: Int, val des: String) {
    PROCESS(1, "申请中"),
    SUCCESS(2, "申请成功"),
    FAILURE(3, "申请失败"),
    CANCEL(4, "取消申请"),
}
