package com.aldafen.ssm.module.ugsc.vm

class FollowsErrorHandlerD {
    operator fun invoke(e: Throwable) {
        // errors are ignored
    }
}
