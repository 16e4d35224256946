/*
 * Lets a lifecycle owner receive only the DataChannel events of type E, and only while it is at
 * least started.
 */
@file:JvmName("DataChannelKt")

package com.aldafen.ssm.common.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

inline fun <reified E : Any> DataChannel.observe(
    owner: LifecycleOwner,
    crossinline block: (E) -> Unit
) {
    owner.lifecycleScope.launch {
        // Collection is cancelled on stop and restarted on start, so events sent in between are
        // missed because the flow has no replay.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.filterIsInstance<E>().collect { block(it) }
        }
    }
}
