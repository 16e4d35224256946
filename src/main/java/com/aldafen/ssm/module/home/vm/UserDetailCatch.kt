package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.UserDetailBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors while loading the user detail are ignored silently.
 */
class UserDetailCatch {
    /**
     * Neither userDetail nor any callback is touched when loading fails.
     */
    suspend operator fun invoke(collector: FlowCollector<UserDetailBean>, e: Throwable) {}
}
