package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import kotlinx.coroutines.flow.FlowCollector

/** Passes the social SSO login result to the callback and to thirdParty. */
internal class PostSsoForSocialCollector(
    private val callback: (LoginSuccessfulBean) -> Unit,
    private val model: LoginViewModel
) : FlowCollector<LoginSuccessfulBean> {
    override suspend fun emit(it: LoginSuccessfulBean) {
        // The callback runs before thirdParty is posted, so its effects happen first.
        callback.invoke(it)
        model.thirdParty.postValue(it)
    }
}
