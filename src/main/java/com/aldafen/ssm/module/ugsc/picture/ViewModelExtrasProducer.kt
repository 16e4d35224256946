/*
 * Supplies CreationExtras for view model creation: the given producer's result when a producer is
 * passed, otherwise the activity's default extras.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
