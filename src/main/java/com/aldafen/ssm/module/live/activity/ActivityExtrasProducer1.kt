/*
 * Returns a lambda that yields the supplied CreationExtras, or the hosting activity's defaults
 * when the producer is null or returns null.
 */
package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun activityExtrasProducer(
    extrasProducer: (() -> CreationExtras?)?,
    fragment: Fragment
) = {
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
