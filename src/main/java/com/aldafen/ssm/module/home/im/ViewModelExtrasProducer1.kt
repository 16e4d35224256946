/*
 * Supplies CreationExtras for a view model: the caller's extrasProducer result when a producer is
 * given, otherwise the activity's default creation extras.
 */
package com.aldafen.ssm.module.home.im

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// ComponentActivity.viewModels 的 extrasProducer：优先取自定义 extrasProducer，否则用默认 CreationExtras
class ViewModelExtrasProducer1(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
