/*
 * Suspending error callback whose invoke has an empty body and returns at once.
 */
package com.aldafen.ssm.module.my.di.reop

internal class PostMyPersonalDetailErrorHandler {
    suspend operator fun invoke() {
    }
}
