package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.push.SsmPushManager

/** Removes the call notification once a call goes unanswered. */
object HMSPushHelper {
    fun getInstance() = this

    fun closeNotify() = SsmPushManager.clearNotification()
}
