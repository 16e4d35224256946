/*
 * Declares a suspending function that does nothing, so each call returns without suspending.
 */
package com.aldafen.ssm.module.home.net.reop

suspend fun queryByCommentIdBlock() {
    // Intentionally empty.
}
