package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Two adapters wrapping the same function are equal, and hashCode below uses the same
     * delegate, so both stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
