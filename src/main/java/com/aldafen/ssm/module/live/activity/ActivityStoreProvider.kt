/*
 * Returns the host activity's ViewModelStore, so ViewModels built with it live at activity scope.
 */
package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
