/*
 * Declares a suspending function with no body; calling it completes at once without suspending.
 */
package com.aldafen.ssm.module.home.net.reop

suspend fun posttwoElementRealNameAuthenticationBlock(){
    // Intentionally empty.
}
