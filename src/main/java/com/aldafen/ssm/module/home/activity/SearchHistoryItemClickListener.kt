/*
 * Handles a tap on a history entry by putting that entry in the search field and in
 * activity.keywords. It locks the field, resets the history delete controls and runs
 * search(false).
 */
package com.aldafen.ssm.module.home.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

/** 历史记录点击。 */
internal class SearchHistoryItemClickListener(
    private val binding: HomeSearchActivityBinding,
    private val activity: SearchActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each of these three lines reads the entry again from searchHistoryAdapter, and the !!
        // throws if that adapter is null.
        binding.etSearch.setText(activity.searchHistoryAdapter!!.data[position])
        // The cursor goes after the last character, so a 5-character entry gives selection 5.
        binding.etSearch.setSelection(activity.searchHistoryAdapter!!.data[position].length)
        activity.keywords = activity.searchHistoryAdapter!!.data[position]
        // With keyListener removed, the cursor hidden and focus cleared, the field shows the
        // chosen keyword but stops taking key input.
        activity.mBinding.etSearch.keyListener = null
        activity.mBinding.etSearch.isCursorVisible = false
        activity.mBinding.etSearch.clearFocus()
        binding.imgSearchHistoryDelete.visible()
        string(R.string.txt_search_del)
            .also { binding.tvSearchHistoryDelete.text = it }
        binding.tvSearchHistoryConfirm.gone()
        binding.vHistoryDelLine.gone()
        activity.historyStatus = 0
        activity.search(false)
    }

}
