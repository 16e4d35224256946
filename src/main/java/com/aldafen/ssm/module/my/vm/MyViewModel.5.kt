package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestVideoImageReeditedBean
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Each request runs in viewModelScope, so it is cancelled when this ViewModel is cleared and its
 * callback is then never invoked. Callbacks run on the main thread.
 */
class MyViewModel(
    private val mRepository: MyRepository,
) : BaseViewModel() {

    /**
     *   获取有谁修改了我的图片
     */
    fun getVideoImageReeditedWhoList(
        requestBean: RequestVideoImageReeditedBean,
        callback: (ArrayList<VideoImageReeditedBean>) -> Unit,
    ) {
        viewModelScope.launch {
            // The empty catch swallows upstream failures, so on error the callback is never called
            // and the caller gets no signal. It does not cover exceptions thrown by the callback
            // inside collect.
            mRepository.getVideoImageReeditedWhoList(requestBean)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 获取用户搜索历史记录
     */
    fun queryUserHistoryFlow(
        searchWord: String?,
        historyCategory: Int,
        pageNum: Int,
        pageSize: Int, callback: (List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // The callback fires once per emitted value, so a flow that emits more than once calls
            // it repeatedly.
            mRepository.queryHistoryPost(pageNum, pageSize, searchWord, historyCategory)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 删除搜索历史记录
     */
    fun deleteHistoryPost(
        historyCategory: Int,
        callback: (Any) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.deleteHistoryPost(historyCategory)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 喜欢
     */
    fun likedPost(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean,
        callback: (MutableList<Content>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.likedPost(pageNum, pageSize, userId, layoutIf)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 收藏
     */
    fun favoritePost(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean,
        callback: (MutableList<Content>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.favoritePost(pageNum, pageSize, userId, layoutIf)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 关注和取关
     */
    fun followedUserId(followedUserId: Int, cancel: String, callback: () -> Unit) {
        viewModelScope.launch {
            // The emitted value is dropped. The callback only signals that a result arrived, and
            // never runs if the request fails.
            mRepository.followedUserId(followedUserId, cancel)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 查询关注状态
     */
    fun followStatus(followedUserId: Int, followerUserId: Int, callback: (String) -> Unit) {
        viewModelScope.launch {
            mRepository.followStatus(followedUserId, followerUserId)
                .catch { }
                .collect { callback(it) }
        }
    }

}
