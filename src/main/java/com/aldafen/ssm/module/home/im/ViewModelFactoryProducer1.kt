/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for use as the factory
 * producer when creating view models.
 */
package com.aldafen.ssm.module.home.im

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// ComponentActivity.viewModels 的 factoryProducer：返回默认 ViewModelProvider.Factory
class ViewModelFactoryProducer1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
