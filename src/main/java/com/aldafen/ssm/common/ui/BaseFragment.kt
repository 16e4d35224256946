/*
 * Base fragment with a helper that gives a BaseQuickAdapter list a text empty view.
 */
package com.aldafen.ssm.common.ui

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.mvvm.v.BaseFrameFragment
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFrameFragment<VB, VM>() {
    fun addEmptyView(adapter: BaseQuickAdapter<*, *>, emptyStr: String = "暂无数据") {
        // Returns early when the adapter already holds items, so only an empty list gets the view;
        // emptyStr replaces the default text.
        if (adapter.data.size > 0) {
            return
        }
        val binding = CommonListEmptyBinding.inflate(layoutInflater)
        binding.tvDataEmpty.singleClickListener { }
        binding.tvDataEmpty.text = emptyStr
        adapter.setEmptyView(binding.root)
    }
}
