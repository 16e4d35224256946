/*
 * Helpers that observe LiveData through a plain lambda and launch ViewModel coroutines on the IO
 * dispatcher. Observers are tied to the owner's lifecycle, and launched jobs end when the
 * ViewModel's scope is cancelled.
 */
package com.aldafen.ssm.base.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, Observer { block(it) })
}

/**
 * Each call wraps the lambda in a new Observer, so observing twice delivers every value twice.
 */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer { block(it) })
}

/** Runs [block] on the IO dispatcher in the ViewModel's scope. */
fun ViewModel.launchIO(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)
