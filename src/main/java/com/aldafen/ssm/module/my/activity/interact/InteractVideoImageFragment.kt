/*
 * Shows one tab of the user's posts as a two-column grid, where the "view_type" argument chooses
 * between the history query and the post query and "JUMP_OTHER_TYPE" chooses video or image. Each
 * page comes back from MyViewModel and goes through updateData, which tracks pageIndex and
 * isNoMoreData. A GlobalSessionManager session keyed by sessionId lets the detail screen push
 * edited items back and ask for the next page, and on the "图" tab the whole list is copied into
 * that session after each change. RxBus events for history search or delete, likes and deletions
 * change the list in place, and the session is removed in onDestroy.
 */
package com.aldafen.ssm.module.my.activity.interact

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HistorySearchActionEvent
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.ktx.scrollToPositionToTop
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISessionBridge
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyInteractVideoImageFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/** 互动（喜欢 / 浏览记录）的视频、图文列表 */
@AndroidEntryPoint
class InteractVideoImageFragment :
    Hilt_InteractVideoImageFragment<MyInteractVideoImageFragmentBinding, MyViewModel>() {

    private lateinit var binding: MyInteractVideoImageFragmentBinding
    lateinit var listAdapter: InteractVideoImageListAdapter
    /**
     * Passed unchanged to queryUserPostFlow; nothing in this class changes it from 0.
     */
    private var businessType = 0
    /**
     * The page the next request asks for. While it is 1, the result replaces the list, and
     * updateData only advances it after a full page.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var menuType = "liked"  //类型：history  历史 、浏览
    /**
     * "视频" picks the video tab. Any other value sends history type 1, and only "图" copies the list
     * into the session.
     */
    private var subType = "视频"
    /**
     * Set only by TYPE_SEARCH events, then reused by pull-to-refresh and load-more for history
     * queries.
     */
    private var searchKey = ""
    private var isNoMoreData = false
    /**
     * A new random id for each fragment instance, so each tab keeps its own session.
     */
    private val sessionId = UUID.randomUUID().toString()

    override val mViewModel: MyViewModel
            by viewModels<MyViewModel>()

    override fun createVB(): MyInteractVideoImageFragmentBinding {
        return MyInteractVideoImageFragmentBinding.inflate(layoutInflater)
    }

    override fun MyInteractVideoImageFragmentBinding.initView() {
        // The session is registered before the arguments are read, and the binding is stored
        // because later listeners and updateData reach the views through it.
        setupDataSession()
        menuType =
            arguments?.getString("view_type") ?: "liked"
        subType = arguments?.getString("JUMP_OTHER_TYPE") ?: "视频"
        binding = this
        initRv()
    }

    private fun initRv() {
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        listAdapter = InteractVideoImageListAdapter()
        // With no item animator, notifyItemChanged redraws cells without an animation.
        binding.rv.itemAnimator = null
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = listAdapter

        listAdapter.addChildClickViewIds(R.id.img_like)
        listAdapter.addChildClickViewIds(R.id.tv_like)
        //设置点击事件
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_like -> {

                }

                R.id.tv_like -> {

                }

                R.id.img_avatar -> {

                }

                R.id.tv_nickname -> {

                }
            }
        }
        // 条目点击事件
        listAdapter.setOnItemClickListener { adapter, view, position ->
            toVideoList(position)
        }
        // Set the refresh listener
        binding.refreshLayout.setOnRefreshListener {
            // Refresh goes back to page 1 so updateData replaces the list, while load-more reuses
            // the pageIndex that updateData already advanced.
            pageIndex = 1
            initRequestData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            initRequestData()
        }
    }

    private fun setupDataSession() {
        GlobalSessionManager.createSession(sessionId, object : ISessionBridge<VideoDetailsBean> {
            override fun updateItem(newItem: VideoDetailsBean) {
                // The list is copied into the session only when a matching item was actually
                // replaced.
                if (replaceItemByPostId(newItem)) {
                    syncSessionData()
                }
            }

            override fun loadNextPage() {
                // Uses the current pageIndex, so a detail screen paging further appends here and
                // updateData copies the new items into the session.
                initRequestData()
            }
        })
    }

    /**
     * Matches on postId as a string and returns false when the incoming postId is null or no item
     * matches. The stored item becomes the result of preserveCollectionDisplayFrom called with the
     * old one, which is also sent as the change payload.
     */
    fun replaceItemByPostId(item: VideoDetailsBean): Boolean {
        val id = item.postId?.toString() ?: return false

        val index = listAdapter.data.indexOfFirst {
            it.postId?.toString() == id
        }

        if (index < 0) return false
        val newItem = item.preserveCollectionDisplayFrom(listAdapter.data[index])
        listAdapter.data[index] = newItem
        listAdapter.notifyItemChanged(index, newItem)
        return true
    }

    private fun syncSessionData() {
        if (subType == "图") {
            // toList copies the adapter data, so later edits to the adapter do not alter the list
            // already published to the session.
            val allList = listAdapter.data.toList()
            GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.apply {
                this.dataList.value = allList
            }
        }
    }

    override fun initRequestData() {

        // History queries send searchKey and 1 for non-video or 0 for video; other menu types
        // query by the current user id, menuType and the subType string.
        if (menuType == "history") {
            mViewModel.queryUserHistoryFlow(
                searchKey,
                if (subType != "视频") 1 else 0,
                pageIndex,
                pageSize
            ) { list ->
                updateData(list.toMutableList())
            }
        } else {
            mViewModel.queryUserPostFlow(
                SpManager.userId(),
                menuType,
                null,
                businessType,
                subType,
                pageIndex,
                pageSize
            ) { list ->
                updateData(list.toMutableList())
            }
        }
    }

    override fun initObserve() {
        compositeDisposable.add(
            RxBus.toFlowableUI<HistorySearchActionEvent>(HistorySearchActionEvent::class.java)
                .subscribe { event ->
                    if ((event.action == HistorySearchActionEvent.ACTION_HISTORY_VIDEO && subType == "视频") || (event.action == HistorySearchActionEvent.ACTION_HISTORY_IMAGE && subType == "图")) {
                        // TYPE_DELETE deletes this tab's history and then clears the list.
                        // TYPE_SEARCH restarts the history query from page 1 with the event's key.
                        if (event.type == HistorySearchActionEvent.TYPE_DELETE) {
                            // Resetting to page 1 first makes updateData(null) take the first-page
                            // branch, which empties the list, marks no more data and shows the
                            // empty view.
                            pageIndex = 1
                            mViewModel.deleteHistoryPost(if (subType != "视频") 1 else 0) {
                                updateData(null)
                            }
                        } else if (event.type == HistorySearchActionEvent.TYPE_SEARCH) {
                            // Clears an earlier no-more-data state so load-more works again for
                            // the new search.
                            binding.refreshLayout.resetNoMoreData()
                            pageIndex = 1
                            searchKey = event.key.orEmpty()
                            mViewModel.queryUserHistoryFlow(
                                searchKey,
                                if (subType != "视频") 1 else 0,
                                pageIndex,
                                pageSize
                            ) { list ->
                                updateData(list.toMutableList())
                            }
                        }
                    }
                }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI<UpdatePostLike>(UpdatePostLike::class.java)
                .subscribe { event ->
                    for ((index, item) in listAdapter.data.withIndex()) {
                        // Updates only the first matching item in place, and does not copy the
                        // list into the session.
                        if (item.postId.toString() == event.postId) {
                            item.likeIf = event.likeIf
                            item.counter?.likes = event.likeNum
                            listAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI<UpdatePostDel>(UpdatePostDel::class.java)
                .subscribe { event ->
                    for ((index, item) in listAdapter.data.withIndex()) {
                        if (item.postId.toString() == event.postId) {
                            // Removes the first match, then copies the shortened list into the
                            // session.
                            listAdapter.removeAt(index)
                            syncSessionData()
                            break
                        }
                    }
                }
        )
    }

    /**
     * With pageSize 20, a first page of 20 items replaces the list and pageIndex becomes 2. A
     * later page of 7 items is appended and marks no more data, with pageIndex left at 2. An empty
     * first page shows the empty view and returns before pageIndex changes.
     */
    fun updateData(dataList: MutableList<VideoDetailsBean>?) {
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
            isNoMoreData = false
            listAdapter.setNewInstance(dataList)
            syncSessionData()

            if (dataList.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                isNoMoreData = true
                addEmptyView()
                return
            } else if (dataList.size < pageSize) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                isNoMoreData = true
            } else {
                pageIndex++
            }
        } else {
            // The load-more spinner is stopped before deciding whether the footer should switch to
            // the no-more-data state.
            binding.refreshLayout.finishLoadMore()
            if (dataList.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                isNoMoreData = true
            } else {
                listAdapter.addData(dataList)
                syncSessionData()
                if (dataList.size < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    isNoMoreData = true
                } else {
                    pageIndex++
                }
            }
        }
    }

    private fun like(position: Int) {
        val item = listAdapter.getItem(position)
        // Sends 1 when the item is not yet liked. On success, likeIf is flipped and the count is
        // adjusted. Liking with an empty likesShow sets likes to 1, otherwise likes rises by one.
        // Unliking with an empty likesShow sets likesShow to "0" and likes to 0. Otherwise likes
        // drops by one and never goes below 0.
        mViewModel.getPostLike(item.postId!!.toString(), if (!item.likeIf!!) 1 else 0) {
            item.likeIf = !item.likeIf!!
            if (item.likeIf!!) {
                if (item.counter?.likesShow.isNullOrEmpty()) {
                    item.counter?.likes = 1
                } else {
                    item.counter!!.likes += 1
                }
            } else {
                if (item.counter?.likesShow.isNullOrEmpty()) {
                    item.counter?.likesShow = "0"
                    item.counter?.likes = 0
                } else {
                    if (item.counter!!.likes > 0) {
                        item.counter!!.likes -= 1
                    } else {
                        item.counter!!.likes = 0
                    }
                }
            }
            listAdapter.notifyItemChanged(position)
        }
    }


    private fun toVideoList(position: Int) {
        val item = listAdapter.getItem(position)
        // Image-text items are opened through the session by position, so the list is copied into
        // it first.
        if (item.isImageTxtType()) {
            syncSessionData()
            RouterHelper.toPostDetail(sessionId, position)
            return
        }
        item.postId?.let {
            // The paging state at tap time lets the video detail screen continue loading from
            // where this list stopped; items with a null postId open nothing.
            val currentPageIndex = pageIndex
            val isLoadNoMore = isNoMoreData
            RouterHelper.toVideoStylePostDetailWithBeans(
                it.toInt(),
                SpManager.userId(),
                VideoFromEnum.VideoCreationList.viewType,
                item.type,
                position,
                currentPageIndex,
                isLoadNoMore,
                listAdapter.data
            )
        }
    }

    private fun addEmptyView() {
        // The empty view is only built when the adapter holds no data.
        if (listAdapter.data.size > 0) return

        val emptyBinding = CommonListEmptyBinding.inflate(layoutInflater)

        emptyBinding.tvDataEmpty.singleClickListener {

        }
        // History tabs take their text from string resources, while other menu types use fixed
        // text for video or image.
        if (menuType == "history") {
            emptyBinding.tvDataEmpty.text =
                if (subType == "视频") {
                    getString(R.string.my_not_have_video_view_record)
                } else {
                    getString(R.string.my_not_have_image_view_record)
                }
        } else {
            emptyBinding.tvDataEmpty.text = if (subType == "视频") {
                "暂无视频"
            } else {
                "暂无图文"
            }
        }

        listAdapter.setEmptyView(emptyBinding.root)
    }

    override fun onResume() {
        super.onResume()
        // Returns early when there is no session or it has no pending index to restore.
        val targetIndex = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)
            ?.consumePendingRestoreIndex()
            ?: return

        // A pending index outside the current list, for example 30 in a 30-item list, is ignored.
        if (targetIndex in 0 until listAdapter.itemCount) {
            mBinding?.rv?.scrollToPositionToTop(targetIndex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the session stops GlobalSessionManager from keeping the bridge, which refers
        // back to this fragment.
        GlobalSessionManager.clearSession(sessionId)
    }
}
