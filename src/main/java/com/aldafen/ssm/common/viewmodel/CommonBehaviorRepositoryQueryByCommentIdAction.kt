/*
 * Holds a suspending no-argument action whose body does nothing.
 */
package com.aldafen.ssm.common.viewmodel

/**
 * Calling it from a coroutine returns Unit at once.
 */
internal val commonBehaviorRepositoryQueryByCommentIdAction: suspend () -> Unit =
    suspend { }
