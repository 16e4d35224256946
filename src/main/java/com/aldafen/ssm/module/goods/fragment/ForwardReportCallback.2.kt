package com.aldafen.ssm.module.goods.fragment

/**
 * forwardReport 的回调（空实现）。
 */
internal object ForwardReportCallback : (Boolean) -> Unit {
    /**
     * Does nothing with the Boolean result; no state or UI changes.
     */
    override fun invoke(p1: Boolean) {
    }
}
