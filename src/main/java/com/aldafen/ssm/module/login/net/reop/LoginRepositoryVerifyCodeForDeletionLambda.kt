package com.aldafen.ssm.module.login.net.reop

/**
 * Lambda Function
 */
internal class LoginRepositoryVerifyCodeForDeletionLambda {
    // Empty suspend callback
    suspend operator fun invoke() {
    }
}
