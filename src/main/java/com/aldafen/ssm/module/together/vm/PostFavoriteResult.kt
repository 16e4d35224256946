package com.aldafen.ssm.module.together.vm

/**
 * A suspending no-op callback: invoking it does nothing and returns Unit.
 */
val postFavoriteResult: suspend () -> Unit = {}
