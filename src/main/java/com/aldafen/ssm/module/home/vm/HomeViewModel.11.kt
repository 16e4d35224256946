package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.MessageHomeOverBean
import com.aldafen.ssm.common.bean.SearchFeedBackRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    // 首页相关接口
    private val mRepository: HomeRepository = HomeRepository()
    private val commonRepository: CommonRepository = CommonRepository()

    fun userAddressDelete(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // Errors are swallowed, so the callback runs only for emitted values and never on
            // failure.
            commonRepository.userAddressDelete(id).catch { }
                .collect { callback() }
        }
    }


    fun postOverViewMessage(callback: (MessageHomeOverBean) -> Unit) {
        viewModelScope.launch {
            mRepository.postOverViewMessage().catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 获取推送原型+token
     * @param callback Function0<Unit>
     */
    fun pushGetVendorType(callback: () -> Unit) {
        viewModelScope.launch {
            // The callback runs on failure as well as on success, so the caller always continues
            // whichever way the request ends.
            mRepository.pushGetVendorType().catch { callback() }
                .collect { callback() }
        }
    }

    /**
     * 绑定token
     * @param vendorType Int
     * @param pushRegId String
     */
    fun pushBindToken(vendorType: Int, pushRegId: String) {
        // The token is stored locally before the request starts, so it stays saved even when
        // binding fails.
        SpUtils.putString("key_push_device_token", pushRegId)
        viewModelScope.launch {
            mRepository.pushBindToken(vendorType, pushRegId).catch { }
                .collect { }
        }
    }

    /**
     * 添加意见反馈
     */
    suspend fun addFeedback(
        request: SearchFeedBackRequest,
        callback: (SuggestionResponse) -> Unit,
    ) {
        // This is not launched in viewModelScope. It suspends in the caller's coroutine and
        // returns once the flow completes.
        mRepository.addFeedback(request).catch { }
            .collect { callback(it) }
    }

    /**
     * 关注用户
     */
    fun concernUser(id: Int, cancel: String, callback: (Int) -> Unit) {
        viewModelScope.launch {
            mRepository.concernUser(id, cancel).catch { }
                .collect { callback(id) }
        }
    }

    fun followMerchants(merchantsId: String, cancel: Boolean, success: () -> Unit) {
        viewModelScope.launch {
            mRepository.followMerchants(merchantsId, cancel).catch { }
                .collect { success() }
        }
    }


    /**
     * 退出登录
     */
    fun logout(callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.logout().catch { }.collect { callback() }
        }
    }

    /**
     * 获取我的私信列表-粉丝列表
     */
    fun friends(pageNum: Int, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            mRepository.friends(pageNum).catch { }.collect { callback(it) }
        }
    }

    companion object

}
