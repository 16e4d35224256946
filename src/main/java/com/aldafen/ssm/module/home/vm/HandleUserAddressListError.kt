/*
 * Reports a failed address-list fetch to the user as a toast.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理获取地址列表失败
 */
private suspend fun handleUserAddressListError(collector: FlowCollector<ArrayList<AddressRequest>>, e: Throwable) {
    // A null message becomes an empty string.
    toastBlack(e.message?:"")
}
