package com.aldafen.ssm.module.login.net.reop

/**
 * Lambda Function
 */
internal class LoginRepositoryRandomLabelsLambda {
    // Empty suspend callback
    suspend operator fun invoke() {
    }
}
