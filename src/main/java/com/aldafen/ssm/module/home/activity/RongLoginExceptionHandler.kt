/*
 * A coroutine exception handler that receives uncaught exceptions from the context it is installed
 * in. Because handleException is empty, those exceptions are neither logged nor rethrown.
 */
package com.aldafen.ssm.module.home.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class RongLoginExceptionHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }
}
