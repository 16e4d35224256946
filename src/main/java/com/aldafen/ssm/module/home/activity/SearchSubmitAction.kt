/*
 * Submits by clicking tvSearch; the content string it receives is not used.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

/** 发起搜索点击。 */
internal class SearchSubmitAction(private val binding: HomeSearchActivityBinding) :
    (String) -> Unit {
    override fun invoke(content: String) {
        binding.tvSearch.callOnClick()
    }
}
