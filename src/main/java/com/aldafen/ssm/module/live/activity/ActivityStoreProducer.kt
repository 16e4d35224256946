/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept there are scoped to the
 * activity.
 */
package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
