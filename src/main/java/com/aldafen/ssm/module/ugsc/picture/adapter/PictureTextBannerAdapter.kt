/*
 * Feeds a post's images into the banner carousel of a picture-text player item. Each page picks
 * its scale type from the shape of the loaded image. Every page holder builds a GestureLayerV2
 * over its frame. Pointer, scale, like, pause and long-press events go to the shared callback with
 * absolutePosition, the post and a VideoItemAction. Posts of type "直播" react only to the pause
 * gesture, which is turned into ToLive.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView.ScaleType.CENTER_CROP
import android.widget.ImageView.ScaleType.FIT_CENTER
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.preload
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.ItemPictureTextPlayerBannerBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerListView
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayerV2
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.GesturMusicTouchAdapterImpl

class PictureTextBannerAdapter(
    val list: MutableList<ImageX>,
    val videoListView: PictureTextPlayerListView,
    val callback: (Int, VideoDetailsBean, VideoItemAction) -> Unit,
    val videoInfo: VideoDetailsBean,
    private val absolutePosition: Int,
    val pictureScaleCallBack: PictureScaleCallBack
) : BannerAdapter<ImageX, PictureTextBannerAdapter.BannerViewHolder>(list) {

    init {
        // Calls preload on every image url with the list view's context when the adapter is built,
        // before any page is bound.
        list.forEach {
            it.url.preload(videoListView.context)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_picture_text_player_banner, null).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            },
            videoListView,
            callback,
            videoInfo,
            pictureScaleCallBack
        )


    override fun onBindView(holder: BannerViewHolder, data: ImageX?, position: Int, size: Int) {
        // A null data item hands Glide a null model, which fails the request instead of throwing.
        Glide.with(holder.binding.image.context)
            .load(data?.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its default failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Portrait images fill the frame, others fit inside it
                   val isVertical= (resource?.intrinsicWidth?:0)< (resource?.intrinsicHeight?:0)
                    // Example: 1080x1920 is portrait and crops. 1920x1080 and a square 1000x1000
                    // fit. So does a null resource, since both sides fall back to 0.
                    if (isVertical) {
                        holder.binding.image.scaleType = CENTER_CROP
                    } else {
                        holder.binding.image.scaleType = FIT_CENTER
                    }
                    // Returning false leaves Glide to set the drawable into the image view itself.
                    return false
                }
            })
            .into(holder.binding.image)
    }

    /**
     * Being an inner class, the listeners read the outer absolutePosition. The holder keeps its
     * own mutable videoInfo, and the gesture callbacks report that value.
     */
    inner class BannerViewHolder(
        itemView: View,
        private val videoListView: PictureTextPlayerListView,
        private val callback: (Int, VideoDetailsBean, VideoItemAction) -> Unit,
        videoInfo: VideoDetailsBean,
        pictureScaleCallBack: PictureScaleCallBack
    ) :
        RecyclerView.ViewHolder(itemView) {
        var videoInfo: VideoDetailsBean? = videoInfo
        private val callBack2 = pictureScaleCallBack
        var binding = ItemPictureTextPlayerBannerBinding.bind(itemView)
        /**
         * Assigned in init through initGesture before any listener can fire.
         */
        lateinit var gestureLayer: GestureLayerV2

        init {

            initGesture(binding.fragment)
        }

        private fun initGesture(videoContainer: FrameLayout) {

            // Touches are detected on binding.fragment, while the touch adapter is given
            // binding.image to act on.
            gestureLayer = GestureLayerV2(
                videoContainer,
                GesturMusicTouchAdapterImpl(binding.image)
            )

            gestureLayer.setGestureLayoutListener(object : VideoGestureLayout.GestureLayoutListener {
                override fun onPointerListener(isSingle: Boolean) {
                    // enableScroll receives whether a single pointer is down, so feed scrolling
                    // follows the finger count during gestures.
                    if (videoInfo != null && videoInfo!!.type != "直播") {
                        videoListView.enableScroll(isSingle)
                    }
                }

                override fun onScaleBegin() {
                }

                override fun onScaleEnd() {
                    if (videoInfo != null && videoInfo!!.type != "直播") {
                       // After a pinch ends, the host is asked to clear the screen.
                       callBack2?.clearScreen()
                    }
                }

                override fun onLikeListener() {
                    // The like gesture only likes. A post with likeIf true or null sends nothing,
                    // so it never unlikes.
                    if(videoInfo != null &&videoInfo!!.type != "直播"&&videoInfo!!.likeIf==false){
                        callback(absolutePosition, videoInfo!!, VideoItemAction.ToggleLike)
                    }
                }

                override fun onPauseListener() {
                  // The only gesture that "直播" posts act on: that type maps to ToLive, any other
                  // type to PlayPause.
                  videoInfo?.let { videoInfo->
                            callback(absolutePosition, videoInfo, if(videoInfo.type=="直播") VideoItemAction.ToLive else VideoItemAction.PlayPause)
                        }
                }

                override fun onLongPressListener() {
                    if(videoInfo != null &&videoInfo!!.type != "直播"){
                        // No function menu is shown while the list is in clear-screen mode.
                        if(videoListView.isClearScreen)return
                        videoInfo?.let {   callback(absolutePosition, it, VideoItemAction.ShowFunctionMenu) }
                    }

                }

            })

        }
    }
}
