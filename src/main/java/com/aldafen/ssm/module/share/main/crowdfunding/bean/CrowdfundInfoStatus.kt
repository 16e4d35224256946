/*
 * Pairs each project state, draft through review failure, with integer code from 0 to 7.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

/**
 * 众筹详情状态
 */
enum class CrowdfundInfoStatus(val code: Int, val des: String) {
    DRAFT(0, "草稿"),
    UNDERWAY(1, "筹集中"),
    START_UP(2, "项目启动"),
    FAILURE(3, "项目失败"),
    FINISH(4, "项目结束"),
    GIVE_UP(5, "已关闭"),
    REVIEWING(6, "审核中"),
    REVIEW_FAILIURE(7, "审核失败")
}
