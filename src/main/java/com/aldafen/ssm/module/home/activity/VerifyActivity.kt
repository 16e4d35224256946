package com.aldafen.ssm.module.home.activity

import android.content.Intent
import com.aldafen.ssm.base.utils.ActivityStackManager

/** An IM room invite with status 0: the invited user verifies first, on the real-name screen. */
object VerifyActivity {
    fun toVerifyActivity() {
        val from = ActivityStackManager.getCurrentActivity() ?: return
        from.startActivity(Intent(from, RealNameAuthenticationActivity::class.java))
    }
}
