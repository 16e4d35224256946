/*
 * Supplies CreationExtras for building a ViewModel, deferring to the optional producer when one is
 * given.
 */
package com.aldafen.ssm.module.ugsc.publish

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    // 未提供 Extras 时使用默认值
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
