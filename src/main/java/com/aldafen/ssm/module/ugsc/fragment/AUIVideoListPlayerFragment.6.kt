package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AUIVideoListPlayerFragment : BaseInflaterVbVmFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {


    companion object


    private var viewType = 0

    private var menuKey: String = ""
    private var tabName: String = "上海"
    private var fromType = 1
    private var postPosition = -1
    private var postIsNoMoreData = false
    private var postPageIndex = 1
    private var collectionId: Long = 0L
    private var collectionName: String = ""
    private var collectionItemCount: Int = 0
    private var collectionPrePageNum: Int = 0
    private var collectionIsLoadingPrevious = false
    var videoListView: AUIVideoListView? = null


    // 加载合集中当前位置之前的视频，插入到列表开头并保持当前播放项
    private fun loadPreviousCollectionVideos() {
        // A backward load is already running, so this call only stops the refresh indicator.
        if (collectionIsLoadingPrevious) {
            videoListView?.endRefresh()
            return
        }
        // A page number of zero or less means there is no earlier page to fetch.
        if (collectionId <= 0L || collectionPrePageNum <= 0) {
            videoListView?.endRefresh()
            return
        }
        // Capture the playing post's id before inserting, because adding items at the start shifts
        // every index and the old position would point at a different video.
        val currentPostId = getCurrentVideoInfo()?.postId
        collectionIsLoadingPrevious = true
        mViewModel.queryCollectionVideos(collectionId, null, collectionPrePageNum) { resp ->
            collectionIsLoadingPrevious = false
            videoListView?.endRefresh()
            val data = resp ?: return@queryCollectionVideos
            collectionName = data.collectionName?.takeIf {
                it.isNotBlank()
            } ?: collectionName
            collectionItemCount = data.collectionItemCount
            collectionPrePageNum = data.prePageNum
            val existingPostIds = videoListView?.getMDataList()
                ?.mapNotNull { it.postId }
                ?.toHashSet()
                .orEmpty()
            val newVideos = enrichCollectionVideos(data.collectionVideos)
                .filter { it.postId != null && it.postId !in existingPostIds }
            // The list is only changed when at least one unseen video arrived; items without a
            // postId are dropped.
            if (newVideos.isEmpty()) return@queryCollectionVideos

            val insertedCount = videoListView?.addSourcesToStart(newVideos) ?: 0
            seedInteractStoreFrom(newVideos)
            val currentIndex = videoListView?.getMDataList()
                ?.indexOfFirst { it.postId == currentPostId }
                ?: -1
            // The current item is reselected at its new index only when something was inserted and
            // it is still in the list.
            if (currentIndex >= 0 && insertedCount > 0) {
                videoListView?.setCurrentPosition(currentIndex)
                selectPage(currentIndex)
            }
        }
    }

    private fun enrichCollectionVideos(videos: MutableList<VideoDetailsBean>): MutableList<VideoDetailsBean> {
        // Videos are returned untouched unless every collection field is valid; otherwise they are
        // filled in place and the same list is returned.
        if (!isVideoCollectionPage() || collectionId <= 0L || collectionName.isBlank() || collectionItemCount <= 0) {
            return videos
        }
        videos.forEach {
            it.collectionId = collectionId
            it.collectionName = collectionName
            it.collectionItemCount = collectionItemCount
        }
        return videos
    }

    private fun addTopicData(contents: List<VideoDetailsBean>?) {


        if (!contents.isNullOrEmpty()) {
            postPageIndex++
            videoListView?.addSources(contents)
            // A page of fewer than 10 items is taken as the last one, so 7 items still advance
            // postPageIndex but stop further loading.
            if (contents.size < 10) {
                postIsNoMoreData = true
            }
        } else {
            postIsNoMoreData = true
        }
    }


    private fun postDetail(postId: String) {
        mViewModel.getPostDetail(SpManager.userId().toString(), postId, "") {
            // With no detail, fromType 1 falls back to the recommend feed and any other source
            // closes the screen.
            if (it == null) {
                if (fromType == 1) {
                    recommendFeeds()
                } else {
                    requireActivity().finish()
                }
            } else {

                if (hasPassedList()) {
                    videoListView?.updateVideoData(it)
                    if (getCurrentPos() == -1) {
                        selectPage(postPosition)
                    }
                    // Extra content is only requested for numeric post ids.
                    postId.toIntOrNull()?.let { id ->
                        getExtraContent(id, getCurrentPos())
                    }
                } else {
                    // Without a passed list, the single detail becomes the whole list.
                    getPlayAuth(arrayListOf(it))

                }

            }
        }
    }

    internal fun recommendFeeds() {
        if (fromType == 1) {
            val videoSize = videoListView?.videoSize ?: 0
            val lastLivingToVideoNum = feedVm.recommendLastLivingToVideoNum(videoSize)
            LogUtils.d("视频推荐接口请求：listSize=$videoSize, currentPosition=${getCurrentPos()}, lastLivingToVideoNum=$lastLivingToVideoNum")

            val request = ReCommandRequest(
                userId = SpUtils.getInt("USERID", 0) ?: 0,
                menuKey = menuKey,
                circleType = false,
                postIds = getExcludePostIds(),
                num = feedVm.getRecommendPageNum(),
                currentPage = 10,
                tabNameDetail = if (menuKey == "location") tabName else "",
                isDeeplink = true,
                lastLivingToVideoNum = lastLivingToVideoNum,
                roomNumsList = getMExcludeRoomNumList()
            )

            lifecycleScope.launch {
                // A failed request becomes an empty page so the empty-state handling below still
                // runs.
                val videos = runCatching {
                    feedVm.loadRecommendPage(request)
                }.getOrElse { e ->
                    L.e("recommendFeeds failed msg=${e.message}")
                    arrayListOf()
                }
                // The fragment may have been detached while the request was suspended.
                if (!isAdded || view == null) return@launch

                // 发送后清空，让后续新翻页重新累积
                getExcludePostIds().clear()
                getMExcludeRoomNumList().clear()

                videoListView?.endRefresh()
                if (videos.isNotEmpty()) {
                    getPlayAuth(videos)
                } else if (feedVm.isFirstRecommendPage()) {
                    videoListView?.clearSources()
                }

                if (menuKey == "live" && videos.isEmpty()) {
                    videoListView?.setEnableLoadMore(false)
                }
                // 首次推荐页为空，且没有任何缓存 item，展示空态
                showEmptyView(feedVm.isFirstRecommendPage() && videos.isEmpty() && videoListView?.videoSize == 0)
            }
        } else {
            // Other view types do nothing here.
            when (viewType) {
                VideoFromEnum.VideoPaid.viewType -> {
                    alreadyBuy()
                }

                VideoFromEnum.VideoPaidFree.viewType -> {
                    allByPosterUserId()
                }
            }

        }
    }

}
