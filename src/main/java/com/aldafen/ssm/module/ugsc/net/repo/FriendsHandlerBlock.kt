package com.aldafen.ssm.module.ugsc.net.repo

/**
 * Declares a private suspend function whose body is empty, so calling it does nothing.
 */
private suspend fun friendsHandlerBlock() {
}
