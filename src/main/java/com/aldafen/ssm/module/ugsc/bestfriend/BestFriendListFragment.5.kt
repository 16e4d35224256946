package com.aldafen.ssm.module.ugsc.bestfriend

import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BestFriendListFragment(
    private val key: String,
    private val fromType: Int
) : BaseFeedsListFragment<UgscFragmentBestFriendsListBinding, UGSCViewModel>(), OnSelectedListener, ScreenAutoTracker {
    private lateinit var binding: UgscFragmentBestFriendsListBinding

    var currentVideoInfo: VideoDetailsBean? = null

    var videoListView: MixedListView? = null

    var currentPos: Int = 0

    // Hides the loader and fills the empty state with the hint that fits the list type.
    fun showEmptyView(isShow: Boolean) {
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
        if (isShow) {
            binding.emptyView.noDataViewRel.visible()
        } else {
            binding.emptyView.noDataViewRel.gone()
        }
        // Default state for every key; only the fallback branch below swaps llTologin for llEmpty.
        binding.emptyView.llTologin.visible()
        binding.emptyView.llEmpty.gone()
        // "video" and "location" never show the login or go-to buttons; only the tvFollow hint
        // changes for them.
        if (key != "video" && key != "location") {
            // When login is needed, the login prompt stays and the follow hint is hidden.
            if (isNeedLogin()) {
                binding.emptyView.tvFollow.gone()
            } else {
                binding.emptyView.tvLoginFollow.gone()
                when (key) {
                    "follow" -> {
                        binding.emptyView.tvLogin.text = getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = getString(R.string.text_home_follow_desc)
                    }
                    "new_friend" -> {
                        binding.emptyView.tvLogin.text = getString(R.string.text_go_to_add_friend)
                        binding.emptyView.tvFollow.text = getString(R.string.text_home_add_friend_desc)
                    }
                    "live" -> {
                        binding.emptyView.tvLogin.text = getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = getString(R.string.text_home_live_no_desc)
                    }
                    else -> {
                        binding.emptyView.llTologin.gone()
                        binding.emptyView.llEmpty.visible()
                        binding.emptyView.desc.text = "没有数据了"
                    }
                }
            }
        } else {
            binding.emptyView.tvLoginFollow.gone()
            binding.emptyView.tvLogin.gone()
            binding.emptyView.tvFollow.text = getString(if (key == "video") R.string.text_no_data_more else R.string.text_home_location_desc)
        }
    }

    private fun showScaleVideo(dialogType: String = "comment") {
        // The event goes out before the video shrinks; its second argument is 1 here and 0 on
        // reset.
        RxBus.post(VideoContentActionEvent(if (fromType == 1) 12 else 13,1))
        // videoListView must be set before this runs, or the !! throws.
        videoListView!!.scaleVideoSmall(currentPos,dialogType)
    }

    private fun hideDialogScaleVideo(dialogType: String,dismissType: Int) {
        // Local copy lets the null check smart-cast, since the property is a mutable var.
        val currentVideoInfo = currentVideoInfo
        if (currentVideoInfo!=null){
            // No event is posted when the current video is in clear-screen mode.
            if (!currentVideoInfo.isClearScreen()){
                RxBus.post(VideoContentActionEvent(if (fromType == 1) 12 else 11,0))
            }
        }
        LogUtils.e("hideDialogScaleVideo")
        videoListView!!.scaleVideoReset(currentPos,dialogType,dismissType)
    }
}
