/*
 * Returns the activity's view-model store, so view models kept there are scoped to the activity
 * rather than to the fragment.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
