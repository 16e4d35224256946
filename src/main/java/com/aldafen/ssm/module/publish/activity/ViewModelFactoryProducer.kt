/*
 * Reads the activity's default ViewModelProvider.Factory only when invoked, for use by a view
 * model delegate.
 */
package com.aldafen.ssm.module.publish.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }

}
