/*
 * Returns the activity's default ViewModel factory on each call, for APIs that take a
 * factory-producing function.
 */
package com.aldafen.ssm.module.ugsc.publish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
