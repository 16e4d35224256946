/*
 * Passes the receiver string to the top-level toast function.
 */
package com.aldafen.ssm.base.utils

fun String.toast() = toast(this)
