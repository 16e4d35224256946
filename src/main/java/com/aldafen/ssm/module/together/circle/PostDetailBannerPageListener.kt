/*
 * Keeps a banner's page counter label in step with the selected page, showing "current/total" with
 * the current number tinted by a theme color. Only page selection updates the label; the scroll
 * callbacks do nothing.
 */
package com.aldafen.ssm.module.together.circle

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherHeaderPostDetailBinding

internal class PostDetailBannerPageListener(
    private val imageList: List<ImageX>?,
    private val binding: TogetherHeaderPostDetailBinding,
    private val banner: Banner<*, *>
) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // With a null or empty image list the label keeps whatever text it already had.
        if (!imageList.isNullOrEmpty()) {
            // The banner position is zero-based, so position 2 in a list of 5 images shows "3/5".
            val indexText = SpannableString("${position + 1}/${imageList.size}")
            // Theme color forced to full opacity
            val highlightColor = ThemeKtx.getThemeColor(
                banner.context,
                R.attr.skin_text_indicator_count_highlight
            ) or -0x1000000
            // The whole current page number is colored, so "12/15" highlights "12".
            indexText.setSpan(ForegroundColorSpan(highlightColor), 0, (position + 1).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The label's text is replaced on every selection.
            binding.tvBannerIndex.text = indexText
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
