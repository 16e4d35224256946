/*
 * Binds each page of one feed item's banner. Each page loads its image with Glide and picks a
 * scale type from the loaded picture's shape, while the play icon and seek bar stay hidden. Every
 * holder wraps its frame in a GestureLayerV2. Its callbacks send long-press, like and pause events
 * to the shared callback, together with the item's absolutePosition, the VideoDetailsBean and an
 * integer code. Ending a scale gesture toggles the MixedListView's clear-screen state. An
 * AliPlayer, once initAliPlayer creates it, stops the banner when prepared and restarts it on
 * completion.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.PlayerConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayerV2
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.GesturMusicTouchAdapterImpl
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.IImageTouchAdapter

/**
 * One adapter serves every page of a single item, so videoInfo, absolutePosition and callback are
 * shared by all holders. Gesture events therefore report the item's feed position, not the banner
 * page index.
 */
class BannerImgOrVideoAdapter(
    val context: Context,
    val videoListView: MixedListView,
    dataList: List<ImageX>,

    val videoInfo: VideoDetailsBean,
    val absolutePosition: Int,
    val banner: Banner<ImageX, BannerImgOrVideoAdapter>,
    val callback: (Int, VideoDetailsBean, Int) -> Unit
): BannerAdapter<ImageX, BannerImgOrVideoAdapter.BannerImgOrVideoHolder>(dataList) {

    /**
     * Null until initAliPlayer assigns it. Every use goes through ?., so calls made before then do
     * nothing.
     */
    private var mAliPlayer: AliPlayer? = null // 播放器

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImgOrVideoHolder {
        // The view is inflated with no parent, so the layout root's own params are not applied.
        // The next line sets MATCH_PARENT in both directions so each page fills the banner.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ugsc_item_banner_image_or_video, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerImgOrVideoHolder(view, videoInfo, callback)
    }

    /**
     * Binding treats every page as an image: it loads the url and then resets visibility, whatever
     * position and size are.
     */
    override fun onBindView(holder: BannerImgOrVideoHolder, data: ImageX?, position: Int, size: Int) {
        // 根据宽高选择播放比例模式
        Glide.with(context)
                .load(data?.url)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Elvis binds tighter than >, so this compares height with width, each
                        // defaulting to 0. For example, 1080x1920 gets CENTER_CROP, while
                        // 1920x1080 or a square gets FIT_CENTER. A null resource compares 0 > 0,
                        // which is false, so it takes the FIT_CENTER branch.
                        if (resource?.intrinsicHeight ?: 0 > resource?.intrinsicWidth ?: 0) {
                            // 裁剪
                            holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        }else {
                            // 缩放居中
                            holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        // Returning false lets Glide still put the drawable into imageView. The
                        // listener only sets scaleType before that happens.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        // Returning false leaves failure handling to Glide. scaleType keeps
                        // whatever value the recycled view last had.
                        return false
                    }

                })
                .into(holder.imageView)

        // Visibility is reset on every bind, so a recycled holder does not keep showing the play
        // icon or seek bar.
        gone(holder.ivPlay)
        visible(holder.imageView)
        gone(holder.llSeek)
    }

    /**
     * Declared inner so the gesture callbacks can read the adapter's absolutePosition and
     * videoListView.
     */
    inner class BannerImgOrVideoHolder (
        itemView: View,
        videoInfo: VideoDetailsBean,
        callback: (Int, VideoDetailsBean, Int) -> Unit
    ): RecyclerView.ViewHolder(itemView) {
        lateinit var mItemView: View

        init {
            mItemView = itemView
        }

        var mVideoInfo: VideoDetailsBean = videoInfo
        var mCallback: (Int, VideoDetailsBean, Int) -> Unit = callback

        lateinit var imageView: AppCompatImageView // 加载首页图片
        lateinit var gestureLayer: GestureLayerV2

        lateinit var ivPlay: AppCompatImageView
        lateinit var videoLayout: RelativeLayout
        lateinit var videoView: TextureView // 播放视频

        lateinit var llSeek: LinearLayout
        lateinit var seekbar: AppCompatSeekBar


        /**
         * Kotlin runs initializers in declaration order, so mItemView, mVideoInfo and mCallback
         * are already set here. initView must come before initGesture, because initGesture builds
         * the touch adapter from the lateinit imageView.
         */
        init {
            initView()
            initGesture()
        }

        private fun initView() {
            imageView = mItemView.findViewById(R.id.iv_image)
            ivPlay = mItemView.findViewById(R.id.iv_play)
            videoLayout = mItemView.findViewById(R.id.rl_videoLayout)
            videoView = mItemView.findViewById(R.id.videoView)

            llSeek = mItemView.findViewById(R.id.ll_seek)
            seekbar = mItemView.findViewById(R.id.seekbar)

        }

        private fun initGesture() {
            val fragment = mItemView.findViewById<FrameLayout>(R.id.fragment)
            // imageView must already be assigned by initView, or this lateinit read throws.
            val imageTouchAdapter: IImageTouchAdapter = GesturMusicTouchAdapterImpl(imageView)
            //绑定手势
            gestureLayer = GestureLayerV2(fragment, imageTouchAdapter)
            gestureLayer.setGestureLayoutListener(object : VideoGestureLayout.GestureLayoutListener {
                override fun onPointerListener(isSingle: Boolean) {
                    if (mVideoInfo != null) {
                        if (mVideoInfo?.type == "直播") {
                        }
                    }
                }

                override fun onLongPressListener() {
                    // A long press is ignored when the type equals the compared string and while
                    // the list is cleared. Otherwise the callback gets code 46.
                    if (mVideoInfo != null && mVideoInfo?.type != "直播") {
                        if (videoListView.isClearScreen()) {
                            return
                        }
                        mVideoInfo ?.let { mCallback.invoke(absolutePosition, it, 46) }
                    }
                }

                override fun onScaleBegin() {
                }

                override fun onScaleEnd() {
                    if (mVideoInfo != null && mVideoInfo?.type != "直播") {
                        // Toggles the list's clear-screen state for this item. A cleared screen is
                        // shown again, and a shown screen is cleared.
                        if (videoListView.isClearScreen()) {
                            // 展示评论
                            videoListView.showScreen(absolutePosition)
                        }else {
                            // 隐藏评论
                            videoListView.clearScreen(absolutePosition)
                        }
                    }
                }

                override fun onLikeListener() {
                    // The callback fires only when likeIf is exactly false. A true or null likeIf
                    // sends nothing, so liking twice does not repeat code 5.
                    if (mVideoInfo != null && mVideoInfo?.type != "直播" && mVideoInfo?.likeIf == false) {
                        mCallback.invoke(absolutePosition, mVideoInfo!!, 5)
                    }
                }

                override fun onPauseListener() {
                    videoInfo ?.let {
                        // Sends code 18 when the type equals the compared string and 14 otherwise.
                        mCallback.invoke(absolutePosition, it, if (it.type == "直播") 18 else 14)
                    }
                }
            })
        }
    }

    private fun initAliPlayer() {
        mAliPlayer = AliPlayerFactory.createAliPlayer(context)
        // Any player error stops playback.
        mAliPlayer?.setOnErrorListener {
            mAliPlayer?.stop()
        }

        // Once prepared, playback starts and banner auto-scroll stops, so the page does not turn
        // mid-video. The completion listener starts the banner again.
        mAliPlayer?.setOnPreparedListener {
            mAliPlayer?.start()

            banner.stop()
        }

        mAliPlayer?.setOnInfoListener {

        }

        // 当视频播放结束时，会回调该接口。
        mAliPlayer?.setOnCompletionListener{
            banner.start()
        }
        //设置播放画面显示比例模式
        mAliPlayer?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        //开启自动播放
        mAliPlayer?.setAutoPlay(true)
        //获取画面显示相关的属性配置
        val config: PlayerConfig? = mAliPlayer?.getConfig()
        //设置配置给播放器
        mAliPlayer?.setConfig(config)

        // 开始播放
        mAliPlayer?.prepare()
    }

    /**
     * 播放方法
     */
    fun startVideo() {
        // Does nothing while mAliPlayer is null. pauseVideo below behaves the same way.
        mAliPlayer?.start()
    }

    /**
     * 暂停方法
     */
    fun pauseVideo() {
        mAliPlayer?.pause()
    }
}
