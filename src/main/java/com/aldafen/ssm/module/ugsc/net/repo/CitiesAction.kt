package com.aldafen.ssm.module.ugsc.net.repo

/**
 * Invoking this has no effect: it takes no input and emits nothing.
 */
internal class CitiesAction {
    // Nothing to do with the response.
    suspend operator fun invoke() {
    }
}
