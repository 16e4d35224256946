/*
 * Returns the host activity's view-model store, so view models fetched through it live at activity
 * scope.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
