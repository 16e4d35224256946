/*
 * Supplies CreationExtras for a view model lookup: the optional producer's result when present and
 * non-null, otherwise the activity's default creation extras.
 */
package com.aldafen.ssm.module.publish.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {

  override fun invoke(): CreationExtras {
    val factoryPromise = extrasProducer?.invoke()
    if (factoryPromise != null) {
      return factoryPromise
    }
    return activity.defaultViewModelCreationExtras
  }

}
