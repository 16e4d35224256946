/*
 * Shows the current user's criticism comments in a paged, pull-to-refresh list and lets the user
 * like or delete entries. A refresh resets the view model's page number to 1 and a load-more
 * increments it, then both call the same fetch. The observer of myCriticizeListData replaces the
 * list on page 1 and appends on later pages. Like and delete taps reach this fragment through the
 * adapter listener, call the view model with a success callback, and patch the adapter's data in
 * place before notifying it.
 */
package com.aldafen.ssm.module.criticize.main

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.databinding.CriticizeMyFragmentBinding
import com.aldafen.ssm.module.criticize.main.adapter.MyCriticizeAdapter
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCriticizeFragment : Hilt_MyCriticizeFragment<CriticizeMyFragmentBinding, CriticizeViewModel>() {

    companion object {
        fun newInstance(isMy: Boolean = false): MyCriticizeFragment {
            return MyCriticizeFragment()
        }
    }

    override val mViewModel: CriticizeViewModel by viewModels()

    private var isFrom = false

    /**
     * Assigned in initView; the list observer and the delete callback use it, so they must not run
     * before initView.
     */
    lateinit var emptyLayout: View

    /**
     * Starts with an empty list; the observer and del both mutate this adapter's data directly.
     */
    val commentListAdapter: MyCriticizeAdapter = MyCriticizeAdapter(ArrayList())

    override fun createVB(): CriticizeMyFragmentBinding {
        return CriticizeMyFragmentBinding.inflate(layoutInflater)
    }

    override fun CriticizeMyFragmentBinding.initView() {
        // Falls back to false when there are no arguments or the key is absent.
        isFrom = arguments?.getBoolean("key_from_my") ?: false
        mBinding?.listView?.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        // Without an item animator, notifyItemChanged after a like redraws the row with no change
        // animation.
        mBinding?.listView?.itemAnimator = null
        mBinding?.listView?.adapter = commentListAdapter
        // Inflated against the list for layout params but not attached; the adapter shows it as
        // its empty view.
        emptyLayout = layoutInflater.inflate(R.layout.criticize_comment_empty, mBinding?.listView, false)
        val tvPostComment = emptyLayout.findViewById<View>(R.id.tvPostComment)
        // The post button inside the empty layout is hidden on this screen.
        tvPostComment.gone()
        commentListAdapter.commentAdapterListener = object : MyCriticizeAdapter.CommentAdapterListener {
            override fun onReply(item: CriticizeBean, position: Int) {
                // Reply and like both require a bound phone number; otherwise the user is routed
                // to the binding screen and nothing else happens.
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return
                }
            }

            override fun onLike(item: CriticizeBean, position: Int) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return
                }
                like(item, position)
            }

            // Delete has no phone-number check.
            override fun onDel(item: CriticizeBean, position: Int) {
                del(item, position)
            }

            override fun onExpand(item: CriticizeBean, position: Int) {

            }
        }
        initRefresh()
    }

    override fun initRequestData() {
        initData()
    }

    override fun initObserve() {
        mViewModel.myCriticizeListData.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            // On page 1 the list is replaced; an empty or null result disables load-more and shows
            // the empty layout.
            if (mViewModel.pageNum == 1) {
                if (!it.isNullOrEmpty()) {
                    commentListAdapter.setList(it)
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
                } else {
                    commentListAdapter.setList(ArrayList())
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    commentListAdapter.setEmptyView(emptyLayout)
                }
            } else {
                // On later pages only non-empty results are appended; an empty page leaves the
                // list unchanged.
                if (!it.isNullOrEmpty()) {
                    commentListAdapter.addData(it)
                }
            }
            // A short page ends paging: with pageSize 10, a page of 4 rows shows the no-more-data
            // footer. Null counts as 0, and an empty adapter is skipped because load-more is
            // already off.
            if ((it?.size ?: 0) < mViewModel.pageSize && commentListAdapter.data.size > 0) {
                mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }

        // On error only the refresh and load-more spinners are stopped; the list keeps its rows.
        mViewModel.criticizeError.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
        }
    }

    private fun initData() {
        // Clears any earlier no-more-data state so paging works again after a refresh.
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mViewModel.getCriticizeMy()
    }

    private fun initRefresh() {
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            mViewModel.pageNum = 1
            initData()
        }
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // Incremented before fetching, because the observer reads pageNum to choose between
            // replace and append.
            mViewModel.pageNum++
            initData()
        }
    }

    private var lastRootCommentId = 0

    private fun like(item: CriticizeBean, position: Int) {
        // One-level comments are identified by criticismId and others by id; a null id is sent as
        // 0.
        val cid = if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
            item.criticismId
        } else item.id
        // Sends 0 to unlike when already liked and 1 to like otherwise; the block runs on success.
        mViewModel.likeComment(cid ?: 0, if (item.likeIf) 0 else 1, item.viewType) {
            // One-level counts live in counter, which must be non-null; other rows use likes
            // directly. For example, likes 5 while liked becomes 4 and likeIf becomes false.
            if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
                // 更新点赞状态
                if (item.likeIf) {
                    item.counter!!.likes -= 1
                } else {
                    item.counter!!.likes += 1
                }
                item.likeIf = !item.likeIf
            } else {
                // 更新点赞状态
                if (item.likeIf) {
                    item.likes -= 1
                } else {
                    item.likes += 1
                }
                item.likeIf = !item.likeIf
            }
            // When the creator is the current user, authorLikeIf mirrors the new like state.
            val uid = item.creator?.userId
            if (uid == SpManager.userId()) {
                // 如果是作者，更新作者点赞状态
                item.authorLikeIf = item.likeIf
            }
            commentListAdapter.notifyItemChanged(position)
        }
    }

    private fun del(item: CriticizeBean, position: Int) {
        // Only one-level comments are deleted; other rows are left unchanged.
        if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
            mViewModel.criticismDelete(item.criticismId ?: 0) {
                toastBlack("删除成功")
                // Collects the comment plus every row whose rootCommentId matches it: deleting
                // criticism 7 also drops all rows with rootCommentId 7.
                val deleteList = ArrayList<CriticizeBean>()
                deleteList.add(item)
                for (data in commentListAdapter.data) {
                    if (data.rootCommentId == item.criticismId) {
                        deleteList.add(data)
                    }
                }
                commentListAdapter.data.removeAll(deleteList)
                // A full refresh, since the removed rows need not be contiguous.
                commentListAdapter.notifyDataSetChanged()
                // An emptied list gets the same empty state as an empty first page.
                if (commentListAdapter.data.size == 0) {
                    commentListAdapter.setList(ArrayList())
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    commentListAdapter.setEmptyView(emptyLayout)
                }
            }
        }
    }
}
