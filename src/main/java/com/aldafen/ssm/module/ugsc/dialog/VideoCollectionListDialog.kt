/*
 * Shows a bottom-anchored dialog listing one collection's videos, paging both ways through the
 * caller-supplied request function. It first asks for page 0 around initialVideoId. After that,
 * pull-to-refresh fetches prePageNum and load-more fetches nextPageNum. Each response replaces the
 * cursors and header, and its items are merged into the adapter without duplicates. Tapping an
 * item passes the current list and cursors to onVideoClick and closes the dialog. onShown and
 * onDismissed bracket the visible lifetime.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.adapter.VideoCollectionListAdapter
import com.aldafen.ssm.module.ugsc.databinding.UgscDialogVideoCollectionBinding
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp

class VideoCollectionListDialog(
    context: Context,
    private val collectionId: Long,
    private val initialVideoId: Long,
    initialCollectionName: String,
    initialItemCount: Int,
    private val requestCollectionVideos: (Long, Long?, Int, (CollectionRelatedVideosResp?) -> Unit) -> Unit,
    private val onVideoClick: (Int, VideoDetailsBean, List<VideoDetailsBean>, String?, Int, Int, Int) -> Unit,
    private val onShown: () -> Unit,
    private val onDismissed: () -> Unit
) : Dialog(context) {

    private lateinit var binding: UgscDialogVideoCollectionBinding
    private lateinit var listAdapter: VideoCollectionListAdapter

    /**
     * Page cursors come only from the latest response; a value of 0 or below means there is no
     * page in that direction.
     */
    private var prePageNum = 0
    private var nextPageNum = 0
    private var collectionName = initialCollectionName
    private var itemCount = initialItemCount
    private var isRequesting = false
    /**
     * One-shot flag, so the list jumps to the initial video only once, on the first response that
     * contains it.
     */
    private var shouldScrollCurrentToTop = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UgscDialogVideoCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            // Height is the screen height minus dp_220; for example, a 2400px screen with dp_220
            // at 660px gives 1740px.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (context.resources.displayMetrics.heightPixels - context.resources.getDimension(R.dimen.dp_220)).toInt()
            )
        }
        initView()
        onShown()
    }

    override fun dismiss() {
        // isShowing is read before super.dismiss, so onDismissed runs only when the dialog was
        // actually visible and not on repeated dismiss calls.
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing) {
            onDismissed()
        }
    }

    private fun initView() {
        listAdapter = VideoCollectionListAdapter(initialVideoId.toInt())
        binding.rvCollection.itemAnimator = null
        binding.rvCollection.layoutManager = LinearLayoutManager(context)
        binding.rvCollection.adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position ->
            val currentList = listAdapter.data.toList()
            onVideoClick(position, listAdapter.getItem(position), currentList, collectionName, itemCount, prePageNum, nextPageNum)
            dismiss()
        }
        binding.refreshLayout.setOnRefreshListener {
            // With no earlier page, the refresh header is closed at once instead of sending a
            // request.
            if (prePageNum <= 0) {
                binding.refreshLayout.finishRefresh()
            } else {
                requestPage(null, prePageNum, pullToRefresh = true)
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if (nextPageNum <= 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                requestPage(null, nextPageNum, pullToRefresh = false)
            }
        }
        updateHeader()
        updateEmpty()
        // The first request passes the video id with page 0, so the server picks the page around
        // that video.
        requestPage(initialVideoId, 0, pullToRefresh = false)
    }

    private fun requestPage(videoId: Long?, pageNum: Int, pullToRefresh: Boolean) {
        // A second call while one is pending, or a non-positive collection id, only closes the
        // spinners.
        if (isRequesting || collectionId <= 0) {
            finishRefreshState()
            return
        }
        isRequesting = true
        requestCollectionVideos(collectionId, videoId, pageNum) { data ->
            if (!isShowing) {
                return@requestCollectionVideos
            }
            isRequesting = false
            finishRefreshState()
            // A null response keeps the old list and cursors; isRequesting is already cleared, so
            // the user can retry.
            data ?: return@requestCollectionVideos
            updateData(data, pullToRefresh)
        }
    }

    private fun updateData(data: CollectionRelatedVideosResp, pullToRefresh: Boolean) {
        // A blank name from the server keeps the previous name.
        collectionName = data.collectionName.takeIf { it.isNotBlank() } ?: collectionName
        itemCount = data.collectionItemCount
        prePageNum = data.prePageNum
        nextPageNum = data.nextPageNum
        updateHeader()

        // Items with a null or zero postId are dropped, because postId is both the de-duplication
        // key and the scroll target.
        val list = data.collectionVideos
            .filter { it.postId != null && it.postId != 0 }

        // Earlier pages are prepended without duplicates; for example, existing ids {5,6} and
        // incoming {4,5} insert only 4, at index 0.
        if (pullToRefresh) {
            val existedIds = listAdapter.data.mapNotNull { it.postId }.toHashSet()
            val newList = list.filter { it.postId !in existedIds }
            if (newList.isNotEmpty()) {
                listAdapter.addData(0, newList)
            }
        } else if (listAdapter.data.isEmpty()) {
            listAdapter.setList(list)
        } else {
            val existedIds = listAdapter.data.mapNotNull { it.postId }.toHashSet()
            val newList = list.filter { it.postId !in existedIds }
            listAdapter.addData(newList)
        }

        // Reapplied after every merge so the playing highlight stays on the initial video.
        listAdapter.updatePlayingPostId(initialVideoId.toInt())
        updateEmpty()
        updateRefreshState()
        scrollCurrentToTopIfNeeded()
    }

    private fun updateHeader() {
        binding.tvName.text = collectionName
        binding.tvCount.text = "共${itemCount}个作品"
    }

    private fun updateEmpty() {
        if (!::listAdapter.isInitialized || listAdapter.data.isEmpty()) {
            binding.tvEmpty.visible()
        } else {
            binding.tvEmpty.gone()
        }
    }

    private fun updateRefreshState() {
        // Refresh and load-more are each enabled only while their cursor is positive.
        binding.refreshLayout.setEnableRefresh(prePageNum > 0)
        binding.refreshLayout.setEnableLoadMore(nextPageNum > 0)
        if (nextPageNum <= 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.resetNoMoreData()
        }
    }

    private fun finishRefreshState() {
        // Guarded because binding is assigned only in onCreate.
        if (::binding.isInitialized) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun scrollCurrentToTopIfNeeded() {
        if (!shouldScrollCurrentToTop) {
            return
        }
        // postId is widened to Long to compare it with initialVideoId.
        val position = listAdapter.data.indexOfFirst { it.postId?.toLong() == initialVideoId }
        if (position < 0) {
            return
        }
        // The flag is cleared only once the video is found, so a later page can still trigger the
        // scroll.
        shouldScrollCurrentToTop = false
        (binding.rvCollection.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }
}
