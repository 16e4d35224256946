package com.aldafen.ssm.module.together.vm

/**
 * A suspending callback that does no work and completes at once with Unit.
 */
val publishTogetherResult: suspend () -> Unit = {}
