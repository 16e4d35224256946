package com.aldafen.ssm.module.ugsc.fragment

import android.content.Intent
import android.content.res.Configuration
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.feed.element.DanmakuElement
import com.aldafen.ssm.module.ugsc.feed.element.ScreenLayoutElement
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AUIVideoListPlayerFragment() : AldafenBaseMviHiltFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    companion object {
    }

    private var isibleToUser = false

    internal var videoListView: AUIVideoListView? = null

    private var postPageIndex = 1
    private var collectionId: Long = 0
    private var collectionName: String = ""
    private var collectionNextPageNum: Int = 0
    private var collectionItemCount: Int = 0
    private var collectionIsLoadingMore: Boolean = false
    private var postIsNoMoreData: Boolean = false
    private var viewType: Int = 0
    private var otherUserId: Int = 0 // 个人动态ID
    private var keyTopicType: Int? = null
    private var keyTopicLabel: String? = null
    private var firstLoad: Boolean = true

    // 直接传递的视频列表
    private var directVideoList: List<VideoDetailsBean>? = null

    // 初始视频的 postId（用于直接播放指定视频）
    private var initialPostId: Int = 0

    private val danmakuElement = DanmakuElement(this)

    private val screenLayoutElement = ScreenLayoutElement(this)

    /**
     * 统一处理视频页面选中事件，关联多个业务模块
     * @param position 选中的页索引
     * @param videoInfo 当前视频信息（可能为 null）
     */
    private fun handleVideoPageSelected(position: Int, videoInfo: VideoDetailsBean?) {
        // 主题提示：通知用户浏览过视频
        getThemePromptViewModel().onVideoViewed()

        // 页选中回调
        selectPage(position)

        // 神策埋点：视频页面选中
        SensorsAnalyticsAPI.getInstance().track(
            "VIDEO_PAGE_SELECTED",
            videoInfo?.postId,
            "position" to position
        )

        L.i("onVideoPosition:callback，isibleToUser=${isibleToUser}")

        // 当前视频没有可播放地址时停止播放
        // 直播时，播放地址在 liveShowUrl 里（video 为 null）
        if (getCurrentVideoInfo()?.video == null && getCurrentVideoInfo()?.liveShowUrl.isNullOrEmpty()) {
            videoListView?.stopAllPlay()
        } else {
            danmakuElement.onPageSelected() // 弹幕处理页面选中

            // 显示视频列表并延迟启动播放
            videoListView?.setVisible(true)
            // The delay lets the page settle before playback starts. By the time it runs, the
            // fragment may be detached or another page may be current, so the checks are repeated
            // inside the callback.
            videoListView?.postDelayed({
                // 确保 Fragment 仍可见且视频列表存活
                if (isAdded && view != null && isCurrent()) {
                    videoListView?.startPlay()
                    // 清屏状态下同步清屏播放
                    if (videoListView?.isClearScreen() == true) {
                        videoListView?.updateClearPlay(true)
                    }
                }
            }, 300)

            // 加载视频关联的附加内容
            videoInfo?.postId?.let { postId ->
                if (videoInfo.type != "直播") getExtraContent(postId, position)
            }
        }

        // 上报曝光数据
        if (getPostId() != null && getPostId() != "0") {
            SensorsAnalyticsAPI.getInstance()
                .track("VIDEO_LIST_EXPOSE", getPostId())
        }

        // 记录浏览历史
        mViewModel.addHistoryRecord(videoInfo?.postId?.toString())
    }

    private fun hasPassedList(): Boolean = directVideoList != null

    private fun isVideoCollectionPage(): Boolean =
        viewType == VideoFromEnum.VideoCollection.viewType

    /**
     * 跳转到创作列表页面，携带当前视频信息
     */
    private fun navigateVideoReeditList() {
        ARouter.getInstance()
            .build("/module_ugsc/CreationListActivity")
            .withString("video_detail_bean", GsonUtils.get().toJson(getCurrentVideoInfo()!!))
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 切换到竖屏时处理布局
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenLayoutElement.handlePortraitConfigurationChange()
        }
    }


    override fun initRequestData() {
        firstLoad = true

        // 第一次到可见Tab的时候才加载
        if (!userVisibleHint) {
            // 不可见时 不进行数据填充
            return
        }

        // 发布场景不在此处加载
        if ((viewType == VideoFromEnum.VideoPublish.viewType) || (viewType == VideoFromEnum.VideoDelAfterEditPublish.viewType)) {
            return
        }

        // firstLoad stays true when loading returns early, such as while the fragment is invisible
        // or in the publish scenes.
        firstLoad = false
        // A passed-in list takes priority over initialPostId, even when the list is empty.
        if (!hasPassedList() && initialPostId > 0) {
            // 直接播放指定视频的 postId
            postDetail(initialPostId.toString())
        } else {
            recommendFeeds()
        }
    }

    override fun onCurrent() {
        super.onCurrent()
    }

    private fun postGetContent() {
        if (postIsNoMoreData) {
            return
        }
        if (viewType == VideoFromEnum.VideoSelf.viewType) {
            mViewModel.postMyCreated(
                postPageIndex,
                10,
                otherUserId.toString(),
                false
            ) {
                postDataPostIds(it)
            }
        } else if (viewType == VideoFromEnum.VideoLike.viewType) {
            mViewModel.likedPost(
                postPageIndex,
                10,
                otherUserId.toString(),
                false
            ) {
                postDataPostIds(it)
            }
        } else if (viewType == VideoFromEnum.VideoCollect.viewType) {
            mViewModel.favoritePost(
                postPageIndex,
                10,
                otherUserId.toString(),
                false
            ) {
                postDataPostIds(it)
            }
        } else if (viewType == VideoFromEnum.VideoSearch.viewType) {
            // Search results are not paged here, so the first call ends paging.
            postIsNoMoreData = true
        } else if (viewType == VideoFromEnum.Topic.viewType) {
            // Topic paging does nothing until a topic type is set.
            keyTopicType?.let { type ->
                mViewModel.searchLabelFeeds(
                    type,
                    keyTopicLabel,
                    postPageIndex,
                    10
                ) {
                    addTopicData(it)
                }

            }
        }
    }

    /**
     * 将分页返回的 Content 列表转换后追加到播放器
     */
    private fun postDataPostIds(contents: List<Content>) {
        if (contents.isNotEmpty()) {
            // The page index only advances on a non-empty page, so an empty response does not skip
            // a page.
            postPageIndex++
            val list = mViewModel.convertVideoListData(contents)
            videoListView?.addSources(list)
            // The page size is 10, so a shorter page is treated as the last one. For example, 7
            // items advance the page index once and stop further requests.
            if (contents.size < 10) {
                postIsNoMoreData = true
            }
        } else {
            // 没有更多数据
            postIsNoMoreData = true
        }
    }

    private fun loadMoreCollectionVideos() {
        if (collectionIsLoadingMore) return

        // A non-positive id or next page number means there is nothing more to fetch. Ending the
        // refresh here keeps the load-more indicator from staying active.
        if (collectionId <= 0 || collectionNextPageNum <= 0) {
            videoListView?.setEnableLoadMore(false)
            videoListView?.endRefresh()
            return
        }

        collectionIsLoadingMore = true
        mViewModel.queryCollectionVideos(
            collectionId, null, collectionNextPageNum,
        ) { resp: CollectionRelatedVideosResp? ->
            collectionIsLoadingMore = false
            videoListView?.endRefresh()

            if (resp == null) return@queryCollectionVideos

            // A blank name in the response keeps the previously known collection name.
            collectionName = resp.collectionName.takeIf { it.isNotBlank() } ?: collectionName
            collectionItemCount = resp.collectionItemCount
            collectionNextPageNum = resp.nextPageNum

            // 过滤掉已在内存列表中的视频
            val existingPostIds = videoListView?.mDataList?.mapNotNull { it.postId }?.toHashSet() ?: emptySet()
            val enrichedVideos = enrichCollectionVideos(resp.collectionVideos)
            // Videos already in the list are dropped so a page that overlaps earlier results is
            // not added twice. Videos with a null postId are always dropped.
            val newVideos = enrichedVideos.filter { it.postId != null && it.postId !in existingPostIds }

            if (newVideos.isNotEmpty()) {
                videoListView?.addSources(newVideos)
                // 追加后同步互动数据
                seedInteractStoreFrom(newVideos)
            }

            // The server's next page number decides whether load-more stays enabled. It is checked
            // even when every returned video was a duplicate.
            if (collectionNextPageNum <= 0) {
                videoListView?.setEnableLoadMore(false)
            }
        }
    }

}
