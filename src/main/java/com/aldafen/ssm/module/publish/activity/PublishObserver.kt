/*
 * Wraps a Kotlin function as a LiveData Observer. It exposes that function as its delegate, so two
 * wrappers of the same function are equal and hash alike.
 */
package com.aldafen.ssm.module.publish.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PublishObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  // Observers wrapping the same function are treated as equal
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
  }

  /**
   * Hashes the delegate, so wrappers that equals treats as equal also share a hash code.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

}
