/*
 * Handles a tap on a recommended-search label by copying its text into the search box, taking the
 * history panel out of delete mode, refreshing the history, and then running a search.
 */
package com.aldafen.ssm.module.home.activity

import android.view.View
import android.widget.TextView
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

class RecommendSearchClick(
    val binding: HomeSearchActivityBinding,
    val text: TextView,
    val activity: SearchActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.etSearch.setText(text.text)
        // Places the cursor after the copied text.
        binding.etSearch.setSelection(text.text.length)
        binding.imgSearchHistoryDelete.visible()
        binding.tvSearchHistoryDelete.text = string(R.string.txt_search_del)
        binding.tvSearchHistoryConfirm.gone()
        binding.vHistoryDelLine.gone()
        // Resets historyStatus to 0 before initHistory runs, which matches the delete icon and
        // text restored just above.
        activity.historyStatus = 0
        activity.initHistory()

        activity.search(false)
    }

}
