/*
 * Handles a click by returning the history delete controls to their default look. It then resets
 * SearchActivity.historyStatus to 0 and reloads the history list through initHistory.
 */
package com.aldafen.ssm.module.home.activity

import android.view.View
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

/** 恢复历史记录默认状态并刷新历史记录。 */
internal class ClearHistoryClick(
    private val binding: HomeSearchActivityBinding,
    private val activity: SearchActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.imgSearchHistoryDelete.visible()
        string(R.string.txt_search_del)
            .also { binding.tvSearchHistoryDelete.text = it }
        binding.tvSearchHistoryConfirm.gone()
        binding.vHistoryDelLine.gone()
        // This is set before initHistory is called, so any read of historyStatus inside that call
        // gets 0.
        activity.historyStatus = 0
        activity.initHistory()
    }
}
