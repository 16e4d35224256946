/*
 * Returns the activity's ViewModelStore whenever invoked, so ViewModels resolved through it live
 * there.
 */
package com.aldafen.ssm.module.my.activity.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerB(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
