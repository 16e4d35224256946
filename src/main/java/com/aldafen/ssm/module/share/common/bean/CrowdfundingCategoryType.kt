/*
 * Pairs each crowdfunding category constant with an integer code and a description string.
 */
package com.aldafen.ssm.module.share.common.bean

// 项目阶段
enum class CrowdfundingCategoryType(val code: Int, val des: String) {
    IDEA(1, "仅有概念品"),
    PRODUCT(2, "已有成品")
}
