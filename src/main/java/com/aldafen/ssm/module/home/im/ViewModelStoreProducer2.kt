/*
 * Store producer handing back the activity's ViewModelStore, tying created view models to that
 * activity's store.
 */
package com.aldafen.ssm.module.home.im

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// ComponentActivity.viewModels 的 storeProducer：返回 Activity 的 ViewModelStore
class ViewModelStoreProducer2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
