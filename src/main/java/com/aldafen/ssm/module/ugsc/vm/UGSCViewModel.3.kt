package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so it is cancelled when this ViewModel is cleared and its
 * callback then never fires.
 */
class UGSCViewModel : BaseViewModel() {

    /**
     * Repository
     */
    private val mRepository: UgscRepository = UgscRepository()

    private val behaviorRepository = CommonBehaviorRepository()

    /**
     * Forward posts
     */
    fun postForward(
        postId: Int,
        userIds: List<Int>?,
        repostPlatform: String?,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // The post id is passed on as a string. A failed request is caught silently with no
            // callback, so callers get no failure signal.
            behaviorRepository.postForward(postId.toString(), userIds, repostPlatform)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * Match tags by name
     */
    fun matchLabelsV1(
        name: String,
        pageNum: Int,
        pageSize: Int,
        callback: (ArrayList<MatchLabelInfo>) -> Unit
    ) {
        // Callbacks run inside collect, on the main dispatcher of viewModelScope, once per emitted
        // value.
        viewModelScope.launch {
            mRepository.matchLabelsV1(name, pageNum, pageSize)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * Get Post Details
     */
    fun getPostDetail(postId: String, userId: Int) {
        viewModelScope.launch {
            // On error postDetail keeps its previous value.
            mRepository.getPostDetail(postId, userId)
                .catch { }
                .collect { postDetail.value = it }
        }
    }

    /**
     * This overload hands the result to the callback and leaves postDetail untouched.
     */
    fun getPostDetail(
        postId: String,
        userId: Int,
        callback: (PostDetailBean) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.getPostDetail(postId, userId)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * Get the fan list for the given type
     */
    fun fans(pageNum: Int, type: String, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            mRepository.fans(pageNum, type)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * Get Join Invitation
     */
    fun getJoinInvitation(postId: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.getJoinInvitation(postId)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * Follow status
     */
    fun followedUserId(followedUserId: Int, followerUserId: Int, callback: (relatesFlag: String) -> Unit) {
        viewModelScope.launch {
            mRepository.followStatus(followedUserId, followerUserId)
                .catch { }
                .collect { callback(it) }
        }
    }
}
