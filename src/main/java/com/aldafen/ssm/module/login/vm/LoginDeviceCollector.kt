/*
 * Collects login-device results, logging each one as JSON before handing it to the caller's
 * callback.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import kotlinx.coroutines.flow.FlowCollector

class LoginDeviceCollector(
    private val callback: (LoginSuccessfulBean) -> Unit
) : FlowCollector<LoginSuccessfulBean> {
    override suspend fun emit(it: LoginSuccessfulBean) {
        // Logging comes before the callback, so the value is recorded even if the callback throws.
        L.e("loginDevice--->:" + GsonUtils.get().toJson(it))
        callback.invoke(it)
    }
}
