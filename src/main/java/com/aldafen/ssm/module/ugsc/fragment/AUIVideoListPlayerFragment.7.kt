package com.aldafen.ssm.module.ugsc.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.dialog.VideoCollectionListDialog
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AUIVideoListPlayerFragment : BaseUiKotlinFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
     OnSelectedListener,
    ScreenAutoTracker {

    var otherUserId: Int = 0
    var posterUserId: String? = null

    var videoListView: AUIVideoListView? = null

    /** 收藏页状态下当前播放的收藏id */
    private var collectionId: Long = 0
    private var collectionName: String = ""
    private var collectionItemCount: Int = 0
    private var collectionPrePageNum: Int = 0
    private var collectionNextPageNum: Int = 0

    /** 帖子 id -> 收藏集信息，避免列表切 page 时重复请求合集接口 */
    private val videoCollectionCache = mutableMapOf<Int, VideoCollectionResp?>()
    private fun getExtraContent(postId: Int, position: Int) {
        mViewModel.getVideoExtraContent(postId) { resp ->
            if (resp?.postTopContent != null && currentPos == position && currentVideoInfo?.postId == postId) {
                videoListView?.updateVideoContent(position, resp.postTopContent)
            }
        }
    }

    private fun queryVideoCollection(position: Int, videoInfo: VideoDetailsBean?) {
        val item = videoInfo ?: return
        val postId = item.postId ?: return
        // Live posts, teen posts and teen mode never show a collection; any earlier one on this
        // page is cleared.
        if (postId <= 0 || item.isLiveType || item.isTeen || SpManager.isTeen()) {
            videoListView?.clearVideoCollection(position = position, pageId = postId)
            return
        }

        resolveVideoCollection(postId, item)?.let {
            applyVideoCollection(position, postId, it)
            return
        }

        // containsKey rather than a null check: a post already known to have no collection is
        // cached as null, so it is cleared without requesting again.
        if (videoCollectionCache.containsKey(postId)) {
            applyVideoCollection(position, postId, videoCollectionCache[postId])
            return
        }

        mViewModel.queryVideoCollection(postId) { resp ->
            videoCollectionCache[postId] = resp?.takeIf { it.id > 0 && it.collectionName.isNotBlank() && it.collectionItemCount > 0 }
            val sourceList = videoListView?.mDataList
            // The list may have been reloaded while the request was in flight; the result is
            // dropped if this position now holds another post.
            if (sourceList?.getOrNull(position)?.postId != postId) return@queryVideoCollection
            applyVideoCollection(position, postId, videoCollectionCache[postId])
        }
    }

    private fun applyVideoCollection(position: Int, postId: Int, collection: VideoCollectionResp?) {
        if (collection == null) {
            videoListView?.clearVideoCollection(position = position, pageId = postId)
            return
        }
        videoListView?.applyVideoCollection(
            position = position,
            pageId = postId,
            id = collection.id,
            collectionName = collection.collectionName,
            collectionItemCount = collection.collectionItemCount,
            collectionIndex = if (isVideoCollectionPage()) currentCollectionIndex(position) else null
        )
    }

    private fun currentCollectionIndex(position: Int): String? {
        return videoListView?.mDataList
            ?.getOrNull(position)
            ?.collectionIndex
            ?.takeIf { it.isNotBlank() }
            ?: (position + 1).takeIf { it > 0 }?.toString()
    }

    /** 打开合集列表弹窗 */
    private fun navigateVideoCollection(videoInfo: VideoDetailsBean?) {
        val item = videoInfo ?: return
        val postId = item.postId ?: return
        val collection = resolveVideoCollection(postId, item) ?: return

        VideoCollectionListDialog(
            context = requireActivity(),
            collectionId = collection.id.toLong(),
            currentPostId = postId,
            collectionName = collection.collectionName,
            collectionItemCount = collection.collectionItemCount,
            queryVideos = { id, prePage, nextPage, callback ->
                mViewModel.queryCollectionVideos(id, prePage, nextPage, callback)
            },
            onVideoClick = { position, video, allVideos, dialogCollectionName,
                itemCount, prePageNum, nextPageNum ->
                handleCollectionVideoClick(
                    position,
                    video,
                    allVideos,
                    collection.id.toLong(),
                    dialogCollectionName,
                    itemCount,
                    prePageNum,
                    nextPageNum
                )
            },
            onVideoDialogShow = {
                showScaleVideo("comment")
            },
            onVideoDialogDismiss = {
                hideDialogScaleVideo("comment", 1)
            }
        ).show()
    }

    /** 依次取缓存、帖子自带的合集信息，合集页下再退回当前合集；有效结果写入缓存 */
    private fun resolveVideoCollection(postId: Int, item: VideoDetailsBean): VideoCollectionResp? {
        // Only a non-null cached entry short-circuits here; a cached null falls through to the
        // post's own fields.
        videoCollectionCache[postId]?.let { return it }
        return (VideoCollectionResp(
            id = item.collectionId?.toInt() ?: 0,
            collectionName = item.collectionName ?: "",
            collectionItemCount = item.collectionItemCount ?: 0
        ).takeIf { it.id > 0 && it.collectionName.isNotBlank() && it.collectionItemCount > 0 }
            ?: VideoCollectionResp(
                id = collectionId.toInt(),
                collectionName = collectionName,
                collectionItemCount = collectionItemCount
            ).takeIf {
                // The current collection is a fallback only on the collection page, where every
                // listed post belongs to it.
                isVideoCollectionPage() && it.id > 0 && it.collectionName.isNotBlank() && it.collectionItemCount > 0
            })?.also {
            // Only valid results reach the cache, so a post resolved once skips the network in
            // queryVideoCollection.
            videoCollectionCache[postId] = it
        }
    }

    private fun handleCollectionVideoClick(
        position: Int,
        video: VideoDetailsBean,
        allVideos: List<VideoDetailsBean>,
        dialogCollectionId: Long,
        dialogCollectionName: String,
        itemCount: Int,
        prePageNum: Int,
        nextPageNum: Int
    ) {
        val postId = video.postId ?: return
        collectionId = dialogCollectionId
        collectionName = dialogCollectionName
        collectionItemCount = itemCount
        collectionPrePageNum = prePageNum
        collectionNextPageNum = nextPageNum
        // The dialog's collection info is written onto every item, so resolveVideoCollection finds
        // it on the posts themselves later.
        allVideos.forEach { item ->
            item.collectionId = dialogCollectionId
            item.collectionName = dialogCollectionName
            item.collectionItemCount = itemCount
        }

        if (isVideoCollectionPage()) {
            // If the clicked post is already in the list, the player only moves to it; otherwise
            // the whole list is replaced with the dialog's videos.
            val existingPosition = videoListView?.mDataList?.indexOfFirst { it.postId == postId } ?: -1
            val newPosition = if (existingPosition >= 0) {
                existingPosition
            } else {
                // If the clicked post is not in the dialog's list either, nothing changes.
                allVideos.indexOfFirst { it.postId == postId }.takeIf { it >= 0 }?.also { idx ->
                    videoListView?.stopAllPlay()
                    // setInitialPosition is called only for a clicked post after the first one.
                    if (idx > 0) {
                        videoListView?.setInitialPosition(idx)
                    }
                    selectPage(idx)
                    videoListView?.loadSources(allVideos)
                    seedInteractStoreFrom(allVideos)
                } ?: return
                -1
            }

            if (existingPosition >= 0) {
                videoListView?.setCurrentPosition(newPosition)
                selectPage(newPosition)
            }
            return
        }

        // No cache key is passed when the list is empty; otherwise a copy of the list is cached.
        val cacheKey = allVideos.takeIf { it.isNotEmpty() }?.let {
            RouterHelper.getCacheService().put(ArrayList(it))
        }
        ARouter
            .getInstance()
            .build("/module_ugsc/AUIVideoListPlayerActivity")
            .withInt("view_type", VideoFromEnum.VideoCollection.viewType)
            .withInt("post_id", postId)
            .withInt("user_id", video.creator?.userId ?: otherUserId)
            .withString("key", video.type)
            .withString("poster_userId", video.creator?.userId?.toString())
            .withInt("my_page_data_position", position)
            .withInt("my_page_page_index", 0)
            .withBoolean("my_page_is_no_more_data", nextPageNum <= 0)
            .withString("my_page_post_video_list_cache_key", cacheKey)
            .withLong("key_video_image_collection_id", dialogCollectionId)
            .withString("key_video_image_collection_name", dialogCollectionName)
            .withInt("key_video_image_collection_count", itemCount)
            .withInt("key_video_image_collection_pre_page", prePageNum)
            .withInt("key_video_image_collection_next_page", nextPageNum)
            .navigation()
    }

    private fun alreadyBuy() {
        // A null posterUserId is sent as user 0.
        mViewModel.alreadyBuy((posterUserId ?: "0").toInt(), feedVm.recommendPageNum, 1){
            if (it.content!=null&&it.content.isNotEmpty()){
                mViewModel.getPostDetail(SpManager.userId().toString(),it.content[0].postId.toString(), "") { flag ->
                    if (flag) {
                        // If no video is current when the detail returns, the charge status is
                        // left unchanged.
                        val videoDetailsBean = currentVideoInfo ?: return@getPostDetail
                        videoDetailsBean.charge = "0"
                        videoDetailsBean.purchased = 1
                        controller()?.updateChargeAndPurchaseStatus(
                            videoDetailsBean.charge,
                            videoDetailsBean.purchased.toString()
                        )
                        initShowMoreView(contentDesc = videoDetailsBean.title)
                    }
                }
            }
        }
    }

}
