/*
 * Shows a one-based "current/total" counter for the banner's images in the header binding,
 * colouring the current number with a skin theme colour; only page selection updates it, and the
 * banner supplies just the context for the theme lookup.
 */
package com.aldafen.ssm.module.together.circle

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherHeaderCircleDetailBinding

class CircleDetailBannerPageListener(
    private val imageList: List<ImageX>?,
    private val binding: TogetherHeaderCircleDetailBinding,
    @Suppress("deprecation") private val banner: Banner<*, *>
) : OnPageChangeListener {

    /**
     * Intermediate scroll offsets don't change the counter; it updates only once a page is
     * selected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // With a null or empty list the label keeps its previous text.
        if (!imageList.isNullOrEmpty()) {
            // Position is zero-based, so position 0 of 3 reads "1/3".
            binding.tvBannerIndex.text =
                SpannableString("${position + 1}/${imageList.size}").apply {
                    // theme color forced to full opacity
                    val color = ThemeKtx.getThemeColor(banner.context, R.attr.skin_text_indicator_count_highlight) or 0xFF000000.toInt()
                    // The whole current page number is coloured. At position 9 of 12, "10/12"
                    // highlights the "10".
                    setSpan(ForegroundColorSpan(color), 0, (position + 1).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
