/*
 * Shows the user's own goods questions or answers as a paged list, choosing the mode from the
 * "view_type" argument and defaulting to answers. initView builds the adapter and refresh layout,
 * then initRequestData runs the first load. Pull-to-refresh reloads from the start, while the
 * adapter's load-more module appends pages keyed by the last item's id. Taps pass view-model
 * checks before routing to question or goods detail, and a delete runs after a confirm dialog,
 * then drops the row locally.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.ui.widget.CommentLoadMoreView
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsInteractQuestionAdapter
import com.aldafen.ssm.module.goods.adapter.InteractQuestionItem
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentInteractQuestionListBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GoodsInteractQuestionListFragment : Hilt_GoodsInteractQuestionListFragment<GoodsFragmentInteractQuestionListBinding, GoodsViewModel>() {

    companion object {
        const val MODE_QUESTION = "question"
        const val MODE_ANSWER = "answer"

        private const val PAGE_SIZE = 20
    }

    override val mViewModel by viewModels<GoodsViewModel>()

    private lateinit var binding: GoodsFragmentInteractQuestionListBinding
    private lateinit var adapter: GoodsInteractQuestionAdapter
    /**
     * Any value other than MODE_QUESTION, including a missing argument, behaves as answer mode.
     */
    private var mode: String = MODE_ANSWER
    /**
     * Holds the running load so that refresh and load-more requests never overlap.
     */
    private var loadJob: Job? = null

    override fun createVB(): GoodsFragmentInteractQuestionListBinding = GoodsFragmentInteractQuestionListBinding.inflate(layoutInflater)

    override fun GoodsFragmentInteractQuestionListBinding.initView() {
        binding = this
        // The mode must be set before the adapter is built, because adapterMode and the text
        // helpers all read it.
        mode = arguments?.getString("view_type") ?: MODE_ANSWER
        adapter = GoodsInteractQuestionAdapter(
            mode = adapterMode(),
            onItemClick = ::openQuestionDetail,
            onDeleteClick = ::showDeleteConfirm,
            onGoodsClick = ::openGoodsDetail
        ).also { adapter ->
            adapter.loadMoreModule.loadMoreView = CommentLoadMoreView(loadMoreEmptyText())
            adapter.loadMoreModule.setOnLoadMoreListener { loadData(refresh = false) }
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        // The refresh layout's own load-more stays off because paging is driven by the adapter's
        // load-more module set up above.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData(refresh = true) }
        binding.tvEmpty.text = emptyText()
    }

    override fun initRequestData() {
        super.initRequestData()
        loadData(refresh = true)
    }

    private fun loadData(refresh: Boolean) {
        val activeJob = loadJob
        // A second request made while one is running is dropped, not queued.
        if (activeJob?.isActive == true) return
        // Paging continues after the id of the last loaded item
        val sinceId = if (refresh) 0L else adapter.data.lastOrNull()?.id ?: 0L
        loadJob = lifecycleScope.launch {
            val items = if (isQuestionMode()) {
                mViewModel.queryMyQuestionList(sinceId, PAGE_SIZE)?.map(InteractQuestionItem::fromQuestion)
            } else {
                mViewModel.queryMyAnswerList(sinceId, PAGE_SIZE)?.map(InteractQuestionItem::fromAnswer)
            }
            // The refresh indicator is stopped on both success and failure.
            binding.refreshLayout.finishRefresh()
            // A null result is treated as a failed request: the existing rows stay, and load-more
            // is marked failed so the user can retry.
            if (items == null) {
                adapter.loadMoreModule.loadMoreFail()
                updateEmptyView()
                return@launch
            }
            // A refresh replaces the whole list, and load-more appends to it.
            if (refresh) adapter.setList(items.toMutableList()) else adapter.addData(items)
            finishLoadMore(items.size)
            updateEmptyView()
        }
    }

    private fun finishLoadMore(size: Int) {
        // A full page may mean more data exists. For example, 20 items keep load-more armed for
        // the next scroll, while 7 items mark the end of the list.
        if (size >= PAGE_SIZE) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun updateEmptyView() {
        binding.tvEmpty.isVisible = adapter.data.isEmpty()
    }

    private fun openQuestionDetail(item: InteractQuestionItem) {
        // Both ids must be positive before the server check and routing are attempted.
        if (item.goodsId <= 0 || item.questionId <= 0) {
            toastBlack("提问信息异常")
            return
        }
        lifecycleScope.launch {
            // A false first element blocks navigation, and the third element supplies the toast
            // text, with a fallback when it is blank.
            val check = mViewModel.checkBeforeRedirectToAnswer(item.questionId, false)
            if (!check.first) {
                toastBlack(check.third.ifBlank { "提问状态异常" })
                return@launch
            }
            RouterHelper.toQuestionDetail(
                item.goodsId,
                item.questionId,
                item.answerId,
                false,
                false
            )
        }
    }

    private fun openGoodsDetail(item: InteractQuestionItem) {
        val goodsId = item.goodsId
        if (goodsId <= 0) {
            toastBlack("商品信息异常")
            return
        }
        // The result arrives through a callback, so routing or the toast happens only after the
        // goods check answers.
        mViewModel.checkGoodsDetail(goodsId, null) { canEnter, toastText ->
            if (canEnter) {
                RouterHelper.toGoodsDetail(goodsId, null)
            } else {
                toastBlack(toastText.ifBlank { "商品状态异常" })
            }
        }
    }

    private fun showDeleteConfirm(item: InteractQuestionItem) {
        val title = if (isQuestionMode()) "确认删除提问" else "确认删除回答"
        // The title and warning depend on the mode, because deleting a question also removes its
        // answers.
        val content = if (isQuestionMode()) "删除提问将同步删除回答，是否确认删除？" else "删除回答后不可恢复，是否确认删除？"
        CommonConfirmDialog(
            titleStr = title,
            contentStr = content,
            confirmStr = getString(R.string.common_dialog_btn_confirm),
            confirmCallback = {
                lifecycleScope.launch {
                    val success = if (isQuestionMode()) {
                        mViewModel.deleteQuestion(item.id)
                    } else {
                        mViewModel.deleteAnswer(item.id)
                    }
                    // A failed delete leaves the list unchanged and shows no toast here.
                    if (!success) return@launch
                    toastBlack("删除成功")
                    // The row is found again by id rather than by position, since the list may be
                    // refreshed or paged while the dialog is open or the delete is in flight.
                    removeItem(item.id)
                }
            }
        ).show(parentFragmentManager, if (isQuestionMode()) "deleteQuestionConfirm" else "deleteAnswerConfirm")
    }

    private fun removeItem(id: Long) {
        val index = adapter.data.indexOfFirst { it.id == id }
        // If the item is no longer in the list, for example after a refresh, nothing happens.
        if (index < 0) return
        adapter.removeAt(index)
        updateEmptyView()
    }

    private fun isQuestionMode(): Boolean = mode == MODE_QUESTION

    private fun adapterMode(): GoodsInteractQuestionAdapter.Mode = if (isQuestionMode()) {
        GoodsInteractQuestionAdapter.Mode.QUESTION
    } else {
        GoodsInteractQuestionAdapter.Mode.ANSWER
    }

    private fun emptyText(): String = if (isQuestionMode()) "暂无提问" else "暂无回答"

    private fun loadMoreEmptyText(): String = if (isQuestionMode()) "暂无更多提问" else "暂无更多回答"
}
