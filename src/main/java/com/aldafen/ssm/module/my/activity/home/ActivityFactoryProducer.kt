/*
 * Returns the activity's default ViewModel factory on each call, so it can serve as a lazy factory
 * producer.
 */
package com.aldafen.ssm.module.my.activity.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
