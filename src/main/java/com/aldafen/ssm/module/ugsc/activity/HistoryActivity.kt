/*
 * Shows a paged, pull-to-refresh list of history posts that the user can like or share, with an
 * empty-state view when nothing loads. loadData asks the view model for the page in pageNum; page
 * 1 replaces the shared data list and later pages append to it, and the adapter is reset to that
 * list after each answer. onResume and the refresh listener set pageNum to 1, while the load-more
 * listener increments it, before calling loadData.
 */
package com.aldafen.ssm.module.ugsc.activity

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.databinding.ActivityHistoryBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.adapter.HistoryOwnAdapter
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity<ActivityHistoryBinding, UGSCViewModel>() {

    override val mViewModel: UGSCViewModel by viewModels()
    var pageNum: Int = 1
    private var mAdapter: HistoryOwnAdapter? = null
    /**
     * Backing list for the adapter; child clicks index it by adapter position, so it must stay the
     * list handed to setList.
     */
    private val data = ArrayList<HistoryContent>()
    override fun createVB(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun ActivityHistoryBinding.initView() {
        mBinding.titleBar.leftView.setOnSingleClickListener {
            finish()
        }
        mBinding.tvInputQuestion.setOnSingleClickListener {
            aRouterJump("/module_ugsc/PublishHistoryActivity")
        }
        mBinding?.hotRefreshLayout?.setOnRefreshListener {
            // Resetting to 1 makes loadData clear and replace the list instead of appending.
            pageNum = 1
            loadData()
            it.finishRefresh(2000)
        }
        mBinding?.hotRefreshLayout?.setOnLoadMoreListener {
            it.finishLoadMore(2000)
            pageNum += 1
            loadData()
        }
        mAdapter = HistoryOwnAdapter()
        mBinding.rvHistory.adapter = mAdapter
        mAdapter?.addChildClickViewIds(R.id.iv_like, R.id.iv_share)
        mAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val content = data[i]
            when (view.id) {
                R.id.iv_like -> {
                    // Requests the opposite of the current like state; the callback's answer moves
                    // likeCount by one, e.g. 5 becomes 6 when isLike is true.
                    mViewModel.isLikeHistoryNews(content.id, !content.likeIf) { isLike ->
                        if (isLike) {
                            data[i].likeCount += 1
                        } else {
                            data[i].likeCount -= 1
                        }
                        data[i].likeIf = isLike
                        mAdapter?.setList(data)
                    }
                }

                R.id.iv_share -> {
                    showShare(content.content, content.id, content.title)
                }
            }
        }
    }

    private fun showShare(text: String, postId: Int, title: String) {
        ShareDialog(
            this,
            shareType = "history",
            postId = postId.toString(),
            userId = SpManager.userId(),
            sharImageUrl = "https://static.example/logo.png",
            title = title,
            text = text,
            platformType = 4,
            false
        ) {

        }.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page whenever the screen returns to the foreground.
        pageNum = 1
        loadData()
    }

    private fun loadData() {
        // Captured so the callback picks replace or append by the page it asked for, even if
        // pageNum changed meanwhile.
        val requestedPage = pageNum
        mViewModel.historyNewsQuery(requestedPage, false) {
            if (requestedPage == 1) {
                mBinding?.hotRefreshLayout?.finishRefresh()
                data.clear()
                data.addAll(it.content)
                mAdapter?.setList(data)
            } else {
                data.addAll(it.content)
                mAdapter?.setList(data)
                mBinding?.hotRefreshLayout?.finishLoadMore()
                // When the server reports no next page, further load-more pulls are disabled.
                if (!it.hasNext) {
                    mBinding?.hotRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
            // Counts what the adapter holds, so a failed or empty first page shows the empty view.
            val dataSize = mAdapter?.data?.size ?: 0

            mBinding?.viewEmpty?.noDataViewRel?.setVisible(dataSize <= 0)
        }

    }
}
