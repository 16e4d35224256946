/*
 * Hands each emitted personal-center bean to the callback, then logs it as JSON through L.e. The
 * log runs after the callback, so a callback that throws skips it.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(
    private val callback: (MyPersonalCenterBean) -> Unit
) : FlowCollector<MyPersonalCenterBean> {
    override suspend fun emit(value: MyPersonalCenterBean) {
        callback(value)
        L.e("---->>>>" + GsonUtils.get().toJson(value))
    }
}
