/*
 * Shows an empty home fragment that inflates its binding from the fragment's layout inflater and
 * gets a HomeViewModel scoped to itself, with no view setup.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.viewModels
import com.aldafen.ssm.module.home.databinding.HomeFragmentEmptyBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeEmptyFragment : Hilt_HomeEmptyFragment<HomeFragmentEmptyBinding, HomeViewModel>() {
    private lateinit var binding: HomeFragmentEmptyBinding
    /**
     * Created lazily on first access and kept for this fragment's lifetime.
     */
    override val mViewModel: HomeViewModel by viewModels()

    override fun createVB(): HomeFragmentEmptyBinding {
        val binding = HomeFragmentEmptyBinding.inflate(layoutInflater)
        return binding
    }

    override fun HomeFragmentEmptyBinding.initView() {

    }
}
