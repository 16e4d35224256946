package com.aldafen.ssm.module.ugsc.bestfriend

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AllVideoMuteEvent
import com.aldafen.ssm.base.event.SwitchGlobalKeyboardEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.goneWithAnimation
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.fragment.FriendRecommendFragment
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BestFriendListFragment : Hilt_BestFriendListFragment<UgscFragmentBestFriendsListBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {
   private lateinit var binding: UgscFragmentBestFriendsListBinding
    internal var currentVideoInfo: VideoDetailsBean? = null
   private var isDanmuLoading = false
    private var mFriendRecommendFragment: FriendRecommendFragment? = null
    internal var postId: String? = null

    internal var videoListView: MixedListView? = null

    internal var currentPos: Int = 0

    private var firstLoad: Boolean = false

     private var isVideoPageShowing = false


    /**
     * Back presses are handled in order: an open danmu input closes first, then the list view may
     * consume the press, and only otherwise does navigation go up.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                binding.flDanmuInput.isShown -> {
                    binding.flDanmuInput.goneWithAnimation()
                    // 发送一个回调事件 关闭全局键盘
                    RxBus.post(SwitchGlobalKeyboardEvent(true))
                }

                videoListView?.onBackPressed() == true -> return

                else -> findNavController().navigateUp()
            }
        }
    }

    private fun handleBestFriendItemSelected(position: Int, videoInfo: VideoDetailsBean?) {
        videoInfo?.let {
            this.currentVideoInfo = it
        }
        // String interpolation means postId is never null after this line; a missing id becomes
        // the text "null".
        postId = "${currentVideoInfo?.postId}"
        this.currentPos = position
        L.i("onVideoPosition:callback")

        // With no video, no music and no live URL there is nothing to play, so any running
        // playback is stopped.
        if (currentVideoInfo?.video == null && currentVideoInfo?.musicDto == null &&
                currentVideoInfo?.liveShowUrl.isNullOrEmpty()
        ) {
            LogUtils.e("挚友关注人 暂停其他视频播放")
            videoListView!!.stopPlay()
        } else {
            isDanmuLoading = false
            // This runs 300 ms later, so it re-checks that the fragment is still attached and
            // current before touching the player.
            videoListView?.postDelayed({
                if (!isAdded || view == null) return@postDelayed
                if (!isCurrent()) return@postDelayed
                videoListView?.run {
                    setVisible(true)
                    // Playback starts only while the video page is showing, not while the friend
                    // recommend page covers it.
                    if (isVideoPageShowing) {
                        startPlay()
                    }
                    if (isClearScreen()){
                        updateClearPlay(true)
                    }
                }
            }, 300)

            // Live items skip the extra-content request.
            if (currentVideoInfo?.type != "直播") {
                getExtraContent()
            }
        }

        // "0" is treated as no post, so it is not tracked as an exposure.
        if (postId != null && postId != "0") {
            SensorsAnalyticsAPI.getInstance().track("VIDEO_LIST_EXPOSE", postId)
        }
        mViewModel.addHistoryRecord(videoInfo?.postId?.toString())
    }

    private fun hideVideoLoading() {
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
    }

    // 静音设置
    private fun handleVideoMute() {
        videoListView!!.refreshSound()
        VideoPlayerManager.setMute(false)
        RxBus.post(AllVideoMuteEvent(false))
    }

    // 展示弹幕输入框
    private fun handleShowDanmuInput() {
        // Login is required first, then a bound phone number, before the input dialog can open.
        if (isToLogin()) {
            return
        }
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
        } else {
            showDanmuInputDialog()
        }
    }

    // 展开评论内容
    private fun showVideoContentExpand(isHotComment: Boolean) {
        showCommentDialog(isHotComment)
    }

    // 视频图文信息 -> 跳转视频重编辑页面
    private fun navigateVideoReeditList() {
        ARouter.getInstance().build("/module_ugsc/CreationListActivity")
            .withString("video_detail_bean", GsonUtils.get().toJson(currentVideoInfo!!))
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    // 在一起详情
    private fun navigateTogetherDetail() {
        // A postId of 0 means there is no post, so no navigation happens.
        currentVideoInfo?.postId?.takeIf { it != 0 }?.let {
            RouterHelper.toTogetherDetail(it)
        }
    }

    // 好物分享A
    private fun navigateShareADetail() {
        RouterHelper.toShareA(currentVideoInfo?.shareA?.shareInfoId)
    }

    // 好物分享B
    private fun navigateShareBDetail() {
        RouterHelper.toShareB(currentVideoInfo?.shareB?.shareId)
    }

    // 关注关注
    private fun handleFollowChange(videoInfo: VideoDetailsBean) {
        showFlowView(arrayListOf(), videoInfo)
    }

    // 图片视频删除
    private fun handlePictureDelete() {
        showDeleteDialog()
    }

    // 切换到朋友推荐页
    private fun switchFriendFindPage(isNotData: Boolean, recommendUserList: List<RecommendUserCircularBean>? = null) {
        // The recommend fragment is created once and reused, so later calls do not apply new
        // recommendUserList arguments; they only update its data status.
        if (mFriendRecommendFragment == null) {
            val params = bundleOf(
                "key_params_is_not_data" to isNotData,
                "key_params_recommend_user_list" to GsonUtils.get().toJson(recommendUserList)
            )
            mFriendRecommendFragment = FriendRecommendFragment().apply {
                arguments = params
                setMBackCallback {
                    switchFriendRecommendPage(true)
                    setVisibleState(true)
                }
            }
            // The commit is immediate so that the show transaction below finds the fragment
            // already added.
            childFragmentManager.beginTransaction()
                .add(R.id.flContainer, mFriendRecommendFragment!!)
                .commitNowAllowingStateLoss()
        }
        setVisibleState(false)
        mFriendRecommendFragment?.updateDataStatus(isNotData)
        childFragmentManager.beginTransaction()
            .show(mFriendRecommendFragment!!)
            .commitNowAllowingStateLoss()
        // This stops the pending delayed callback from starting playback behind the recommend
        // page.
        isVideoPageShowing = false
        binding.tvFriendRecommendEntry.visibility = View.GONE
    }

    /**
     * True hides the recommend page and marks the video page as showing; false keeps it visible
     * and marks it as having data.
     */
    private fun switchFriendRecommendPage(isHide: Boolean) {
        mFriendRecommendFragment?.let {
            if (isHide) {
                isVideoPageShowing = true
                childFragmentManager.beginTransaction()
                    .hide(it)
                    .commitNowAllowingStateLoss()
            } else {
                it.updateDataStatus(false)
            }
        }
        binding.tvFriendRecommendEntry.visibility = View.VISIBLE
    }


    override fun initObserve() {
        mViewModel.apply {
            danmuData.observe(this@BestFriendListFragment, Observer { danmuItemList ->
                if (danmuItemList != null) {
                    setupDanmuData(danmuItemList)
                }
            })
            sendDanmuData.observe(this@BestFriendListFragment, Observer { danmuItemData ->
                if (danmuItemData != null) {
                    sendDanmu(danmuItemData)
                }
            })
        }
        // Passing the fragment as owner removes the callback when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    fun getOnBackPressedCallback(): OnBackPressedCallback = onBackPressedCallback

    override fun initRequestData() {
        // If the fragment is not yet visible, firstLoad stays true and loading is deferred.
        firstLoad = true
        if (!userVisibleHint) {
            return
        }
        firstLoad = false
        // A missing or "0" postId loads the recommended feed instead of a single post.
        if (postId.isNullOrEmpty() || postId == "0") {
            recommendFeeds(false)
        } else {
            postDetail(postId!!)
        }
    }

    private fun postDetail(postId: String) {
        mViewModel.getPostDetail("${SpManager.userId()}", postId, "") {
            // When no post detail comes back, the recommended feed is loaded instead.
            if (it == null) {
                recommendFeeds(false)
            } else {
                binding.lottieLoading.cancelAnimation()
                binding.lottieLoading.gone()
                getPlayAuth(arrayListOf(it))
            }
        }
    }

    companion object
}
