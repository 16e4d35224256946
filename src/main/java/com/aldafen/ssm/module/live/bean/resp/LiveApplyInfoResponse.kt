/*
 * Wraps an audit status code; only code 1 counts as approved, so 0, 2, -1 or any other value makes
 * isApproved false.
 */
package com.aldafen.ssm.module.live.bean.resp

data class LiveApplyInfoResponse(
    val auditStatus: Int,
    val promptMsg: String? = null,
) {

    /** 1：通过 */
    val isApproved: Boolean
        get() = auditStatus == 1

    companion object {

        /** 0：已申请（待审核） */
        const val AUDIT_STATUS_APPLYING = 0

        /** 2：拒绝 */
        const val AUDIT_STATUS_APPLY_REJECT = 2

        /** -1：未申请 */
        const val AUDIT_STATUS_NOT_APPLYING = -1
    }
}
