/*
 * Declares a suspend function with an empty body, so calling it does nothing.
 */
package com.aldafen.ssm.module.my.di.reop

suspend fun getOSSVoucherBlock() {
}
