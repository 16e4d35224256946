/*
 * Returns the activity's default view-model factory each time it is invoked, for lazy view-model
 * lookups.
 */
package com.aldafen.ssm.module.together.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class TogetherDetailFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
