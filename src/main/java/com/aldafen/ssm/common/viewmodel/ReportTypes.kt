/*
 * Holds a suspending function with no arguments and no body; a call simply returns.
 */
package com.aldafen.ssm.common.viewmodel

private suspend fun reportTypes() {
}
