package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.bean.group.GroupInfoRequest
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(private val mRepository: HomeRepository, private val commonRepository: CommonRepository) : BaseViewModel() {
    /**
     * 判断关注状态
     */
    fun followStatus(followedUserId: String, followerUserId: String, callback: (name: String) -> Unit) {
        viewModelScope.launch {
            // Errors are swallowed, so on failure the callback is never invoked.
            mRepository.followStatus(followedUserId, followerUserId)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 修改群信息
     */
    fun updateGroupInfo(body: GroupInfoRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.updateGroupInfo(body)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 视频签名
     */
    fun getTxVodSign(callback: (result: String?) -> Unit) {
        viewModelScope.launch {
            mRepository.getTxVodSign()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * SDK授权
     */
    fun getSdkVoucher(
        path: String,
        title: String,
        postFeed: PostFeed,
        callback: (result: UGSCSdkVoucherBean) -> Unit
    ) {
        // The callback runs on the IO dispatcher, so callers must switch threads before touching
        // UI.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getSdkVoucher(
                path,
                title
            ).catch { }
                .collect { callback(it) }
        }
    }

    /**
     * OSS授权
     */
    fun getOSSVoucher(bean: PostFeed, callback: (result: UGSCOSSConfigBean) -> Unit) {
        // The callback also runs on the IO dispatcher here.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 帖子创建
     */
    fun postFeedCreate(body: PostFeed, callback: (id: String) -> Unit) {
        viewModelScope.launch {
            // The callback gets the new id on success but the error message on failure (empty if
            // the exception has none), so callers cannot tell the two apart by type.
            mRepository.postFeedCreate(body)
                .catch { callback(it.message ?: "") }
                .collect { callback(it) }
        }
    }

    /**
     * 帖子修改
     */
    fun postFeedUpdate(body: PostFeed, onErrorToast: (String) -> Unit): Flow<String> {
        // This flow is cold: the update request runs only when collected, and again on each
        // collection. On ApiResult.Error it emits nothing and completes.
        return flow {
            when (val result = mRepository.postFeedUpdate(body)) {
                is ApiResult.Success -> {
                    emit(result.data)
                }
                is ApiResult.Error -> {
                    // A blank server message is replaced with the default failure text.
                    onErrorToast(if (result.msg.isBlank()) "发布失败，请稍后再试" else result.msg)
                }
                else -> {
                }
            }
        }
    }

}
