/*
 * Supplies ViewModel creation extras on demand: the given producer's result when a producer
 * exists, otherwise the activity's default extras, read at call time.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
