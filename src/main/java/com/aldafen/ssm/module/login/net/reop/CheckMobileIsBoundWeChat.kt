/*
 * Declares a parameterless suspend function that returns Unit and performs no work.
 */
package com.aldafen.ssm.module.login.net.reop

suspend fun checkMobileIsBoundWeChat() {

}
