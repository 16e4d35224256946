/*
 * Declares a suspend function with an empty body that does no work and returns Unit.
 */
package com.aldafen.ssm.common.viewmodel

suspend fun friends() {
}
