package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean

// No-op callback for the social SSO login result.
internal object EmptySsoCallback : (LoginSuccessfulBean) -> Unit {
    /**
     * Does nothing with the result, satisfying the callback type.
     */
    override fun invoke(it: LoginSuccessfulBean) {
    }
}
