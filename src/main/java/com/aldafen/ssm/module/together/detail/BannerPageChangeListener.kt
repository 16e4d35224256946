/*
 * Keeps the banner's page counter in step with the banner by rewriting its text whenever a new
 * page is selected.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.module.together.TogetherListImageVideo
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

class BannerPageChangeListener(
    private val binding: TogetherItemTogetherDetailBinding,
    private val activity: TogetherDetailActivity,
    private val imageVideoList: MutableList<TogetherListImageVideo>
) : OnPageChangeListener {
    /**
     * Scroll progress and scroll state are ignored here, so only a finished page selection changes
     * the counter.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Position is zero-based, so the third of five items (position 2) is passed as 3 and 5.
        binding.tvBannerIndicator.text = activity.setBannerIndicator(
            position + 1,
            imageVideoList.size
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
