package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.ktx.SpannableBuilder
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setImageResourceFromAttr
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.ItemBestFriendLayoutBinding
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import com.aldafen.ssm.module.ugsc.view.video.stableMediaId

// This excerpt holds the binding logic of the bestfriend video list item: it fills the
// row for a video, choosing the live, feed, share, invite and image layouts.
// It uses these members declared elsewhere in the class:
//   private fun showBannerLayout(type: Int, images: List<ImageX>)
//   private fun setFollowView(recommendUser: RecommendUserResBean)
//   private fun setReeditAvatar()
//   private fun setLikeNumber()
//   private fun setCommentNumber()
//   private fun setCollectNumber()
//   private fun setForwardNumber()
//   private fun showExpandTexView(videoInfo: VideoDetailsBean)
//   fun hideScreen()
//   fun showScreen()
//   fun showDanmuView(isShow: Boolean)
//   private fun resetCoverTransition()
//   private fun showCover()
//   private fun setQuestionNumber()
class BfVideoListViewHolder(private val videoListView: MixedListView,
                            val binding: ItemBestFriendLayoutBinding) : RecyclerView.ViewHolder(binding.root),
    IBaseMediaViewHolder {

    private var boundMediaId: String? = null

    private var renderedMediaId: String? = null

    private var videoInfo: VideoDetailsBean? = null

    fun onBind(videoInfo: VideoDetailsBean) {
        val mediaId = stableMediaId(videoInfo)
        // This must be computed before boundMediaId is overwritten below, because it compares the
        // previous binding with this one. The cover reuse check further down depends on it.
        val isSameBoundItem = boundMediaId == mediaId
        resetCoverTransition()
        if (!isSameBoundItem) {
            // Bound to a different item: forget which media was rendered.
            renderedMediaId = null
        }
        boundMediaId = mediaId
        this.videoInfo = videoInfo ?: return
        LogUtils.e("onBind方法")
        if (videoInfo.type == "直播") {
            binding.ivPlay.gone()
            binding.leftAction.llLeftAction.gone()
            binding.llRightAction.gone()
            binding.layoutNewIdea.gone()
            binding.llSeek.gone()
            binding.leftAction.clAvatar.gone()
            binding.clBottom.visible()
            binding.ivLivingBottom.visible()
            binding.tvInterRoom.visible()
            binding.clLivingAvatar.visible()
            val layoutParams = binding.clBottom.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = binding.clBottom.context.dp2px(30f)
            // The layout params are assigned back so the new 30dp bottom margin takes effect.
            binding.clBottom.layoutParams = layoutParams
            if (videoInfo.title.isNullOrEmpty()) {
                binding.tvVideoTitle.gone()
            } else {
                binding.tvVideoTitle.visible()
                binding.tvVideoTitle.setContent(videoInfo.title, null, false, null)
            }
            Glide.with(binding.imgLivingAvatar.context).load(videoInfo.creator?.avatar)
                .into(binding.imgLivingAvatar)
            Glide.with(binding.ivCover.context).load(videoInfo.livePhotoUrl).centerCrop()
                .into(binding.ivCover)
            binding.ivCover.visible()
        } else {
            binding.followView.gone()
            // 设置用户信息
            if (videoInfo.recommendUser != null) {
                videoInfo.recommendUser?.let { recommendUser ->
                    setFollowView(recommendUser)
                }
                return
            }
            if (videoInfo.isUpdateCount) {
                // This is a one-shot flag, cleared before refreshing. Only the counters and the
                // avatar are redrawn, and the early return leaves the cover and layouts untouched.
                videoInfo.isUpdateCount = false
                //刷新局部数字视图，无需刷新大图
                setLikeNumber()
                setCommentNumber()
                setCollectNumber()
                setQuestionNumber()
                setReeditAvatar()
                setForwardNumber()
                return
            }
            binding.tvInterRoom.gone()
            binding.clLivingAvatar.gone()
            //当前不是清屏状态
            if (!videoListView.isClearScreen()) {
                showScreen()
            } else {
                //标题、用户、特效、进度按钮隐藏,进度条显示
                binding.leftAction.clAvatar.gone()
                binding.leftAction.llLeftAction.gone()
                binding.llRightAction.gone()
                binding.imgDanmu.gone()
                binding.clBottom.gone()
                binding.layoutNewIdea.gone()
                binding.llSeek.visible()
            }
            showExpandTexView(videoInfo)
            //给视频的容器设置seekbar
            if (itemView.tag == null && layoutPosition != RecyclerView.NO_POSITION) {
                itemView.tag = binding.seekbar
            }
            // 设置点赞数量
            setLikeNumber()
            // 设置评论数量
            setCommentNumber()
            setCollectNumber()
            setQuestionNumber()
            setForwardNumber()
            // 设置位置信息
            if (videoInfo.location?.addr.isNullOrEmpty()) {
                binding.tvLocation.gone()
            }
            // 设置审批状态
            val creator = videoInfo.creator
            if (videoInfo.auditFailIf == true && creator != null && creator.isSelf) {
                binding.llFail.visible()
                val ssb = SpannableStringBuilder()
                ssb.append("该作品已违规，详细参考")
                ssb.append("审核规则")
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = itemView.context.getColor(R.color.color_00FFC6)
                    }
                }
                // The offsets 11..15 cover exactly "审核规则": the first appended string has 11
                // characters and this one has 4. If either text changes, these offsets must be
                // updated.
                ssb.setSpan(clickableSpan, 11, 15, 0)
                binding.tvFail.text = ssb
            } else {
                binding.llFail.gone()
            }
            setReeditAvatar()
        }
        val layoutParams = binding.tvAuthor.layoutParams as ConstraintLayout.LayoutParams
        // The margin is set on every bind because holders are reused: 10dp for live items, 0
        // otherwise.
        layoutParams.marginStart =
            if (videoInfo.type == "直播") binding.tvAuthor.context.dp2px(10f) else 0
        binding.tvAuthor.layoutParams = layoutParams
        binding.tvAuthor.text =
            "@${UserRemarkManager.getDisplayName(videoInfo.creator?.userId, videoInfo.creator?.nickname)}"
        binding.tvFlagAi.isVisible = videoInfo.isAiGenerated
        // Both views start invisible so they keep their space. Live items leave them this way,
        // while non-live items either show them or, with no publish time, remove them.
        binding.tvTime.invisible()
        binding.vDot.invisible()
        if (videoInfo.type != "直播") {
            binding.tvTime.isVisible = if (videoInfo.publishTime.isNullOrEmpty()) {
                binding.vDot.gone()
                false
            } else {
                binding.vDot.visible()
                binding.tvTime.text = videoInfo.publishTime
                true
            }
            //视频用户信息
            val leftAction = binding.leftAction
            Glide.with(leftAction.imgAvatar.context).load(videoInfo.creator?.avatar)
                .into(leftAction.imgAvatar)
            // A null creator or a null isLiving both count as not living, so the animation is
            // hidden.
            leftAction.lottieLiving.isInvisible = videoInfo.creator?.isLiving != true
            if (videoInfo.creator?.isSelf == true) {
                leftAction.imgFollow.gone()
                leftAction.imgFollowed.gone()
                leftAction.followClick.gone()
            } else {
                // A null follow status is passed as an empty string.
                if (!AttentionStatusUtil.followParameter(videoInfo.extraInfo?.followStatus ?: "")) {
                    leftAction.imgFollow.visible()
                    leftAction.followClick.visible()
                    leftAction.imgFollowed.gone()
                } else {
                    if (AttentionStatusUtil.isMutuallyFollow(videoInfo.extraInfo?.followStatus ?: "")) {
                        leftAction.imgFollow.gone()
                        leftAction.imgFollowed.visible()
                        leftAction.followClick.visible()
                        leftAction.imgFollowed.setImageResourceFromAttr(R.attr.skin_icon_video_follow_hu)
                    } else {
                        // Both outcomes hide all three follow views, so the follow button appears
                        // only when the follow parameter check fails.
                        if (videoInfo.extraInfo?.followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
                            leftAction.imgFollow.gone()
                            leftAction.imgFollowed.gone()
                            leftAction.followClick.gone()
                        } else {
                            leftAction.imgFollow.gone()
                            leftAction.imgFollowed.gone()
                            leftAction.followClick.gone()
                        }
                    }
                }
            }
            //视频封面
            val tag = binding.ivCover.tag ?: ""
            // A non-empty resized URL is preferred. Otherwise the plain URL is used, even when it
            // is null or empty.
            val imageUrl = videoInfo.video?.image?.resizeUrl?.takeIf(String::isNotEmpty)
                ?: videoInfo.video?.image?.url
            //同一条目已渲染过封面时不再重新加载
            if (!isSameBoundItem || tag.toString() != mediaId || !videoInfo.isLoadSuc || renderedMediaId != mediaId) {
                Glide.with(binding.ivCover.context).load(imageUrl).into(binding.ivCover)
                showCover()
            } else {
                binding.ivCover.gone()
            }
            // The tag is written after the check above, so the next bind compares against this
            // media id.
            binding.ivCover.tag = mediaId
            //是否默认静音
            if (VideoPlayerManager.isMute()) {
                binding.soundIm.visible()
            } else {
                binding.soundIm.gone()
            }
            //设置弹幕初始状态
            showDanmuView(SpManager.danmuIsOpen() && !SpManager.isTeen())
        }
        // Views shared by the invite, share and image layouts are hidden first. Holders are
        // recycled, so each branch below shows only what it needs.
        binding.cdTogether.gone()
        binding.rlShare.gone()
        binding.banner.gone()
        binding.tvBannerIndex.gone()
        if (videoInfo.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llDanmu.gone()
        } else {
            //弹幕处理,根据设置界面 默认是否开启了弹幕开关
            val danmuIsOpen = SpManager.danmuIsOpen()
            // This call comes after the one in the non-live block, so for VIDEO items its argument
            // decides the final danmu state.
            showDanmuView(danmuIsOpen)
        }
        if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.INVITE.code) {
            LogUtils.e("聚一聚布局")
            // Only one blur view is kept enabled: the share blur is switched off before the
            // together blur is set up. The share branches do the reverse.
            binding.bvShare.setBlurEnabled(false)
            binding.bvTogether.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                setupWith(binding.blurTarget).setBlurRadius(10f).setBlurEnabled(true)
            }
            binding.tvLocation.gone()
            binding.tvVideoTitle.gone()
            binding.llSeek.invisible()
            binding.cdTogether.visible()
            binding.tvInviteTitle.text = videoInfo.title
            val builder = SpannableBuilder()
            // When the invite is full, the whole "joined/members" text, for example "5/5", uses
            // the dim color. Otherwise, in "3/5", "3" uses the strong color and "/5" the dim one.
            if (videoInfo.inviteIsFull()) {
                builder.color(
                    "${videoInfo.inviteInfo?.joinedMembers}/${videoInfo.inviteInfo?.members}",
                    itemView.context.resources.getColor(R.color.color_5437261B)
                )
            } else {
                builder.color(
                    videoInfo.inviteInfo?.joinedMembers.toString(),
                    itemView.context.resources.getColor(R.color.color_37261B)
                )
                builder.color(
                    "/${videoInfo.inviteInfo?.members.toString()}",
                    itemView.context.resources.getColor(R.color.color_5437261B)
                )
            }
            binding.tvJoinCount.text = builder.build()
            binding.tvTogetherLocation.text =
                videoInfo.inviteLocation()
            binding.tvInviteDate.text = videoInfo.inviteInfo?.showInviteDayStr
            binding.tvInviteCostType.text = videoInfo.inviteInfo?.payMode
            // On INVITE items, a null feedFlowType or a null images list throws here. The same
            // applies to the share A and share B images further down.
            showBannerLayout(videoInfo.feedFlowType!!, videoInfo.images!!)
        } else if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.SHAREA.code) {
            LogUtils.e("共享布局A")
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                setupWith(binding.blurTarget).setBlurRadius(10f).setBlurEnabled(true)
            }
            binding.tvLocation.gone()
            binding.leftAction.imgComment.gone()
            binding.leftAction.tvCommentNumber.gone()
            binding.llSeek.invisible()
            binding.tvShareTitle.visible()
            binding.rlShare.visible()
            binding.tvVideoTitle.gone()
            binding.tvShareTitle.text = videoInfo.shareA?.shareInfoTypeDesc
            binding.tvShareContent1.text = "诉求：${videoInfo.shareA?.shareInfoTitle}"
            binding.tvShareContent2.text =
                "奖励：${videoInfo.shareA?.shareInfoBudgetaryPrice ?: 0}元"
            binding.tvShareDate.text = "截止日期：${videoInfo.shareA?.shareInfoDeadline}"
            binding.tvShareStaus.text = videoInfo.shareA?.shareInfoStatusDesc
            showBannerLayout(videoInfo.feedFlowType!!, videoInfo.shareA?.images!!)
        } else if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.SHAREB.code) {
            LogUtils.e("共享布局B")
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                setupWith(binding.blurTarget).setBlurRadius(10f).setBlurEnabled(true)
            }
            binding.llSeek.invisible()
            binding.tvShareTitle.visible()
            binding.rlShare.visible()
            binding.tvVideoTitle.gone()
            binding.tvShareTitle.text = "项目：${videoInfo.shareB?.title}"
            binding.tvShareContent1.text = "目标：${videoInfo.shareB?.needCoins}松果币"
            binding.tvShareContent2.text = "奖励规则：${videoInfo.shareB?.rewardRule}"
            binding.tvShareDate.text = "截止日期：${videoInfo.shareB?.deadline}"
            binding.tvShareStaus.text = videoInfo.shareB?.statusDesc
            showBannerLayout(videoInfo.feedFlowType!!, videoInfo.shareB?.images!!)
        } else if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.IMAGE.code) {
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.setBlurEnabled(false)
            LogUtils.e("图文流布局")
            binding.llSeek.invisible()
            // Null and empty image lists are both passed on as an empty list.
            val data = if (videoInfo.images == null || videoInfo.images!!.isEmpty()) {
                ArrayList<ImageX>()
            } else {
                videoInfo.images!!
            }
            showBannerLayout(videoInfo.feedFlowType!!, data)
        } else {
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.setBlurEnabled(false)
        }
        // This runs last, so the clear-screen state overrides visibilities set earlier, for live
        // items too.
        if (videoListView.isClearScreen()) {
            LogUtils.e("onbind里面处理一下清屏状态")
            hideScreen()
        }
    }
}
