/*
 * Hands out the activity's ViewModelStore at each call, tying ViewModels obtained through it to
 * the activity's store.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}
