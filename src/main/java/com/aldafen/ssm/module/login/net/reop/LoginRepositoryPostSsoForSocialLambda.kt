package com.aldafen.ssm.module.login.net.reop

/**
 * Lambda Function
 */
internal class LoginRepositoryPostSsoForSocialLambda {
    // Empty suspend callback
    suspend operator fun invoke() {
    }
}
