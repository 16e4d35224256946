package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setImageResourceFromAttr
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayer
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.GestureVideoTouchAdapterImpl
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import kotlin.Unit

class BfVideoListViewHolder :
    RecyclerView.ViewHolder, IBaseMediaViewHolder {

    //手势层
    private var gestureLayer: GestureLayer? = null

    /**
     * Must be set before gestures or screen methods run; the clear-screen state is read from and
     * written to this list, not kept here.
     */
    private lateinit var videoListView: MixedListView

    var videoInfo: VideoDetailsBean? = null

    /**
     * Must be assigned before any gesture fires: every listener invokes it as (adapter position,
     * item, action code), and an unset lateinit throws.
     */
    lateinit var callback:
            (Int, VideoDetailsBean, Int) -> Unit

    /**
     * 此处初始化手势层
     */
    private fun initGesture(videoContainer: FrameLayout) {
        LogUtils.e("增加视频手势层")
        gestureLayer = GestureLayer(
            videoContainer, GestureVideoTouchAdapterImpl(getAliPlayer())
        ).apply {
            setGestureLayoutListener(object :
                VideoGestureLayout.GestureLayoutListener {
                override fun onLikeListener() {
                    // Live items ("直播") ignore double-tap like, long press, pointer and scale
                    // gestures; only pause is handled for them.
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    // Each feed type keeps its liked flag in a different place, so the like
                    // callback fires only when that flag is not already true. A null flag counts
                    // as not liked. Other feed types never fire it.
                    when (videoInfo?.feedFlowType) {
                        VideoDetailsBean.FeedFlowType.VIDEO.code,
                            VideoDetailsBean.FeedFlowType.IMAGE.code,
                            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                            if (videoInfo!!.likeIf != true) //不喜欢
                            {
                                callback.invoke(
                                    absoluteAdapterPosition,
                                    videoInfo!!, 5
                                )
                            }
                        }
                        VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                            if (videoInfo!!.shareA?.haveShareLiked != true) //不喜欢
                            {
                                callback.invoke(
                                    absoluteAdapterPosition,
                                    videoInfo!!, 5
                                )
                            }
                        }
                        VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                            val shareBLiked =
                                videoInfo!!.shareB?.actionInfo?.liked == true
                            if (!shareBLiked) {
                                callback.invoke(
                                    absoluteAdapterPosition,
                                    videoInfo!!, 5
                                )
                            }
                        }
                    }

                }

                override fun onPauseListener() {
                    // The local copy lets the non-null item be passed to the callback without
                    // further checks.
                    val videoInfo = videoInfo ?: return
                    // Live and non-live items report pause with different action codes.
                    if (videoInfo.type == "直播") {
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo, 18
                        )
                    } else {
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo, 14
                        )
                    }
                }

                override fun onLongPressListener() {
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    // Long press does nothing while the screen is cleared.
                    if (videoListView.isClearScreen()) return
                    videoInfo?.let {
                        callback.invoke(
                            absoluteAdapterPosition,
                            it, 46
                        )
                    }
                }

                // Scrolling is allowed only with a single pointer, so a multi-finger pinch does
                // not also scroll the list.
                override fun onPointerListener (isSingle: Boolean) {
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    videoListView.enableScroll(isSingle)
                }

                override fun onScaleBegin() {
                }

                // A completed pinch toggles clear-screen through the list, which is given this
                // holder's adapter position.
                override fun onScaleEnd() {
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    if (videoListView.isClearScreen()) {
                        videoListView.showScreen(absoluteAdapterPosition)
                    } else {
                        videoListView.clearScreen(absoluteAdapterPosition)
                    }
                }
            })
        }
    }

    /**
     * 清屏
     * */
    fun clearScreen(): Boolean {
        // Returns true when this call cleared the screen, false when it restored it, so each call
        // flips the state.
        if (videoListView.isClearScreen().not()) {
            videoInfo?.setClearScreen(true)
            binding.leftAction.clAvatar.gone()
            binding.leftAction.llLeftAction.gone()
            binding.llRightAction.gone()
            binding.clBottom.gone()
            binding.llDanmu.gone()
            binding.layoutNewIdea.gone()
            binding.cdTogether.gone()
            if (videoInfo?.feedFlowType != null &&
                videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                // Only short videos keep the seek bar while cleared. Invisible rather than gone
                // keeps its layout space.
                binding.llSeek.visible()
            } else {
                binding.llSeek.invisible()
            }
            // The list and the gesture layer are updated together so both agree on the
            // clear-screen state.
            videoListView.setClearScreen(true)
            gestureLayer?.setScreenStatus(true)
            toast("已清屏")
            return true
        } else {
            showScreen()
            return false
        }

    }

    /**
     * Same as clearScreen's clearing branch, but unconditional and with no toast, so calling it
     * when already cleared leaves the state as it is.
     */
    fun hideScreen() {
        LogUtils.e("处理一下清屏状态")
        videoInfo?.setClearScreen(true)
        binding.leftAction.clAvatar.gone()
        binding.leftAction.llLeftAction.gone()
        binding.llRightAction.gone()
        binding.clBottom.gone()
        binding.llDanmu.gone()
        binding.layoutNewIdea.gone()
        binding.cdTogether.gone()
        if (videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llSeek.visible()
        } else {
            binding.llSeek.invisible()
        }
        videoListView.setClearScreen(true)
        gestureLayer?.setScreenStatus(true)
    }

    fun showScreen() {
        videoInfo?.setClearScreen(false)
        binding.leftAction.clAvatar.visible()
        binding.leftAction.llLeftAction.visible()
        binding.llRightAction.visible()
        binding.clBottom.visible()
        // On restore, danmu returns only for short videos and cdTogether only for invite items;
        // layoutNewIdea stays hidden.
        if (videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llDanmu.visible()
        }
        if (videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.INVITE.code) {
            binding.cdTogether.visible()
        }
        binding.llSeek.invisible()
        videoListView.setClearScreen(false)
        gestureLayer?.setScreenStatus(false)
        showExpandTexView(videoInfo!!)
    }


    /**
     * 改变弹幕view状态
     * 参数
     * @param isShow
     * */
    fun showDanmuView(isShow: Boolean) {
        //定时弹幕展示条件：清屏否 && 短视频
        if (isShow &&
            !videoListView.isClearScreen() &&
            videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code
        ) {
            binding.imgDanmu.visible()
        } else {
            binding.imgDanmu.gone()
        }
    }

    fun updateFollowStatus(followStatus: String, userId: Int) {
        when (followStatus) {
            // Both followed states show the followed icon. A mutual follow uses its own icon, and
            // any other status shows the follow button. followClick stays visible in every case.
            ExtraInfo.FollowStatusEnum.I_FOLLOWED.status,
                ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status -> {
                binding.leftAction.imgFollow.gone()
                binding.leftAction.imgFollowed.visible()
                binding.leftAction.followClick.visible()
                binding.leftAction.imgFollowed.setImageResourceFromAttr(
                    if (followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status)
                        R.attr.skin_icon_video_followed
                    else
                        R.attr.skin_icon_video_follow_hu
                )
            }
            else -> {
                binding.leftAction.imgFollow.visible()
                binding.leftAction.imgFollowed.gone()
                binding.leftAction.followClick.visible()
            }
        }
    }

}
