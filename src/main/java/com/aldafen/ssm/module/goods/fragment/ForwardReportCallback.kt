/*
 * Callback that accepts a Boolean result and does nothing with it.
 */
package com.aldafen.ssm.module.goods.fragment

internal object ForwardReportCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
