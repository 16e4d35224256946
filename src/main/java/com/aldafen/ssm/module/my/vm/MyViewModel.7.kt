package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.BindSocialRequest
import com.aldafen.ssm.common.bean.SuggestionListRequest
import com.aldafen.ssm.common.bean.SuggestionListResponse
import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Each call launches in viewModelScope, so work is cancelled when the ViewModel is cleared and
 * callbacks are never invoked after that.
 */
class MyViewModel : BaseViewModel() {
    private val mRepository = MyRepository()

    /**
     * On any repository error the stack trace is printed and the callback is never called, so
     * callers get no failure signal. An exception thrown by the callback itself is not caught by
     * catch, since it sits downstream.
     */
    fun feedbackList(pageNum: Int, pageSize: Int, callback: (SuggestionListResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.feedbackList(SuggestionListRequest(pageNum, pageSize))
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun blacklist(pageNum: Int, pageSize: Int, callback: (BlackListResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.blacklist(pageNum, pageSize)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /**
     * The callback runs once for each emitted item and gets no result value.
     */
    fun blockUser(blockedUserId: String, type: Int, blockIf: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.blockUser(blockedUserId, type, blockIf)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun blockStatus(blockedUserId: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            mRepository.blockStatus(blockedUserId)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun bindSocial(body: BindSocialRequest, callback: (Any) -> Unit) {
        viewModelScope.launch {
            mRepository.bindSocial(body)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun unbindSocial(socialType: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.unbindSocial(socialType)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun userComment(pageNum: Int, commentType: String, callback: (CollectBeanResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.userComment(pageNum, commentType)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

}
