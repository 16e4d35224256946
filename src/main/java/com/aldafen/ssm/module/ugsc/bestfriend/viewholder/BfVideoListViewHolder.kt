package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.PictureRenderView
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BannerImgOrVideoAdapter
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.ItemBestFriendLayoutBinding
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayer
import com.aldafen.ssm.module.ugsc.view.video.AliyunRenderView
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class BfVideoListViewHolder(
    itemView: View,
    videoListView: MixedListView,
    fromType: Int,
    viewType: Int = 0,
    callback: (Int, VideoDetailsBean, Int) -> Unit
) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {

    var mViewType = 0x00

    lateinit var binding: ItemBestFriendLayoutBinding
    lateinit var aliPlayer: AliyunRenderView
    lateinit var aliMusicPlayer: PictureRenderView
    /**
     * 视象信息
     */
    var videoInfo: VideoDetailsBean? = null

    private var bannerAdapter: BannerImgOrVideoAdapter? = null
    private var gestureLayer: GestureLayer? = null
    private var topDistance = 0
    private var boundMediaId: String? = null
    private var renderedMediaId: String? = null
    /**
     * Derived from this holder's identity, not from the bound post, so the key stays the same when
     * the holder is rebound to another item.
     */
    val playerPoolKey:String = "BF:"+System.identityHashCode(this).toString()
    private var fromType = 1
    var isBannerStart = true

    /**
     * 动作事件
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.iv_pause -> {
            }
            R.id.follow_click -> {
                // Posts of type "直播" get no callback, but the follow analytics event below still
                // fires for them.
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_FOLLOW)
                    }
                    // Image-text and video posts log different event names. A post that is neither
                    // logs nothing.
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_FOLLOW_CLICK",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_FOLLOW_CLICK",videoBean.postId)
                    }
                }
            }
            R.id.img_comment -> {
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_COMMENT)
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_COMMENT_SUBMIT",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_COMMENT_SUBMIT",videoBean.postId)
                    }
                }
            }
            R.id.img_like -> {
                // The scale animation plays even when no post is bound, before the null check.
                val animation =
                    AnimationUtils.loadAnimation(it.context, R.anim.video_like_scale)
                it.startAnimation(animation)
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_LIKE)
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_LIKE_TOGGLE", videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_LIKE_TOGGLE", videoBean.postId)
                    }
                }
            }
            R.id.ll_fail -> {
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_MODIFY)
                    }
                }
            }
            R.id.img_share -> {
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_SHARE)
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_SHARE_CLICK",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_SHARE_CLICK",videoBean.postId)
                    }
                }
            }
            R.id.iv_collect -> {
                val animation =
                    AnimationUtils.loadAnimation(it.context, R.anim.video_like_scale)
                it.startAnimation(animation)
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(
                            getAbsoluteAdapterPosition(),
                            videoBean,
                            ACTION_VIDEO_COLLECT
                        )
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_COLLECT_TOGGLE",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_COLLECT_TOGGLE",videoBean.postId)
                    }
                }
            }
            R.id.tvLocation -> {
                videoInfo?.let { videoBean ->
                    val latitude = "${videoBean.location?.latitude}"
                    val longitude = "${videoBean.location?.longitude}"
                    // Prefers the point name and falls back to the city when point is null or
                    // empty.
                    val shortName = if(!videoBean.location?.point.isNullOrEmpty()){
                        videoBean.location?.point
                    }else{
                        videoBean.location?.city
                    }
                    if (videoBean.location != null) {
                        // Throws if location is present but latitude or longitude is null. Only
                        // strictly positive coordinates open the map.
                        if (videoBean.location?.latitude!! > 0 && videoBean.location?.longitude!! > 0) {
                            val address = videoBean.location?.address
                            // The payload is comma-joined as "lat,lng,shortName,address", e.g.
                            // "30.5,114.3,Park,Main Rd".
                            aRouterJump("/module_home/AMapActivity", "JUMP_TO_AMAP",latitude+","+longitude+","+shortName+","+address)
                        }
                    }
                }
            }
            // Avatar, author name and time all raise the same action.
            R.id.img_avatar,
            R.id.tv_author,
            R.id.tv_time -> {
                videoInfo?.let { v ->
                    if (v.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), v, ACTION_AVATAR_CLICK)
                    }
                }
            }
            R.id.sound_im->{
                // The sound icon is hidden even when no post is bound.
                binding.soundIm.visibility =View.GONE
                // Unlike the actions above, mute, danmu, together and share are not suppressed for
                // "直播" posts.
                videoInfo?.let { v ->
                    this.callback(getAbsoluteAdapterPosition(), v, ACTION_VIDEO_MUTE)
                }
            }
            R.id.img_danmu->{
                videoInfo?.let {
                    this.callback(getAbsoluteAdapterPosition(), it, ACTION_SHOW_DANMU_INPUT)
                }
            }
            R.id.cd_together->{
                videoInfo?.let {
                    this.callback(getAbsoluteAdapterPosition(), it, ACTION_JUMP_TOGETHER)
                }
            }
            R.id.rl_share->{
                videoInfo?.let {
                    // Throws when feedFlowType is null. Only the SHAREA code goes to
                    // ACTION_JUMP_SHAREA, and any other code goes to ACTION_JUMP_SHAREB.
                    if (it.feedFlowType!! == VideoDetailsBean.FeedFlowType.SHAREA.code){
                        this.callback(getAbsoluteAdapterPosition(), it, ACTION_JUMP_SHAREA)
                    }else{
                        this.callback(getAbsoluteAdapterPosition(), it, ACTION_JUMP_SHAREB)
                    }
                }
            }
        }
        // Runs for every click, including iv_pause and ids with no matching branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Declared after clickListener, which is fine: the listener only reads this property when a
     * click happens, after init has assigned it.
     */
    lateinit var callback: (Int, VideoDetailsBean, Int) -> Unit
    private var videoListView: MixedListView

    /**
     * Runs after the property initializers above. Binding is set before initView() so it is
     * available there.
     */
    init {
        this.callback = callback
        this.videoListView = videoListView
        // Replaces the default of 1 declared above.
        this.fromType = fromType
        mViewType = viewType
        binding = ItemBestFriendLayoutBinding.bind(itemView)
        initView()
    }

    companion object {
        private const val SCALE_VIDEO_RESET = 1.0f // 重置
        private const val SCALE_VIDEO_COMMENT = 0.35f
        private const val SCALE_VIDEO_QUESTION = 0.59f
        const val ACTION_VIDEO_TOGETHER = 1 //进入一起
        const val ACTION_VIDEO_AVATAR = 2 // 头像
        const val ACTION_VIDEO_FOLLOW = 3 // 关注
        const val ACTION_VIDEO_COMMENT = 4 // 评论
        const val ACTION_VIDEO_LIKE = 5 // 点赞
        const val ACTION_VIDEO_MODIFY = 6 // 重新生成视频
        const val ACTION_VIDEO_SHARE = 7 // 分享
        const val ACTION_VIDEO_COLLECT = 9 // 收藏
        const val ACTION_AVATAR_CLICK = 13
        const val ACTION_VIDEO_PLAY_PAUSE = 14 // 视频播放暂停
        const val ACTION_VIDEO_NOTE = 15
        const val ACTION_VIDEO_QUESTION = 16
        const val ACTION_VIDEO_EDIT = 17
        const val ACTION_TO_LIVE = 18
        const val ACTION_CULTURE = 20
        const val ACTION_BUY_CHARGE = 21 //直播间充值
        const val ACTION_VIDEO_MUTE = 22
        const val ACTION_CLEAR_SCREEN = 30 // 视象清空文字弹幕内容
        const val ACTION_SHOW_SCREEN = 31 // 显示隐藏弹幕
        const val ACTION_SHOW_DANMU_INPUT = 32 // 显示弹幕输入框
        const val ACTION_VIDEO_RENDERING_START = 33 // 视频渲染开始
        const val ACTION_VIDEO_CONTENT_EXPAND = 34 // 视频内容展开
        const val ACTION_VIDEO_HOT_COMMENT_EXPAND = 35 // 视频热门评论展开
        const val ACTION_VIDEO_REEDIT_LIST = 36
        const val ACTION_FOLLOW_CHANGE = 37
        const val ACTION_FOLLOW_FOLLOW = 38
        const val ACTION_PICTURE_DELETE = 39 // 图片删除
        const val ACTION_JUMP_TOGETHER = 40 // 跳转一起
        const val ACTION_JUMP_SHAREA = 41
        const val ACTION_JUMP_SHAREB = 42
        const val ACTION_PICTURE_EDIT = 43 // 图片编辑
        const val ACTION_PICTURE_QUESTION = 44 // 提问
        const val ACTION_VIDEO_FUNCTION = 46
        /**
         * Negative so it never collides with the positive action codes. All codes must stay
         * distinct because the callback tells actions apart by this Int alone.
         */
        const val ACTION_ITEM_SELECT = -2 // item 选中

        /**
         * Kept in the companion, so it is shared by every holder instance.
         */
        private var mEnablePlayIcon: Boolean = true
    }
}
