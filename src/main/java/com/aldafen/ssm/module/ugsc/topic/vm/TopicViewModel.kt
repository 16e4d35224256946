/*
 * Runs topic-feed search, post detail, follow, like, favorite, forward, delete, comment, reply and
 * friend-list requests, each by handing the arguments to one of three injected repositories and
 * collecting the returned flow. Only the topic search publishes its result through musicLiveData.
 * Every other action passes each emitted value, or nothing, to a callback supplied by the caller,
 * so the callback runs once per emission. The search reads the shared pageNum and pageSize fields,
 * and nothing here changes pageNum, so callers must set it to load another page.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import com.aldafen.ssm.module.ugsc.topic.repository.TopicRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Each action runs in viewModelScope, so it is cancelled when the ViewModel is cleared. On failure
 * no callback runs and no LiveData changes; the topic search and the comment queries toast the
 * error, the other flows swallow it in an empty catch.
 */
class TopicViewModel @Inject constructor(
    private val mRepository: TopicRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository
) : BaseViewModel() {
    /**
     * Fixed page size used only by the topic search. The reply and comment queries take their own
     * sizes, 5 and "15" by default.
     */
    val pageSize: Int = 10
    /**
     * Starts at 1 and is never advanced in this class. The pageNum parameters of the other methods
     * shadow it and are separate from it.
     */
    var pageNum = 1
    /**
     * Holds the latest search result. After a failed search it keeps the previous value.
     */
    val musicLiveData = MutableLiveData<TopicBean>()


    /**
     * 话题搜索
     */
    fun searchLabelFeeds(type: Int, label: String?) {
        viewModelScope.launch {
            // The request reads pageNum and pageSize when the call is made. For example, pageNum 2
            // asks for the second page of 10 items. A null label is passed through unchanged.
            mRepository.searchLabelFeeds(
                TopicReq(
                    type,
                    label,
                    pageNum,
                    pageSize
                )
            )
                .catch { toast(it.message ?: "") }
                .collect { musicLiveData.value = it }
        }

    }

    /**
     * 帖子详情
     */
    fun getPostDetail(userId: String, postId: String, callback: (VideoDetailsBean) -> Unit) {
        viewModelScope.launch {
            mRepository.getPostDetail(userId, postId, "")
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 关注和取消
     */
    fun getFollowUsers(id: Int, cancel: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.getFollowUsers(id, cancel)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 帖子点赞和取消
     */
    fun postOperateLike(id: Int, cancel: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            // The Int id is turned into a String for the behavior repository. The callback gets no
            // data, so the caller has to track the new like state itself.
            behaviorRepository.getPostLike(id.toString(), cancel)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 帖子收藏和取消
     */
    fun postFavorite(postId: Int, favoriteIf: Int, callback: () -> Unit) {
        viewModelScope.launch {
            behaviorRepository.postFavorite(postId.toString(), favoriteIf)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 转发
     */
    fun postForward(
        postId: String,
        userIds: List<Int>?,
        repostPlatform: String? = null,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // userIds may be null, and repostPlatform defaults to null. Both are forwarded
            // unchanged.
            behaviorRepository.postForward(postId, userIds, repostPlatform)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 删除
     */
    fun postDelete(postId: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.postDelete(postId)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 评论点赞
     */
    fun likeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
        viewModelScope.launch {
            // The callback gets back the likeIf that was requested, not a value from the server.
            // For example, likeIf 1 gives callback(1), and only after success.
            behaviorRepository.likeComment(commentId, likeIf)
                .catch { }
                .collect { callback(likeIf) }
        }
    }

    /**
     * 获取OSS凭证
     */
    fun getOSSVoucher(bean: PostFeed, callback: (UGSCOSSConfigBean) -> Unit) {
        // Collection runs on the IO dispatcher. OssVoucherEmitter, and therefore the callback, are
        // invoked off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch { }
                .collect(OssVoucherEmitter(bean, callback))
        }
    }

    /**
     * 查看回复
     */
    fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        commentType: String,
        pageNum: Int = 1,
        pageSize: Int = 5,
        callback: (CommentListBean) -> Unit
    ) {
        viewModelScope.launch {
            // The defaults ask for the first page of 5 replies. excludeCommentIds is forwarded as
            // the caller built it.
            behaviorRepository.queryByCommentId(
                commentId,
                excludeCommentIds,
                commentType,
                pageNum,
                pageSize
            )
                .catch { toast(it.message ?: "") }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 获取评论列表
     */
    fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType: String,
        callback: (MutableList<FirstContent>) -> Unit
    ) {
        viewModelScope.launch {
            // Here the page values are Strings. toMutableList copies each emitted list, so the
            // callback may change its list without touching the repository's.
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize, commentType)
                .catch { toast(it.message ?: "") }
                .collect { callback(it.toMutableList()) }
        }
    }

    /**
     * 评论发布
     */
    fun postUserComment(postId: PostUserComment, callback: (FirstContent) -> Unit) {
        // The parameter named postId is the whole comment request. The callback receives the
        // FirstContent emitted for it.
        viewModelScope.launch {
            behaviorRepository.postUserComment(postId)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 评论删除
     */
    fun delComment(commentId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            behaviorRepository.delComment(commentId)
                .catch { }
                .collect { callback() }
        }
    }

    // 好友列表
    fun friends(
        pageNum: Int,
        callback: (FanListBean) -> Unit,
    ) {
        viewModelScope.launch {
            // The pageNum argument picks the friend page and has no link to the pageNum field.
            mRepository.friends(pageNum)
                .catch { }
                .collect { callback(it) }
        }
    }

}
