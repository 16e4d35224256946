package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BannerImgOrVideoAdapter
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

class BfVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {
    private var bannerAdapter: BannerImgOrVideoAdapter? = null
    private var videoInfo: VideoDetailsBean? = null
    private var isBannerStart: Boolean = true
    /**
     * Must be assigned before any banner item fires an event. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: (Int, VideoDetailsBean, Int) -> Unit
    private var videoListView: MixedListView? = null

    

    /**
     * Hides the controls shared by all types, then each type's extra overlay. IMAGE hides nothing
     * extra, and unlisted types get only the shared hiding.
     */
    private fun initClearScreen(videoInfo: VideoDetailsBean) {
        binding.leftAction.llLeftAction.gone()
        binding.llRightAction.gone()
        binding.clBottom.gone()
        //弹幕
        binding.llDanmu.gone()
        when (videoInfo.feedFlowType) {
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                LogUtils.e("处理聚一聚的清屏状态")
                binding.cdTogether.gone()
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                LogUtils.e("处理图文的清屏状态")
            }
            VideoDetailsBean.FeedFlowType.SHAREA.code,
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                LogUtils.e("处理共享的清屏状态")
                binding.rlShare.gone()
            }
        }
    }

    private fun showBannerLayout(type: Int, images: List<ImageX>) {
        binding.ivCover.gone()
        binding.banner.visible()
        binding.tvBannerIndex.visible()

        // Requires videoInfo to be set first, or the `!!` throws. A type-5 event is dropped when
        // the item is already liked through shareA or shareB. Every other event reaches callback
        // unchanged.
        bannerAdapter = BannerImgOrVideoAdapter(
            itemView.context,
            videoListView,
            images,
            videoInfo!!,
            absoluteAdapterPosition,
            binding.banner as Banner<ImageX, BannerImgOrVideoAdapter>
        ) { i, videoDetailsBean, type ->
            if (type == 5) {
                //已经点赞过了，不再回调
                if (videoDetailsBean.shareA?.haveShareLiked == true) {
                    return@BannerImgOrVideoAdapter
                }
                if (videoDetailsBean.shareB?.actionInfo?.liked == true) {
                    return@BannerImgOrVideoAdapter
                }
            }
            callback(i, videoDetailsBean, type)
        }

        val loopStatus: Boolean
        // A single image gets no index label and no looping. Longer lists start the label at
        // "1/N".
        if (images.size == 1) {
            binding.tvBannerIndex.gone()
            loopStatus = false
        } else {
            binding.tvBannerIndex.visible()
            loopStatus = true
            binding.tvBannerIndex.text = setBannerIndicator(1, images.size)
        }
        binding.banner.setStartPosition(1)
            .isAutoLoop(false)
            .setIntercept(false)
            .setIndicator(CircleIndicator(binding.banner.context))
            .setAdapter(bannerAdapter, loopStatus)

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Adds 1 so the label matches the "1/N" set when the banner is built.
                binding.tvBannerIndex.text = setBannerIndicator(position + 1, binding.banner.realCount)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })

        // Restores the last start/stop choice, so a rebound holder keeps the state it had. It
        // defaults to started.
        if (isBannerStart) {
            startBanner()
        } else {
            stopBanner()
        }
    }

    /**
     * Unlike startBanner, this neither rewinds nor changes isBannerStart. It only resumes
     * auto-looping.
     */
    fun resetBannerIndex() {
        videoInfo?.feedFlowType?.apply {
            if (this == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                return
            }
        }

        if (binding.banner.adapter.realCount > 1) {
            binding.banner.isAutoLoop(true)
            binding.banner.start()
        }
    }

    /**
     * VIDEO items and single-item banners are ignored. Otherwise the banner rewinds to position 1
     * before auto-looping starts, and the started state is recorded.
     */
    fun startBanner() {
        videoInfo?.feedFlowType?.apply {
            if (this == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                return
            }
        }

        if (binding.banner.adapter.realCount > 1) {
            isBannerStart = true
            binding.banner.setCurrentItem(1, false)
            binding.banner.isAutoLoop(true)
            binding.banner.start()
        }
    }

    /**
     * Has the same guards as startBanner. It also rewinds to position 1, so a later start begins
     * from the same page.
     */
    fun stopBanner() {
        videoInfo?.feedFlowType?.apply {
            if (this == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                return
            }
        }

        if (binding.banner.adapter.realCount > 1) {
            isBannerStart = false
            binding.banner.setCurrentItem(1, false)
            binding.banner.isAutoLoop(false)
            binding.banner.stop()
        }
    }

    private fun setBannerIndicator(current: Int, total: Int): SpannableString {
        // With one page the label is empty.
        if (total == 1) {
            return SpannableString("")
        }

        // The OR forces full alpha, so a translucent theme colour still renders opaque. For
        // example, 0x80FF0000 becomes 0xFFFF0000.
        val indicatorColor =
            ThemeKtx.getThemeColor(
                binding.root.context,
                R.attr.skin_text_indicator_count_highlight
            ) or 0xFF000000.toInt()

        // Only the first character is coloured, e.g. "3" in "3/5".
        return SpannableString("$current/$total").apply {
            setSpan(
                ForegroundColorSpan(indicatorColor),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }



    private fun setFollowView(recommendUser: RecommendUserResBean) {
        binding.followView.visible()
        binding.followView.setActionListener(FollowViewActionListener(recommendUser, this))
        binding.followView.setFollowData(recommendUser)
    }

    private fun setReeditAvatar() {
        binding.layoutNewIdea.visibility = View.GONE
        val videoDetail = videoInfo ?: return
        // The label follows isVideoType: video-create for videos, image-edit otherwise.
        binding.layoutNewIdea.setIdeaType(
            StringUtils.getString(
                if (videoDetail.isVideoType)
                    R.string.txt_video_create
                else
                    R.string.txt_image_edit
            )
        )
        if (videoDetail.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code &&
            videoDetail.feedFlowType != VideoDetailsBean.FeedFlowType.IMAGE.code
        ) {
            binding.layoutNewIdea.visibility = View.GONE
        }
    }

    override fun startExpandAnim() {
        binding.layoutNewIdea.startExpandAnim()
    }

    override fun resetNewIdea() {
        binding.layoutNewIdea.forceResetNoAnim()
    }

    override fun seekTo(progress: Long) {
        getAliPlayer().seekTo(progress)
    }

    /**
     * Each feed type reads its own liked flag and counter. A missing or zero like count shows the
     * "点赞" placeholder instead of a number. Types not listed leave the like views unchanged.
     */
    private fun setLikeNumber(){
        val leftAction = binding.leftAction
        when (videoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code,VideoDetailsBean.FeedFlowType.IMAGE.code,
            VideoDetailsBean.FeedFlowType.INVITE.code->{
                leftAction.imgLike.isSelected = videoInfo?.likeIf == true
                leftAction.tvLikeNumber.visible()
                if (videoInfo?.counter?.likes != null){
                    //只有点赞为0，单独处理
                    if (videoInfo?.counter?.let {
                            videoInfo?.counter?.likes == 0
                        } == true){
                        leftAction.tvLikeNumber.text = "点赞"
                    }else{
                        // likes was checked non-null above, so the `!!` holds.
                        leftAction.tvLikeNumber.text = AppUtils.formatNumber(videoInfo?.counter?.likes!!)
                    }
                }else{
                    leftAction.tvLikeNumber.text = "点赞"
                }
            }
            //来自A的视频
            VideoDetailsBean.FeedFlowType.SHAREA.code ->{
                leftAction.imgLike.isSelected = videoInfo?.shareA?.haveShareLiked == true
                leftAction.tvLikeNumber.visible()
                if (videoInfo?.shareA?.counter?.likes != null){
                    if (videoInfo?.shareA?.counter?.let {
                            videoInfo?.shareA?.counter?.likes == 0
                        } == true){
                        leftAction.tvLikeNumber.text = "点赞"
                    }else{
                        leftAction.tvLikeNumber.text = AppUtils.formatNumber(videoInfo?.shareA?.counter?.likes!!)
                    }
                }else{
                    leftAction.tvLikeNumber.text = "点赞"
                }
            }
            //来自B的视频
            VideoDetailsBean.FeedFlowType.SHAREB.code ->{
                leftAction.imgLike.isSelected = videoInfo?.shareB?.actionInfo?.liked == true
                leftAction.tvLikeNumber.visible()
                if (videoInfo?.shareB?.counter?.likes != null){
                    if (videoInfo?.shareB?.counter?.let {
                            videoInfo?.shareB?.counter?.likes == 0
                        } == true){
                        leftAction.tvLikeNumber.text = "点赞"
                    }else{
                        leftAction.tvLikeNumber.text = AppUtils.formatNumber(videoInfo?.shareB?.counter?.likes!!)
                    }
                }else{
                    leftAction.tvLikeNumber.text = "点赞"
                }

            }
        }
    }
}
