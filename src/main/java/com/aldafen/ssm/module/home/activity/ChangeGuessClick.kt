/*
 * Forwards any click to tvSearchGuessChange by triggering its click handler, so both share one
 * behaviour.
 */
package com.aldafen.ssm.module.home.activity

import android.view.View
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

/** 换一组猜你想找按钮 */
internal class ChangeGuessClick(
    private val binding: HomeSearchActivityBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.tvSearchGuessChange.callOnClick()
    }
}
