/*
 * Builds ViewModel creation extras for a ViewModel scoped to the host activity, and is called as a
 * function with no arguments.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityViewModelsLambda2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    // Uses the supplied extras, otherwise the host activity's defaults.
    override fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls through to the activity;
        // requireActivity throws if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
