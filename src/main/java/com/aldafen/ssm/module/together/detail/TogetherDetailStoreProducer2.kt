/*
 * Returns the activity's own view-model store on each call, tying view models to that activity.
 */
package com.aldafen.ssm.module.together.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class TogetherDetailStoreProducer2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
