/*
 * A coroutine exception handler that drops every exception it receives, so coroutines whose
 * context holds it fail with no logging or rethrow from here.
 */
package com.aldafen.ssm.module.home.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The parameter's type admits only CoroutineExceptionHandler.Key, so the context always finds this
 * element as its exception handler.
 */
class HomeActivityUpdateUserInfoListExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //do nothing
    }
}
