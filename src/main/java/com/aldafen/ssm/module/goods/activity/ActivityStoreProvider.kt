/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels resolved through it are scoped
 * to that activity.
 */
package com.aldafen.ssm.module.goods.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
