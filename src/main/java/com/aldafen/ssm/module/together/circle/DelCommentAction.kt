/*
 * Runs after a comment is deleted. It shows a toast and removes the deleted row from the
 * fragment's comment adapter. For a viewType 1 row, it also removes the reply rows that follow it.
 * It then lowers the post's comment count and posts count and deletion events over RxBus. It
 * assumes `position` still points at `item` in the adapter when invoked.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdateCommentDel
import com.aldafen.ssm.common.adapter.LoadMoreFooterAdapter
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 删除评论后更新评论列表和评论数。
 */
class DelCommentAction(
    private val item: FirstContent,
    private val position: Int,
    private val fragment: PostDetailFragment,
    private val videoBean: VideoDetailsBean,
) : Function0<Unit> {

    /**
     * 整理要删除的评论节点，并同步刷新页面与 RxBus 状态。
     */
    override fun invoke() {
        toastBlack("删除成功")

        val removeDataList = ArrayList<FirstContent>()
        removeDataList.add(item)
        when (item.viewType) {
            1 -> {
                // Scans forward from the next row and collects only consecutive viewType 2 rows,
                // stopping at the first other type or the list end; e.g. view types [1,2,2,1] at
                // position 0 remove indices 0 to 2.
                var i = position + 1
                while (i < fragment.mCommentListAdapter.data.size) {
                    // Every adapter row is read as FirstContent, so any other row type here
                    // throws.
                    val findItem = fragment.mCommentListAdapter.data[i]
                    if (findItem.viewType == 2) {
                        removeDataList.add(fragment.mCommentListAdapter.data[i])
                        i++
                    } else {
                        break
                    }
                }
                fragment.mCommentListAdapter.removeAll(removeDataList)
                // 删除后如果没数据了，不显示加载更多布局
                if (fragment.mCommentListAdapter.data.isEmpty()) {
                    fragment.loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
                }
            }
            else -> {
                // Any other view type with expandReplyCount above 0 is kept and redrawn in
                // expand-only form instead of being removed.
                if (item.expandReplyCount > 0) {
                    item.showExpandOnly = true
                    fragment.mCommentListAdapter.notifyItemChanged(position)
                } else {
                    fragment.mCommentListAdapter.removeAt(position)
                }
            }
        }
        // Subtracts the comment plus its replies, floored at 0: 10 comments and 3 replies give 6;
        // 2 and 3 give 0. A null counter yields 0 and nothing is written back.
        val newCommentNum = videoBean.counter?.let { (it.comments - (item.replies + 1)).coerceAtLeast(0) } ?: 0
        videoBean.counter?.comments = newCommentNum
        fragment.updateCommentNum(videoBean)
        // Only the count event is skipped for SHAREB feed posts; the deletion event below is
        // always posted.
        if (videoBean.feedFlowType != VideoDetailsBean.FeedFlowType.SHAREB.code) {
            RxBus.post(UpdateCommentCount(videoBean.postId.toString(), newCommentNum))
        }
        RxBus.post(UpdateCommentDel(item.postId, item.commentId.toString()))
    }
}
