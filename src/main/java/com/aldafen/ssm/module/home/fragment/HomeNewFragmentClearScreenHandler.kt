/*
 * Hides or restores the home screen's top controls when a clear-screen event arrives, and locks or
 * unlocks scrolling of the home container to match.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.event.VideoClearScreenEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.home.databinding.FragmentHomeBinding

internal class HomeNewFragmentClearScreenHandler(
    private val binding: FragmentHomeBinding
) : (VideoClearScreenEvent) -> Unit {
    override fun invoke(event: VideoClearScreenEvent) {
        // Events with any other fromType are ignored.
        if (event.fromType != 1) {
            return
        }
        when (event.clearFlag) {
            // Flag 0 hides five views and stops scrolling; flag 1 shows only three again, so
            // aiVoice and rlPublish stay gone here, and any other flag does nothing.
            0 -> {
                binding.magicLayout.gone()
                binding.ivSearch.gone()
                binding.flMore.gone()
                binding.aiVoice.gone()
                binding.rlPublish.gone()
                binding.homeContainer.setEnableScroll(false)
            }

            1 -> {
                binding.magicLayout.visible()
                binding.ivSearch.visible()
                binding.flMore.visible()
                binding.homeContainer.setEnableScroll(true)
            }
        }
    }
}
