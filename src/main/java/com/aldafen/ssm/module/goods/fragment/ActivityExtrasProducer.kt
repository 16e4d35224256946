/*
 * Supplies view-model creation extras from the given producer, or else from the hosting activity's
 * defaults.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // The activity fallback is used only when no producer was passed. requireActivity throws
        // while the fragment is detached, so call this only while it is attached.
        return extrasProducer?.invoke() ?:
            fragment.requireActivity().defaultViewModelCreationExtras
    }
}
