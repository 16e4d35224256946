/*
 * Adapts a plain function into a LiveData Observer and forwards each changed value, null included,
 * straight to it.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.Observer

private  class FunctionObserver(private val function:(Any?)->Unit):Observer<Any?>{
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * The hash comes from the function too, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
