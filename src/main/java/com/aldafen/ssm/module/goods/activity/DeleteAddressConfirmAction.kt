/*
 * Runs the caller's onConfirm synchronously after the id check; it keeps no state beyond the
 * address and that callback.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressRequest

/**
 * 删除地址确认弹窗回调。
 * 只有目标地址有 id 时才继续提交删除流程。
 */
internal class DeleteAddressConfirmAction(
    private val address: AddressRequest,
    private val onConfirm: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (address.id == null) return
        onConfirm()
    }
}
