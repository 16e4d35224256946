/*
 * Returns the activity's default ViewModelProvider.Factory, read each time invoke runs rather than
 * captured at construction.
 */
package com.aldafen.ssm.module.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class SpecialViewModelFactory(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return { activity.defaultViewModelProviderFactory }()
    }

}
