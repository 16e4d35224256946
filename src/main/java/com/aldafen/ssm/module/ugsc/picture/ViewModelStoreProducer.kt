/*
 * Supplies the activity's ViewModelStore, so view models kept there share that store's lifetime.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
