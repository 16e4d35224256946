/*
 * Wraps a Kotlin lambda as an androidx Observer that forwards each change to the lambda. Equality
 * and hash both come from that lambda, so two adapters built over the same function compare equal.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T: Any>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {

        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {

            // Any observer that is also a FunctionAdapter qualifies, not only this class, because
            // the check compares the underlying functions.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        // Hashing the same function that equals compares keeps equal adapters at equal hash codes.
        return getFunctionDelegate().hashCode()
    }
}
