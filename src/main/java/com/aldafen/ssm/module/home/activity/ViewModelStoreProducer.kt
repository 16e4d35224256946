/*
 * Acts as a producer function that returns the activity's ViewModelStore, which is read again on
 * each call.
 */
package com.aldafen.ssm.module.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
