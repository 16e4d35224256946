package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.bean.UpDataUserInfoPost
import com.aldafen.ssm.module.home.net.bean.UserDetailBean
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    /**
     * Must be assigned before any method runs, or the lateinit access throws.
     */
    internal lateinit var mRepository: HomeRepository
    private lateinit var commonRepository: CommonRepository

    /**
     * Get user detail
     * @param userId
     */
    fun getUserDetail(userId: String, callback: ((UserDetailBean) -> Unit)?) {
        // The job is cancelled when the ViewModel is cleared, and callback may then never run.
        viewModelScope.launch {
            // catch covers only upstream errors, so an exception thrown by callback inside collect
            // still fails the coroutine.
            mRepository.getUserDetail(userId).catch { }.collect {
                userDetail.value = it
                callback?.invoke(it)
            }
        }
    }

    fun fetchBaseUserInfos(userIdList: List<String>) {
        viewModelScope.launch {
            // The collected values are discarded, so the flow runs only for its effects inside the
            // repository.
            commonRepository.fetchBaseUserInfos(userIdList).catch { }.collect { }
        }
    }

    fun refreshUserRemarks() {
        viewModelScope.launch {
            commonRepository.refreshUserRemarkList().catch { }.collect { }
        }
    }

    /**
     * Get group detail
     * @param userId
     */
    fun getGroupDetail(userId: String, callback: (GroupDetailBean) -> Unit) {
        viewModelScope.launch {
            mRepository.getGroupDetail(userId).catch { }.collect {
                groupDetail.value = it
                callback(it)
            }
        }
    }

    /**
     * Get post detail
     * @param postId
     */
    fun getPostDetail(postId: String, userId: String?, callback: (VideoDetailsBean?) -> Unit) {
        viewModelScope.launch {
            // Only this method reports failure: a flow error calls callback with null. The other
            // methods' empty catch skips both the LiveData update and the callback on error.
            mRepository.getPostDetail(postId, userId).catch { callback(null) }.collect { callback(it) }
        }
    }

    fun getJoinInvitation(postId: String) {
        viewModelScope.launch {
            mRepository.getJoinInvitation(postId).catch { }.collect {
                joinInvitation.value = it
            }
        }
    }

    fun postUpDateInfo(postId: UpDataUserInfoPost) {
        viewModelScope.launch {
            mRepository.postUpDateInfo(postId).catch { }.collect { }
        }
    }

    fun getQueryResult(postId: String) {
        viewModelScope.launch {
            mRepository.getQueryResult(postId).catch { }.collect {
                queryResult.value = it
            }
        }
    }
}
