/*
 * Returns the host activity's ViewModelStore, so view models are shared with the activity;
 * requireActivity throws when the fragment is detached.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GoodsActivityDetailItemFragmentActivityViewModels(val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
