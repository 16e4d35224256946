/*
 * Returns the view-model factory of the fragment's activity, looked up again on each call through
 * requireActivity.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
