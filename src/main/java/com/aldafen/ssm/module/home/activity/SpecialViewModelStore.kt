/*
 * Returns the activity's ViewModelStore, looked up on each invoke instead of being stored at
 * construction.
 */
package com.aldafen.ssm.module.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class SpecialViewModelStore(private val activity: ComponentActivity) :
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return { activity.viewModelStore }()
    }

}
