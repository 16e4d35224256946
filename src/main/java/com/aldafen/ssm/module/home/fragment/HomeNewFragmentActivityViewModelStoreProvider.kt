/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there belong to the activity's
 * scope rather than this fragment's.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class HomeNewFragmentActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
