package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import kotlinx.coroutines.flow.FlowCollector

/** Error handler for the social SSO login. Intentionally empty — failures are silently swallowed. */
internal object PostSsoForSocialErrorHandler {
    /**
     * Emits nothing and shows no toast, so observers see no change on failure.
     */
    suspend operator fun invoke(ethrow: FlowCollector<LoginSuccessfulBean>, e: Throwable) {
    }
}
