package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class UGSCViewModel(
    private val mRepository: UgscRepository,
    private val behaviorRepository: CommonBehaviorRepository
) :  BaseViewModel()  {

    /**
     * 获取评论列表.
     */
    fun queryByCommentId(commentId: Int, excludeCommentIds: String, commentType: String, pageNum: Int, pageSize: Int, callback: (CommentListBean) -> Unit) {
        // The launch is tied to viewModelScope, so clearing the ViewModel cancels the request and
        // the callback never fires.
        viewModelScope.launch {
            val query = behaviorRepository.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize)
            // An upstream error is caught and dropped, so the callback is never called on failure
            // and the caller gets no error. It runs once for each value the flow emits.
            query.catch { }.collect { callback(it) }
        }
    }

    /**
     * 点赞某条评论.
     */
    fun likeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
        viewModelScope.launch {
            val flow = behaviorRepository.likeComment(commentId, likeIf)
            // The callback receives the likeIf value that was sent, not a value from the response.
            // It fires only after the flow emits.
            flow.catch { }.collect { callback(likeIf) }
        }
    }

    /**
     * 发布评论.
     */
    fun postUserComment(postId: PostUserComment, callback: (FirstContent) -> Unit) {
        viewModelScope.launch {
            val flow = behaviorRepository.postUserComment(postId)
            flow.catch { }.collect { callback(it) }
        }
    }

    /**
     * 删除某个帖子的评论.
     */
    fun delComment(commentId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val flow = behaviorRepository.delComment(commentId)
            flow.catch { }.collect { callback() }
        }
    }

    /**
     * 关注用户
     */
    fun getFollowUsers(id: Int, cancel: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            val flow = mRepository.getFollowUsers(id, cancel)
            flow.catch { }.collect { callback() }
        }
    }

    /**
     * 点赞帖子
     */
    fun postOperateLike(id: Int, cancel: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            // The repository takes the post id as a String, so it is converted here.
            val flow = behaviorRepository.getPostLike(id.toString(), cancel)
            flow.catch { }.collect { callback() }
        }
    }

    /**
     * add to favorite
     */
    fun postFavorite(postId: Int, favoriteIf: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val flow = behaviorRepository.postFavorite(postId.toString(), favoriteIf)
            flow.catch { }.collect { callback() }
        }
    }

}
