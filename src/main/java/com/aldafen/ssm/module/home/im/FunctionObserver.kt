/*
 * LiveData Observer that forwards each changed value, unchanged, to the wrapped function.
 */
package com.aldafen.ssm.module.home.im

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer 的 SAM 实现：直接调用传入的 function
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so equality follows the delegate
     * rather than the wrapper instance.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hash is taken from the same delegate, keeping it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
