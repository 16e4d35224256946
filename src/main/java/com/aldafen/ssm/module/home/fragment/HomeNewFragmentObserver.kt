/*
 * Adapts a plain function into a LiveData Observer; equality and hashing come from the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class HomeNewFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
