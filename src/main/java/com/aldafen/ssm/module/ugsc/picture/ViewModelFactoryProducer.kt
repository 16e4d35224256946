/*
 * Supplies the activity's default ViewModelProvider.Factory on each call, so view models are built
 * by that factory.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
