package com.aldafen.ssm.module.ugsc.vm

/**
 * A failed follows request gives no callback and no toast.
 */
class FollowsErrorHandler {
    operator fun invoke(e: Throwable) {
        // errors are ignored
    }
}
