/*
 * Adapts a lambda to a LiveData Observer, handing each changed value straight to it.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.Observer

class SearchAllObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
