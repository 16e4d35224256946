/*
 * Empties the search field on click; the empty text then reaches any TextWatcher attached to
 * etSearch.
 */
package com.aldafen.ssm.module.home.activity

import android.view.View
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

internal class ClearInputClick(
    private val binding: HomeSearchActivityBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.etSearch.setText("")
    }
}
