/*
 * Wraps a plain function as a LiveData observer and forwards each value to it unchanged.
 */
package com.aldafen.ssm.module.share.main.zbj

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ZBJPublishObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Adapters wrapping the same function compare equal, and hashCode uses that function too, so
     * wrapping it twice counts as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
