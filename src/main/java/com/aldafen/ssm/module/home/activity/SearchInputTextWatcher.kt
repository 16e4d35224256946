/*
 * Keeps the search screen in step with the field's text. Empty text hides the results and returns
 * to history, while non-empty text shows the clear icon and may load suggestions.
 */
package com.aldafen.ssm.module.home.activity

import android.text.Editable
import android.text.TextWatcher
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

/** 输入框变化联动清空、历史记录联想搜索条件。 */
internal class SearchInputTextWatcher(
    private val binding: HomeSearchActivityBinding,
    private val activity: SearchActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Null or empty text hides the clear icon, results and suggestion list, sets currentIndex
        // and historyStatus to 0 and reloads history.
        if (s.isNullOrEmpty()) {
            binding.imgClear.invisible()
            binding.llSearchResult.gone()
            binding.rvSearchTermsSearchActivity.gone()
            activity.currentIndex = 0
            activity.historyStatus = 0
            activity.initHistory()
            binding.rvSearchTermsSearchActivity.gone()
        } else {
            binding.imgClear.visible()
            // Suggestions load only while the field has focus; unfocused changes only toggle the
            // clear icon.
            if (binding.etSearch.hasFocus()) activity.initSearchTermsList(s.toString())
        }
    }

    /**
     * Only the final text is used, so this callback and onTextChanged are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
