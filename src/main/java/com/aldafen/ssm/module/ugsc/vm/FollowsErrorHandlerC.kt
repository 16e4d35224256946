package com.aldafen.ssm.module.ugsc.vm

class FollowsErrorHandlerC {
    operator fun invoke(e: Throwable) {
        // errors are ignored
    }
}
