/*
 * A view model that runs post-like, favorite, share, comment, friend-list and upload-credential
 * requests in viewModelScope coroutines and returns their results through callbacks. Each method
 * launches a coroutine and collects one repository Flow. A failure shows a toast with the
 * exception message, or an empty one if the message is null, and skips the callback. Several
 * methods also skip the callback when the emitted value is null. Post-like results are published
 * to likeResult as well, and every request is cancelled when the view model's scope is cleared.
 */
package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GoodsCommentViewModel @Inject constructor(private val commonRepository: CommonRepository, private val behaviorRepository: CommonBehaviorRepository) : BaseViewModel() {
    /**
     * postValue sets this, so it can be written from any thread; observers see only the latest
     * like result.
     */
    val likeResult = MutableLiveData<String>()
    fun getPostLike(
        postId: String,
        liekIf: Boolean,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            behaviorRepository.getPostLike(postId, liekIf)
                .catch { toastBlack(it.message ?: "") }
                .collect {
                    likeResult.postValue(it)
                    // The callback fires right after postValue queues the value, so observers may
                    // not have received it yet.
                    callback.invoke()
                }
        }
    }

    /**
     * The numeric postId is converted to a string before it reaches the repository.
     */
    fun postFavorite(postId: Int, favoriteIf: Int, callback: () -> Unit) {
        viewModelScope.launch {
            behaviorRepository.postFavorite(postId.toString(), favoriteIf)
                .catch { toastBlack(it.message ?: "") }
                .collect {
                    callback.invoke()
                }
        }
    }

    /**
     * The callback receives the result string that behaviorTodo emits.
     */
    fun todo(req: ShareTodoReq, callback: (result: String) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.behaviorTodo(req)
                .catch { toastBlack(it.message ?: "") }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * Paging defaults to page 1 with 5 items. A null emission is dropped, so the caller gets
     * neither a callback nor a toast.
     */
    fun queryByCommentId(commentId: Int, excludeCommentIds: String, commentType: String, pageNum: Int = 1,
                         pageSize: Int = 5, callback: (bean: CommentListBean) -> Unit) {
        viewModelScope . launch {
            behaviorRepository.queryByCommentId(commentId, excludeCommentIds, commentType , pageNum, pageSize)
                .catch { toast(it.message ?: "") }
                .collect {
                    it?.let {
                        callback.invoke(it)
                    }
                }
        }
    }

    /**
     * Paging values are passed as strings, with a default page size of "15". A null businessType
     * is forwarded to the repository as is.
     */
    fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType:String,
        businessType: Int? = null,
        callback: (list: List<FirstContent>) -> Unit
    ) {
        viewModelScope . launch {
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize,commentType,businessType)
                .catch { toast(it.message ?: "") }
                .collect {
                    it?.let {
                        callback.invoke(it)
                    }
                }
        }
    }

    /**
     * On success the callback receives the newly created comment. A null emission is ignored.
     */
    fun postUserComment(postId: PostUserComment, callback: (bean: FirstContent) -> Unit) {
        viewModelScope . launch {
            behaviorRepository.postUserComment(postId)
                .catch { toast(it.message ?: "") }
                .collect {
                    it?.let {
                        callback.invoke(it)
                    }
                }
        }
    }

    fun delComment(commentId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            behaviorRepository.delComment(commentId)
                .catch { toast(it.message ?: "") }
                .collect {
                    callback.invoke()
                }
        }
    }

    /**
     * The callback receives the flipped flag: likeIf 1 gives 0, and any other value, such as 0 or
     * 2, gives 1.
     */
    fun likeComment(commentId: Int, likeIf: Int, callback: (likeIf: Int) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.likeComment(commentId, likeIf)
                .catch { toast(it.message ?: "") }
                .collect {
                    callback.invoke(if (likeIf == 1) 0 else 1)
                }
        }
    }

    fun friends(pageNum: Int, callback: (bean: FanListBean) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.friends(pageNum)
                .catch { toastBlack(it.message ?: "") }
                .collect {
                    it?.let {
                        callback.invoke(it)
                    }
                }
        }
    }

    //获取oss凭证
    fun getOSSVoucher(bean: PostFeed, callback: (bean: UGSCOSSConfigBean) -> Unit) {
        // This block runs on Dispatchers.IO, so the toast and the callback run on an IO thread
        // rather than the main thread.
        viewModelScope.launch(Dispatchers.IO){
            commonRepository.getOSSVoucher()
                .catch {
                    toastBlack(it.message ?: "")
                }
                .collect {
                    it?.let {
                        // The caller's PostFeed is attached to the credential bean before the
                        // callback, so the receiver gets both in one object.
                        it.postFeed = bean
                        callback(it)
                    }
                }
        }
    }
}
