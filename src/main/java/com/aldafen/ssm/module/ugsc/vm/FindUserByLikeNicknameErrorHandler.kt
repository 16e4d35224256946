package com.aldafen.ssm.module.ugsc.vm

/**
 * A failed nickname search gives no callback and shows nothing.
 */
class FindUserByLikeNicknameErrorHandler {
    operator fun invoke(e: Throwable) {
        // errors are ignored
    }
}
