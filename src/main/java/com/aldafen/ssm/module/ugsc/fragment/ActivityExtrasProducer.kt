package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment
) : () -> CreationExtras {

    // 优先使用外部提供的 extras，否则取宿主 Activity 的默认 extras
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
