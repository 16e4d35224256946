package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.ReCommandRequestNewFriendFeed
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.bean.DislikeAuthorRequest
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import java.util.ArrayList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Each call launches in viewModelScope, so work still pending when the ViewModel is cleared is
 * cancelled and its callback never runs.
 */
class UGSCViewModel(private val mRepository: UgscRepository) : BaseViewModel() {

    fun postDelete(postId: String, callback: () -> Unit) {
        viewModelScope.launch {
            // The empty catch swallows any failure, so on error the callback is never invoked and
            // the caller gets no signal; callback runs once for each value the flow emits.
            mRepository.postDelete(postId)
                .catch { }
                .collect { callback() }

        }
    }

    fun bindInfo(callback: (userInfo: BindUserInfo?) -> Unit) {
        viewModelScope.launch {
            mRepository.bindInfo()
                .catch { }
                .collect { result -> callback(result) }

        }
    }

    fun dislikePost(
        type: VideoDetailsBean.FeedFlowType,
        postId: String,
        reasonType: DislikeRequest.ReasonType = DislikeRequest.ReasonType.DontLikeKind,
        reason: String? = null,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // Enum arguments are sent as their codes; when omitted, the reason type is
            // DontLikeKind and the reason text is null.
            val request = DislikeRequest(type.code, postId, reasonType.code, reason)
            mRepository.dislikePost(request)
                .catch { }
                .collect { callback() }

        }
    }

    fun dislikeAuthor(
        userId: String,
        reason: String? = null,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            val request = DislikeAuthorRequest(userId, reason)
            mRepository.dislikeAuthor(request)
                .catch { }
                .collect { callback() }

        }
    }

    /**
     * The list handed to the callback may be null and is passed through as received.
     */
    fun recommendFeedsByVideo(params: ReCommandRequest, callback: (list: ArrayList<VideoDetailsBean>?) -> Unit) {
        viewModelScope.launch {
            mRepository.recommendFeedsByVideo(params)
                .catch { }
                .collect { result ->
                    callback(result)
                }

        }
    }

    fun recommendFeedsByPicText(params: ReCommandRequest, callback: (list: ArrayList<VideoDetailsBean>?) -> Unit) {
        viewModelScope.launch {
            mRepository.recommendFeedsByPicText(params)
                .catch { }
                .collect { result ->
                    callback(result)
                }

        }
    }

    fun newRecommendNewFriendFeeds(
        params: ReCommandRequestNewFriendFeed,
        callback: (list: ArrayList<VideoDetailsBean>?) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.newRecommendNewFriendFeeds(params)
                .catch { }
                .collect { result ->
                    callback(result)
                }

        }
    }
}
