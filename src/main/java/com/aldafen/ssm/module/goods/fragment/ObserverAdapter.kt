/*
 * Wraps a Kotlin function as a lifecycle Observer and forwards each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者适配器
 *
 * @param function 回调函数
 */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
