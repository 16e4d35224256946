/*
 * Shows or hides the home screen's magic layout, search icon and more button together in response
 * to video content events. The handler is itself a function, so it can be called directly or
 * passed wherever an event callback is expected.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.home.databinding.FragmentHomeBinding

internal class HomeNewFragmentContentActionHandler(
    private val binding: FragmentHomeBinding
) : (VideoContentActionEvent) -> Unit {
    override fun invoke(event: VideoContentActionEvent) {
        // Only ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME is handled; every other action leaves the
        // views untouched.
        if (event.action != VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME) {
            return
        }
        // Only 0 (show) and 1 (hide) change the views; any other actionNum leaves them unchanged.
        when (event.actionNum) {
            0 -> {
                binding.magicLayout.visible()
                binding.ivSearch.visible()
                binding.flMore.visible()
            }

            1 -> {
                binding.magicLayout.gone()
                binding.ivSearch.gone()
                binding.flMore.gone()
            }
        }
    }
}
