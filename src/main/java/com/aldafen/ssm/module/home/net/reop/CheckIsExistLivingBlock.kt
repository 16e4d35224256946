/*
 * Empty suspending function that takes no arguments and does nothing.
 */
package com.aldafen.ssm.module.home.net.reop

suspend fun checkIsExistLivingBlock(
) {
}
