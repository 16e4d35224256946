/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the caller's producer wins, and its
 * absence or null result falls back to the host activity's default extras.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class HomeNewFragmentActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // requireActivity throws while the fragment is not attached, so this must run after
        // attachment.
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
