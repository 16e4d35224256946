/*
 * Hands out the activity's default ViewModel factory, read from the activity at each call rather
 * than stored.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
