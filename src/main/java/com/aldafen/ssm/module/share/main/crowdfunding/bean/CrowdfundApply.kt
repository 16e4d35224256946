/*
 * Pairs each application stage with an integer code and display text, from raising through two
 * withdrawal phases to refund.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

/**
 * 申请状态
 */
enum class CrowdfundApply(val code: Int, val des: String) {
    RAISING(1, "筹集中"),
    REWARD_FINISH(2 ,"打赏完成(可申请提现)"),
    WITHDRAW_FIRST_PROCESS(3 ,"第一阶段提现中"),
    WITHDRAW_FIRST_FINISH(4 ,"第一阶段提现完成"),
    WITHDRAW_SECOND_PROCESS(5 ,"第二阶段提现中"),
    WITHDRAW_SECOND_FINISH(6 ,"第二阶段提现完成"),
    REFUNDING(7 ,"退款中"),
    REFUND_FINISH(8 ,"退款完成" ),
}
