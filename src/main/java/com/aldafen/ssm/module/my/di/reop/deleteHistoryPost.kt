/*
 * Declares a suspend function that takes no arguments and returns without doing any work.
 */
package com.aldafen.ssm.module.my.di.reop

suspend fun deleteHistoryPost() {
    // No-op.
}
