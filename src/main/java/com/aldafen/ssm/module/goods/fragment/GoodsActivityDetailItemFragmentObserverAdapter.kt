/*
 * Wraps a plain function as a LiveData Observer that forwards each value to it. Equality and hash
 * code come from the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 *
 *description : 事件监听回调
 */
internal class GoodsActivityDetailItemFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
