package com.aldafen.ssm.module.ugsc.bestfriend

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.ReCommandRequestNewFriendFeed
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BestFriendListFragment : Hilt_BestFriendListFragment<UgscFragmentBestFriendsListBinding,UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    private lateinit var binding: UgscFragmentBestFriendsListBinding

    private var isNotMoreData = false

    var postId: String? = null

    private var showFollowRecommendFriend = false

    var videoListView: MixedListView? = null

    private var lastPostId:String? = ""

    private var excludePostIds = ArrayList<Int>()

    private var excludeTargetIdAndTypeStrs = ArrayList<String>()

    private var videoNum = 1

    private val key: String = ""
    private val fromType:Int=0

    var currentPos: Int = 0

    private var firstLoad = false

    private fun recommendFeeds(isLoadMore: Boolean = false) {

        //刷新信息流新朋友
        if(fromType==1){
                mViewModel.newRecommendNewFriendFeeds(ReCommandRequestNewFriendFeed(
                SpUtils.getInt("USERID", 0) ?: 0,

                "new_friend",
                excludeTargetIdAndTypeStrs,
                 if(key!="new_friend") videoNum else 1,
                10,

            )) {
                // Maps the server fields to a feedFlowType. targetType 0 with businessType 4 is an
                // invite, targetType 0 with businessType 0 depends on the type text, and 1 and 2
                // are the two share forms. Any other combination keeps its existing feedFlowType.
                for (bean in it) {
                    when (bean.targetType) {
                        0->{
                            when{
                                bean.businessType == 4 -> {
                                    //招呼请求
                                    bean.feedFlowType = VideoDetailsBean.FeedFlowType.INVITE.code
                                    // The video cover is appended to the images list as an ImageX
                                    // with type 1, so that list has to exist first.
                                    if (bean.images.isNullOrEmpty()) bean.images = arrayListOf()
                                    if (bean.video != null && bean.video?.image != null) {
                                        bean.video?.image!!.let {
                                            it.type = 1
                                            it.videoId = bean.video?.videoId
                                            it.videoUrl = bean.video?.videoUrl
                                            it.videoTime = bean.video?.videoTime
                                            (bean.images as MutableList<ImageX>).add(it)
                                        }
                                    }
                                }
                                bean.businessType == 0 -> {
                                    //普通视频类型
                                    when {
                                        //视频
                                        bean.type.equals("视频") -> {
                                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.VIDEO.code
                                        }
                                        //图文
                                        bean.type.equals("图") -> {
                                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.IMAGE.code
                                        }
                                    }

                                }
                            }
                        }
                        1->{
                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.SHAREA.code
                            if (bean.shareA!!.images.isNullOrEmpty()) bean.shareA!!.images = arrayListOf()
                            if (bean.video != null && bean.video?.image != null) {
                                bean.video?.image!!.let {
                                    it.type = 1
                                    it.videoId = bean.video?.videoId
                                    it.videoUrl = bean.video?.videoUrl
                                    it.videoTime = bean.video?.videoTime
                                    (bean.shareA!!.images as MutableList<ImageX>).add(it)
                                }
                            }
                        }
                        2->{
                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.SHAREB.code
                            if (bean.shareB!!.images.isNullOrEmpty()) bean.shareB!!.images = arrayListOf()
                            if (bean.video != null && bean.video?.image != null) {
                                bean.video?.image!!.let {
                                    it.type = 1
                                    it.videoId = bean.video?.videoId
                                    it.videoUrl = bean.video?.videoUrl
                                    it.videoTime = bean.video?.videoTime
                                    (bean.shareB!!.images as MutableList<ImageX>).add(it)
                                }
                            }
                        }
                    }
                }
                // Cleared before getPlayAuth refills it, so the next request excludes only the
                // batch just received, not every batch so far.
                excludePostIds.clear()
                excludeTargetIdAndTypeStrs.clear()
                binding.lottieLoading.cancelAnimation()
                binding.lottieLoading.gone()
                videoListView!!.endRefresh()

                // An empty batch marks the end of the feed. The toast only appears when loading
                // more, not on refresh.
                if (it.isEmpty()) {
                    isNotMoreData = true
                    // 主要是 查询更多FEED 没有了
                    if (isLoadMore) {
                        toastBlack(getString(R.string.toast_friend_not_more))
                    }
                }

                // A non-empty batch is shown only when login is not needed. Otherwise it takes the
                // same path as an empty one.
                if (it.isNotEmpty() && !isNeedLogin()) {
                    getPlayAuth(it)
                    switchFriendRecommendPage(false)

                } else {
                    // Only on the first page: the current list is kept when the end was already
                    // reached and items are on screen. Otherwise the list is cleared.
                    if(videoNum==1){
                        // 如果已经没有数据了 想保持那种状态
                        if (!(isNotMoreData && videoListView!!.mDataList.isNotEmpty())) {
                            videoListView!!.clearSources()
                            if ("new_friend" == key) {
                                showFlowView(it)
                            }
                        }
                    }
                }

            }
        }

    }

    private fun getExtraContent() {
        // Requires postId to be set and numeric, otherwise this throws.
        mViewModel.getVideoExtraContent(postId!!.toInt()) {
            it?.let { e ->
                if (e.postTopContent != null) {
                    videoListView!!.updateVideoContent(currentPos,e.postTopContent)
                }
            }
        }

    }

    /**
     * 加载视频列表并上报曝光
     */
    private fun getPlayAuth(videoBeanList: ArrayList<VideoDetailsBean>) {

        // Only called with a non-empty list (see the check before the call), so index 0 exists.
        // This first postId is also the one sent in the exposure report below.
        lastPostId=videoBeanList[0].postId.toString()

       // Each entry has the form "postId_feedFlowType", e.g. post 42 as a video becomes "42_" plus
       // the video code. The next request sends these as exclusions.
       val listTemp= videoBeanList.map { "${it.postId}_${it.feedFlowType}" }

        if(listTemp.isNotEmpty()){
            excludeTargetIdAndTypeStrs.addAll(listTemp as ArrayList<String>)
        }
        
        // Page 1 replaces the whole list and later pages append to it.
        if (videoNum==1) {
            videoListView!!.stopPlay()

            val key = SpUtils.getString("key_local_share", "")
            if (!key.isNullOrEmpty() && this.key == "video") {

                val videoDetailsBean =
                    GsonUtils.get().fromJson(key, VideoDetailsBean::class.java)
                if (videoDetailsBean != null && videoDetailsBean.type == "视频") {
                    val positionV = videoBeanList.indexOfFirst { it.postId == videoDetailsBean.postId }

                    // indexOfFirst gives -1 when the shared post is absent, so it is inserted at
                    // the top without removing anything. At 0 it is already first.
                    if (positionV != 0) {
                        if (positionV > 0) videoBeanList.removeAt(positionV)
                        videoBeanList.add(0, videoDetailsBean)
                    }

                    // 更新之后置空
                    SpUtils.put("key_local_share", "")
                }

            }

            videoListView!!.loadSources(videoBeanList)
        } else {
            videoListView!!.addSources(videoBeanList)
        }

        // When the fragment is not visible, playback is stopped so the new list does not play in
        // the background.
        if(userVisibleHint){
            firstLoad=false
        }else{
            videoListView!!.stopPlay()
        }

        // Counts loaded pages. It is sent as a request parameter and set back to 1 by pullRefresh.
        videoNum++

        SensorsAnalyticsAPI.getInstance().feedRealExpose(FeedRealExposeBean( (lastPostId ?: "0").toInt(), SpManager.userId(),
            if(key=="new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.type else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type))

    }

    fun pullRefresh() {
        videoNum=1
        recommendFeeds()
    }

    /**
     * 列表为空时关闭加载更多，并切换到推荐好友页
     */
    fun showFlowView(
        videoList: ArrayList<VideoDetailsBean>,
        videoInfo: VideoDetailsBean? = null
    ) {

            // With no items, load-more is turned off. The page switches only if recommended users
            // come back non-null.
            if (videoList.isEmpty()) {
                videoListView!!.setEnableLoadMore(false)
                mViewModel.getCircularRecommendUser {
                    it?.let {
                        showFollowRecommendFriend = true
                        switchFriendFindPage(true, it)
                    }
                }
            } else {
                showFollowRecommendFriend = false
            }
    }
}
