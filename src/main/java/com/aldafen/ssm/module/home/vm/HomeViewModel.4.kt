package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.module.home.net.bean.VerifyIdPost
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    private val mRepository = HomeRepository()

    fun getInviteList(postId: String) {
        viewModelScope.launch {
            // Errors are swallowed by the empty catch, so on failure the value is left as it was
            // and observers get no update.
            mRepository.getInviteList(postId).catch { }.collect { inviteList.value = it }
        }
    }

    fun postTXVerifID(postId: VerifyIdPost) {
        viewModelScope.launch {
            mRepository.postTXVerifID(postId).catch { }
                .collect { tXVerifID.value = it }
        }
    }

    fun checkTXVerifID(postId: VerifyIdPost) {
        viewModelScope.launch {
            // Shares tXVerifID with postTXVerifID, so observers cannot tell which call produced a
            // value; the last one to emit wins.
            mRepository.checkTXVerifID(postId).catch { }
                .collect { tXVerifID.value = it }
        }
    }

    fun getTXQueryResult(postId: String) {
        viewModelScope.launch {
            mRepository.getTXQueryResult(postId).catch { }
                .collect { tXQueryResult.value = it }
        }
    }

    //二要素实名认证
    fun posttwoElementRealNameAuthentication(postId: VerifyIdPost) {
        viewModelScope.launch {
            mRepository.posttwoElementRealNameAuthentication(postId)
                .catch { }
                .collect { twoElementRealNameAuthentication.value = it }
        }
    }

    //获取账户设备绑定信息
     fun getBindInfo(callback:(BindUserInfo)->Unit) {
        viewModelScope.launch {
            // The callback is never invoked if the request fails.
            mRepository.getBindInfo().catch { }.collect { callback(it) }
        }
    }

     fun collect(deviceId: String, originalDeviceId: String,) {
        viewModelScope.launch {
            // The empty collector only starts the flow; emitted results are dropped.
            mRepository.collect(deviceId, originalDeviceId).catch { }.collect { }
        }
    }
    //获取自己铺货列表
    fun getShowSelfList(postId: String, pageNum: String, pageSize: String) {
        viewModelScope.launch {
            mRepository.getShowSelfList(postId, pageNum, pageSize)
                .catch { }.collect { showSelfList.value = it }
        }
    }

}
