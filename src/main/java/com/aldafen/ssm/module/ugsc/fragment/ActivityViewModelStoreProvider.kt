package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the host activity's [ViewModelStore] for an activity-scoped view model.
 */
class ActivityViewModelStoreProvider(
        private val fragment: Fragment,
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        // requireActivity throws while detached, so invoke only when attached.
        return fragment.requireActivity().viewModelStore
    }
}
