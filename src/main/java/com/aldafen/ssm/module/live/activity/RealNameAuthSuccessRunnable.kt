/*
 * When run, routes to the real-name authentication screen and passes the apply-to-start-streaming
 * text as the custom success message.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.module.live.R

/**
 * Describe: <实名认证成功的回调>
 */
internal class RealNameAuthSuccessRunnable(private val fragment: LiveStartFragment) : Runnable {
    /**
     * getString needs the fragment attached to a context when this runs, not when it is
     * constructed.
     */
    override fun run() {
        aRouterJump(
            "/module_home/RealNameAuthenticationActivity",
            "key_auth_custom_success_txt",
            fragment.getString(
                R.string.live_txt_apply_to_start_streaming
            )
        )
    }
}
