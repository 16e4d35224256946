/*
 * Returns the host activity's default ViewModel factory, read fresh on each call; requireActivity
 * throws while the fragment has no activity.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class HomeNewFragmentActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
