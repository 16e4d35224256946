/*
 * Returns the activity's ViewModelStore on each call, for APIs that take a store-producing
 * function.
 */
package com.aldafen.ssm.module.ugsc.publish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
