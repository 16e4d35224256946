/*
 * Returns the activity's default ViewModelProvider factory each time it is invoked, so the factory
 * is looked up only when needed.
 */
package com.aldafen.ssm.module.goods.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
