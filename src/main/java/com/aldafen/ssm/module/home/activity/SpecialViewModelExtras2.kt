/*
 * Returns the producer's CreationExtras if a producer was passed in. Without one, it falls back to
 * the activity's defaultViewModelCreationExtras on each call.
 */
package com.aldafen.ssm.module.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class SpecialViewModelExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: {
            activity.defaultViewModelCreationExtras
        }()
    }

}
