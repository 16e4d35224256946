package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.aliyun.OssAddBean
import com.aldafen.ssm.common.bean.CultureCreate
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.utils.VisibilityTracker
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class AUIVideoListPlayerFragment : Hilt_AUIVideoListPlayerFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(), OnSelectedListener,
        ScreenAutoTracker {
    private var initialPostId = 0
    private var isHidden = false
    private var isibleToUser = false
    private var showCommentJob: Job? = null
    private lateinit var visibilityTracker: VisibilityTracker
    private var menuKey = ""
    private var fromType = 1
    private var firstLoad = true


    /**
     * 缩放播放viewpager2
     */
    private fun showScaleVideo(dialogType: String) {
        // fromType 1 sends 12 both on shrink and on restore; other types send 13 on shrink and 11
        // on restore.
        val videoType = if (fromType == 1) 12 else 13
        RxBus.post(VideoContentActionEvent(videoType, 1))
        // The pager is reported hidden while the dialog covers it, and reported visible again on
        // restore.
        visibilityTracker.onViewPagerVisibilityChanged(false)
        videoListView?.scaleVideoSmall(currentPos,dialogType)
    }

    /**
     * 弹窗消失，恢复缩放播放
     */
    private fun hideDialogScaleVideo(dialogType: String,status:Int) {
        // The restore event is posted only when the current video is not in clear-screen mode.
        if(currentVideoInfo?.isClearScreen() == false){
            val videoType = if (fromType == 1) 12 else 11
            RxBus.post(VideoContentActionEvent(videoType,0))
        }
        L.i("hideDialogScaleVideo")
        visibilityTracker.onViewPagerVisibilityChanged(true)
        videoListView?.scaleVideoReset(currentPos,dialogType,status)
    }

    override fun onSelectPos(video: VideoDetailsBean) {
        VideoFromEnum.VideoPublish.viewType
    }

    companion object

    override fun onDestroy() {
        videoListView?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        elementCenter.onDetach()
        videoListView?.removeCallbacks(null)
        binding.frRoot.removeCallbacks(null)
        super.onDestroyView()
        videoListView?.danmuRelease()
        view?.let { visibilityTracker.unbindView(it) }
        // Keeps a re-created view from running the first-load path again.
        firstLoad = false
    }

    override fun initObserve() {
    }

    override fun onPause() {
        L.e("onPause：isVisibleToUser=${isibleToUser}，isHidden=$isHidden，key=${menuKey}")
        setVisibleState(false)
        // A pending comment job is cancelled so it cannot run while paused.
        if(showCommentJob?.isActive == true) showCommentJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        L.e("onResume：isVisibleToUser=${isibleToUser}，isHidden=$isHidden，key=$menuKey")
        // Playback restarts on resume only if the page is the visible one and not hidden.
        if(userVisibleHint && !isHidden){
            isibleToUser = true
            L.e("onResume 1")
            setVisibleState(true)
        }
        // For fromType 2 the fragment is marked visible without starting playback here.
        if(fromType == 2){
            isibleToUser = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityTracker.onHiddenChanged(hidden)
        isHidden = hidden
        // Hiding always stops playback. Showing resumes only when the fragment was already marked
        // visible to the user.
        if(isibleToUser || hidden){
            L.e("onHiddenChanged：isVisibleToUser=${isibleToUser}，isHidden=$hidden，key=${menuKey}")
            val visible = !hidden
            setVisibleState(visible)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isibleToUser = isVisibleToUser
        L.e("setUserVisibleHint：isVisibleToUser=$isVisibleToUser，isHidden=$isHidden，key=$menuKey")
        // The feed reset and load runs only on the first visible hint. onDestroyView also clears
        // firstLoad, so a re-created view does not repeat it.
        if(firstLoad && isVisibleToUser){
            firstLoad = false
            // The hint can arrive before the fragment is attached. The load is then skipped, but
            // firstLoad is already cleared.
            if(activity != null){
                feedVm.resetRecommendPaging()
                recommendFeeds()
                // A positive id means a post was passed in; zero skips the detail check.
                if(initialPostId > 0){
                    mViewModel.getPostDetail(SpUtils.getInt("USERID", 0).toString(),initialPostId.toString(),""){bean->
                        if(bean == null){
                            videoListView?.stopPlay()
                            //视频不存在 跳转404
                            aRouterJump("/module_my/ErrorPostActivity")
                        }
                    }
                }
            }
        }
        // Every hint change toggles playback, so a page swiped away stops all players.
        if(isVisibleToUser){
            setVisibleState(true)
            firstLoad = false
        }else{
            setVisibleState(false)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // setMenuVisibility can be called before the tracker is assigned; reading it earlier would
        // throw.
        if(::visibilityTracker.isInitialized){
            visibilityTracker.onViewPagerVisibilityChanged(menuVisible)
        }
    }

    private fun setVisibleState(isVisible: Boolean) {
        // Live items skip exposure reset and play-time tracking; only non-live items are timed.
        val isLive = currentVideoInfo?.type == "直播"
        videoListView?.let { player ->
            L.e("setVisibleState：isVisible=$isVisible")
            if (isVisible) {
                player.setVisible(true)
                player.startPlay()
                if (!isLive) {
                    player.resetExposeTime()
                }
            } else {
                player.setVisible(false)
                player.stopAllPlay()
                if (!isLive) {
                    player.trackPlayTime()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        // This message stops every player, whatever the current visibility state.
        if (event.getMessage() == "GET_TOGRTHER_LEAVE") {
            videoListView?.setVisible(false)
            videoListView?.stopAllPlay()
        }
    }

    private lateinit var binding: UgscVideoPlayerActivityBinding
    private var videoListView: AUIVideoListView? = null

    private var mSelectPath: LocalMedia? = null

    private fun upLoadPic(localMedia: LocalMedia, uploadType: String, noteComment: String) {
        // Nothing is uploaded without an available path. The media is kept so ossConfig can upload
        // it after the voucher returns.
        if (localMedia.availablePath != null) {
            mSelectPath = localMedia
            val photoPath = ArrayList<Any>()
            val location = Location(
                "", "",
                "", 0.0, 0.0, null
            )
            val cultureCreate = CultureCreate(false, 0)
            var tags = mutableListOf<Any>()
            mViewModel.getOSSVoucher(
                PostFeed(
                    model = "", body = "",
                    linkPreviewData = null, parentId = null,
                    photoPath = photoPath, place = location, secondaryCategory = "",
                    secondaryCategoryIds = tags, tags = null, allowDownload = null,
                    recipients = null, allowEmail = null, showAdult = null,
                    adult = null, video = true, mentionsOverflow = false, isArticle = false,
                    title = null, culture = cultureCreate,
                    duration = 0L
                )
            ) {
                ossConfig(it, uploadType, noteComment)
            }
        }
    }

    private fun ossConfig(it: UGSCOSSConfigBean, uploadType: String, noteComment: String) {
        // Drops the first character of targetDir, so "/a/b" becomes "a/b" and then "a/b/" below.
        // targetDir must be non-empty, or substring(1, 0) throws.
        val path: String = it.targetDir.substring(1, it.targetDir.length )
        val util: OSSUtil = OSSUtil(
            requireActivity(), it.accessEndpoint + "/",
            "$path/", it.stsSecurityToken, it.stsAccessKeyId, it.stsAccessKeySecret,
            it.uploadEndpoint, it.bucket
        )
        util.OSSStas()
        // If no media was selected, the uploader is set up but nothing is sent.
        mSelectPath?.let {
            util.uploadImages(arrayListOf(it), "post", object : OSSUtil.OSSUploadHelperCallback {
                override fun onSuccess(allPath: List<String>) {
                    lifecycleScope.launch {
                        L.e("onSuccess:$uploadType,${allPath.size}")
                    }
                }

                override fun onSuccessben(allossbean: List<OssAddBean>?) {
                    L.e("progress:" + allossbean?.size)
                }


                override fun onSuccess(allPathMap: Map<String, String>) {
                    L.e("progress:" + allPathMap.size)
                }

                override fun onProgres(progress: Int) {
                    L.e("progress:$progress")
                }

                override fun onFailure(
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    L.e("onFailure:${clientException?.message}")
                }
            })
        }

    }

    fun wantReward(url: String, desc: String) {
        mViewModel.wantReward(WantRewardRequest(url, desc)) {
        }
    }

    override fun getScreenUrl(): String? {
        val key = arguments?.getString("key")
        // Only the "live" key maps to the live flow; a missing or any other key counts as the
        // video flow.
        return when(key){
            "live" -> "liveFlow"
            else -> "videoFlow"
        }
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        val properties = JSONObject()
        // The escaped dollar keeps the literal key "$title".
        properties.put("\$title", sensorTitle)
        return properties
    }

    private val sensorTitle:String get() {
        val key = arguments?.getString("key")
        return when(key){
            "live" -> "直播流"
            else -> "视频流"
        }
    }
}
