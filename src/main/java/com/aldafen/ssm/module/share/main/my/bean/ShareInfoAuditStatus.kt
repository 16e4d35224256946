/*
 * Four audit results with codes 1 to 4, each with a display label.
 */
package com.aldafen.ssm.module.share.main.my.bean

/**
 * 分享审核状态
 */
enum class ShareInfoAuditStatus(val code: Int, val des: String) {

    AUDITING(1, "审核中"),
    AUDIT_PASS(2, "审核通过"),
    AUDIT_DOUBT(3, "怀疑"),
    AUDIT_DENY(4, "未通过")
}
