/*
 * Applies a successful comment deletion. It removes the deleted rows from the fragment's comment
 * adapter, lowers the video's comment counter, refreshes the shown count and posts RxBus events.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdateCommentDel
import com.aldafen.ssm.common.adapter.LoadMoreFooterAdapter
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack

internal class DeleteCommentAction(
    private val item: FirstContent,
    private val position: Int,
    private val fragment: CircleDetailFragment,
    private val videoBean: VideoDetailsBean
) : () -> Unit {
    override fun invoke() {
        toastBlack("删除成功")
        val datas = arrayListOf<FirstContent>().apply { add(item) }
        if (item.viewType == 1) {
            // A top-level comment takes the replies directly following it along
            for (i in position + 1..<fragment.mCommentListAdapter.data.size) {
                // The scan stops at the first row whose viewType is not 2, so replies that belong
                // to the next top-level comment stay in the list.
                if (fragment.mCommentListAdapter.data[i].viewType != 2) break else datas.add(fragment.mCommentListAdapter.data[i])
            }
            fragment.mCommentListAdapter.removeAll(datas)
            if (fragment.mCommentListAdapter.data.isEmpty()) {
                // Once the list is empty, the load-more footer is hidden.
                fragment.loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
            }
        } else {
            // If the row still has expandable replies, it stays in place and shows only its expand
            // control instead of being removed.
            if (item.expandReplyCount > 0) {
                item.showExpandOnly = true
                fragment.mCommentListAdapter.notifyItemChanged(position)
            } else {
                fragment.mCommentListAdapter.removeAt(position)
            }
        }
        // The deleted row and its replies are subtracted. For example, 10 comments minus 1 row and
        // 3 replies leaves 6, and 2 minus 1 and 5 clamps to 0. A null counter gives 0, and the
        // assignment below is then skipped.
        val deductionNum = videoBean.counter?.comments?.minus(1 + item.replies)?.coerceAtLeast(0)
            ?: 0
        videoBean.counter?.comments = deductionNum
        fragment.updateCommentNum(videoBean)
        // SHAREB feeds get no count event, but the deletion event is posted for every feed type.
        if (videoBean.feedFlowType != VideoDetailsBean.FeedFlowType.SHAREB.code) {
            RxBus.post(UpdateCommentCount(videoBean.postId.toString(), deductionNum))
        }
        RxBus.post(
            UpdateCommentDel(
                item.postId,
                item.commentId.toString()
            )
        )
    }
}
