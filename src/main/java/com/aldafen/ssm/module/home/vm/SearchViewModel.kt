/*
 * Serves a search screen. Each public method starts a coroutine in viewModelScope, collects one
 * repository flow and passes what it emits either to a LiveData field or to a callback supplied by
 * the caller. Search data comes from HomeRepository, while likes, favorites, shares, to-dos and
 * comments go through CommonBehaviorRepository. Every flow has an empty catch, so when a flow
 * fails, no LiveData is updated and no callback runs. The coroutines are cancelled with the scope
 * when the view model is cleared.
 */
package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.bean.FeedGlobalResBean
import com.aldafen.ssm.module.home.net.bean.PostGlobalFeedRequestBody
import com.aldafen.ssm.module.home.net.bean.RecommendSearchResBean
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The three repositories are supplied through constructor injection.
 */
class SearchViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository,
) :
    BaseViewModel() {
    /**
     * Observers of these fields only ever see successful results, because failed flows end without
     * setting a value.
     */
    val recommendSearchFeedList: MutableLiveData<RecommendSearchResBean> = MutableLiveData()
    val searchGlobalFeedList: MutableLiveData<FeedGlobalResBean> = MutableLiveData()
    val likeResult: MutableLiveData<String> = MutableLiveData()

    fun getRecommendSearch() {
        viewModelScope.launch {
            homeRepository.getRecommendSearch().catch { }.collect {
                // Assigning value directly is valid here because viewModelScope runs on the main
                // dispatcher.
                recommendSearchFeedList.value = it
            }
        }
    }

    fun getGlobalSearchFeeds(body: PostGlobalFeedRequestBody) {
        viewModelScope.launch {
            homeRepository.getGlobalSearchFeeds(body).catch { }.collect {
                searchGlobalFeedList.value = it
            }
        }
    }

    /**
     * The callback runs once per emitted item and may receive null, since its parameter type
     * allows it.
     */
    fun searchTerms(request: String, callback: (ArrayList<String>?) -> Unit) {
        viewModelScope.launch {
            homeRepository.searchTerms(request).catch { }.collect {
                callback.invoke(it)
            }
        }
    }

    // 记录点击再次编辑
    fun addPostAgainEdit(postId: Int) {
        viewModelScope.launch {
            // The empty collect is still needed: the flow is cold, so without a terminal collect
            // the request would never start.
            behaviorRepository.addPostAgainEdit(postId).catch { }.collect { }
        }
    }

    /*** 点赞 ***/
    fun getPostLike(postId: String, liekIf: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            behaviorRepository.getPostLike(postId, liekIf).catch { }.collect {
                // The result is stored before the callback runs, so a callback that reads
                // likeResult sees the new value.
                likeResult.value = it.toString()
                callback.invoke()
            }
        }
    }

    /**
     * 添加收藏
     */
    fun postFavorite(postId: Int, favoriteIf: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The repository takes the post id as a String, so the Int is converted here.
            behaviorRepository.postFavorite(postId.toString(), favoriteIf).catch { }.collect {
                callback.invoke()
            }
        }
    }

    /**
     * 添加分享
     */
    fun postForward(
        postId: Int, userId: List<Int>? = null, repostPlatform: String? = null,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // When userId and repostPlatform keep their null defaults, null is passed on to the
            // repository for both.
            behaviorRepository.postForward(postId.toString(), userId, repostPlatform).catch { }.collect {
                callback.invoke()
            }
        }
    }


    fun todo(req: ShareTodoReq, callback: (type: String) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.behaviorTodo(req).catch { }.collect {
                // The callback gets the String that the repository emits.
                callback.invoke(it)
            }
        }
    }

    /*** 查询二级评论列表 ***/
    fun queryByCommentId(
        commentId: Int, excludeCommentIds: String, commentType: String,
        pageNum: Int = 1, pageSize: Int = 5,
        callback: (CommentListBean) -> Unit
    ) {
        viewModelScope.launch {
            // With the defaults, the first page holds up to 5 replies, and commentIds listed in
            // excludeCommentIds are sent along as one string.
            behaviorRepository.queryByCommentId(
                commentId, excludeCommentIds, commentType, pageNum, pageSize
            ).catch { }.collect {
                callback.invoke(it)
            }
        }
    }

    /*** 查询首/二级评论列表 ***/
    fun getQueryByPostId(
        postId: String, pageNum: String, pageSize: String = "15",
        commentType: String, businessType: Int? = null,
        callback: (List<FirstContent>) -> Unit
    ) {
        viewModelScope.launch {
            // Paging values travel as Strings, for example pageNum "1" with the default pageSize
            // "15".
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize, commentType, businessType)
                .catch { }.collect {
                    callback.invoke(it)
                }
        }
    }

    /*** 帖子发布评论 ***/
    fun postUserComment(postId: PostUserComment, callback: (FirstContent) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.postUserComment(postId).catch { }.collect {
                // The callback receives the FirstContent the repository emits for the comment.
                callback.invoke(it)
            }
        }
    }

    /***
     * 删除用户评论
     * @param commentId Int
     */
    fun delComment(commentId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            behaviorRepository.delComment(commentId).catch { }.collect {
                callback.invoke()
            }
        }
    }

    /*** 评论点赞 ***/
    fun likeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.likeComment(commentId, likeIf).catch { }.collect {
                // The callback gets the likeIf value the caller passed in, not the server
                // response, and only after the request succeeds.
                callback.invoke(likeIf)
            }
        }
    }
}
