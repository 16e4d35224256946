/*
 * Drives a paged @friend list shown in a RecyclerView, sitting between a caller-supplied page
 * loader and a FriendsAdapter. refresh resets state and asks onLoadPage for page 1. The caller
 * answers later through submitPage, echoing the version it was given, and scrolling near the end
 * asks for the next page through loadNext. refresh, setLegacyList, hide and clear each bump
 * requestVersion, so late results from an earlier query are dropped. Hiding collapses the height
 * to 0, sets alpha 0 and marks the view GONE. Selection flags are re-applied from selectedUserIds
 * whenever the list is replaced.
 */
package com.aldafen.ssm.common.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.adapter.FriendsAdapter
import com.aldafen.ssm.common.ui.comment.Content

/**
 * 拉取好友@列表的控制器
 *
 * 统一处理隐藏态显示、首屏加载、滚动加载更多、请求版本校验、已选用户同步等“@好友列表”
 */
class AtFriendListController(
    private val recyclerView: RecyclerView,
    private val selectedUserIds: () -> Set<Int>,
    private val onLoadPage: (pageNum: Int, pageSize: Int, searchWord: String?, requestVersion: Int) -> Unit,
    private val onItemClick: (Content) -> Unit,
) {
    companion object {
        const val PAGE_SIZE = 20

        /**
         * With 20 items, reaching last visible position 17 (20 - 3) triggers the next request.
         */
        private const val LOAD_MORE_THRESHOLD = 3
        /**
         * Fallback used when the layout height isn't a positive pixel value, for example
         * WRAP_CONTENT or 0.
         */
        private const val DEFAULT_LIST_HEIGHT_DP = 88
    }

    private val adapter: FriendsAdapter = FriendsAdapter(onItemClick)
    /**
     * Captured once at construction; showList restores this height.
     */
    private val listHeight = recyclerView.layoutParams.height
        .takeIf { it > 0 }
        ?: recyclerView.dpToPx(DEFAULT_LIST_HEIGHT_DP)

    private var searchWord: String? = null
    private var pageNum = 0
    private var hasNext = false
    private var isLoading = false
    private var requestVersion = 0
    private var isListVisible = recyclerView.visibility == View.VISIBLE

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only forward horizontal scrolling (dx > 0) can trigger paging.
            if (dx <= 0) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - LOAD_MORE_THRESHOLD) {
                loadNext()
            }
        }
    }

    /**
     * A list that starts invisible is also collapsed to height 0 and made transparent, matching
     * hideList.
     */
    init {
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)
        if (!isListVisible) {
            setListHeight(0)
            recyclerView.alpha = 0f
        }
    }

    /** 刷新@列表（搜索关键字变化），从首页开始请求 */
    fun refresh(searchWord: String?) {
        // Blank or whitespace-only words become null and others are trimmed, so "  " and null
        // count as the same search.
        val normalizedSearchWord = searchWord?.trim()?.takeIf { it.isNotEmpty() }
        // Same search with a page already loaded just re-shows the list without a new request.
        if (this.searchWord == normalizedSearchWord && pageNum > 0 && adapter.data.isNotEmpty()) {
            showList()
            return
        }

        // Bumping the version makes any response still in flight fail the check in submitPage.
        requestVersion++
        this.searchWord = normalizedSearchWord
        pageNum = 0
        hasNext = true
        isLoading = false
        adapter.setList(mutableListOf())
        showList()
        loadNext()
    }

    /** 加载下一页 */
    fun loadNext() {
        // Before the first page (pageNum 0), hasNext is ignored; otherwise a request is skipped
        // while one is pending or no pages remain.
        if (isLoading || pageNum > 0 && !hasNext) return
        isLoading = true
        onLoadPage(pageNum + 1, PAGE_SIZE, searchWord, requestVersion)
    }

    /** 提交分页结果 */
    fun submitPage(page: Int, searchWord: String?, version: Int, bean: FanListBean?) {
        // Stale responses are dropped without touching isLoading, since the action that bumped the
        // version already reset it.
        if (version != this.requestVersion) return
        val normalizedSearchWord = searchWord?.trim()?.takeIf { it.isNotEmpty() }
        if (normalizedSearchWord != this.searchWord) return

        isLoading = false
        // With a null bean, page 1 empties the list while later pages keep what is already shown.
        if (bean == null) {
            if (page <= 1) adapter.setList(mutableListOf())
            showList()
            return
        }

        val list = syncSelectedState(bean.content)
        if (page <= 1) {
            adapter.setList(list)
        } else if (list.isNotEmpty()) {
            adapter.addData(list)
        }

        // Takes the bean's page number when positive, otherwise the requested page.
        this.pageNum = bean.pageNum.takeIf { it > 0 } ?: page
        hasNext = bean.hasNext
        showList()
    }

    /** 直接设置本地@列表数据（不分页） */
    fun setLegacyList(list: List<Content>, show: Boolean = false) {
        requestVersion++
        searchWord = null
        // Setting pageNum to 1 here means refresh(null) on a non-empty list only re-shows it
        // instead of fetching.
        pageNum = if (list.isEmpty()) 0 else 1
        hasNext = false
        isLoading = false
        adapter.setList(syncSelectedState(list))
        // A non-empty list becomes visible only when show is true or the list is already visible.
        when {
            list.isEmpty() -> hideList()
            !show && !isListVisible -> hideList()
            else -> showList()
        }
    }

    fun setUserSelected(userId: Int, selected: Boolean) {
        adapter.setUserSelected(userId, selected)
    }

    fun syncSelectedUsers() {
        adapter.syncSelectedUsers(selectedUserIds())
    }

    /**
     * Returns a copy, so edits to it don't reach the adapter.
     */
    fun currentData(): MutableList<Content> = adapter.data.toMutableList()

    /**
     * Unlike clear, adapter data is kept; pageNum 0 makes the next refresh reload anyway.
     */
    fun hide() {
        requestVersion++
        searchWord = null
        pageNum = 0
        hasNext = false
        isLoading = false
        hideList()
    }

    fun clear() {
        requestVersion++
        pageNum = 0
        hasNext = false
        isLoading = false
        searchWord = null
        adapter.setList(mutableListOf())
        hideList()
    }

    /**
     * Call when the owner is torn down, since the listener is otherwise left on the RecyclerView.
     */
    fun dispose() {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    private fun showList() {
        isListVisible = true
        setListHeight(listHeight)
        recyclerView.alpha = 1f
        recyclerView.visibility = View.VISIBLE
    }

    private fun hideList() {
        isListVisible = false
        setListHeight(0)
        recyclerView.alpha = 0f
        recyclerView.visibility = View.GONE
    }

    private fun setListHeight(height: Int) {
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            // This return exits setListHeight from inside the inline apply, so layoutParams isn't
            // reassigned when the height is unchanged.
            if (this.height == height) return
            this.height = height
        }
    }

    /**
     * Mutates each item's isAt in place and returns the same list.
     */
    private fun syncSelectedState(list: List<Content>): List<Content> {
        val selectedIds = selectedUserIds()
        list.forEach { it.isAt = selectedIds.contains(it.userDto.userId) }
        return list
    }

    /**
     * Rounds to nearest: 88 dp at density 2.75 gives 242 + 0.5, which truncates to 242.
     */
    private fun View.dpToPx(value: Int): Int =
        (value * resources.displayMetrics.density + 0.5f).toInt()
}
