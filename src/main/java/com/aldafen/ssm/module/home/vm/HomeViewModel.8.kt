package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.bean.SetTeenPasswordRequest
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.ArrayList

// Each call runs in the view model scope and collects the flow returned by the repository.
class HomeViewModel : BaseViewModel() {
    private val mRepository: HomeRepository = HomeRepository()

    /*****************************App升级***********************************************/
    fun getLatestVersion(appVersion: String, ssmChannel: String, callback: (response: AppVersionResponse?) -> Unit) {
        // Unlike the other calls, a failure here invokes the callback with null. The callback runs
        // once per emitted value and stops once the view model is cleared.
        viewModelScope.launch {
            mRepository.getLatestVersion(appVersion, ssmChannel)
                .catch { callback(null) }
                .collect { callback(it) }
        }
    }

    /**
     * On failure the error is only printed and the callback is never invoked. The same holds for
     * every method below, so callers cannot tell a failure from a pending request.
     */
    fun getPostType(postType: String, callback: (response: String?) -> Unit) {
        viewModelScope.launch {
            mRepository.getPostType(postType)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************下载和激活***********************************************/
    fun download(channel: String, deviceId: String) {
        viewModelScope.launch {
            // Results of both requests are not used
            mRepository.download(channel)
                .catch { it.printStackTrace() }
                .collect { }
            // Runs only after the download flow completes. Because its failure is caught above,
            // activation is still attempted when the download request fails.
            mRepository.activite(deviceId)
                .catch { it.printStackTrace() }
                .collect { }
        }
    }

    /*****************************查询Menu***********************************************/
    fun queryAppMenu(longitude: Double, latitude: Double, callback: (response: ArrayList<QueryAppMenuResponse>?) -> Unit) {
        viewModelScope.launch {
            // Logs the current thread name so the dispatcher used for the request can be checked.
            L.i("queryAppMenu:${Thread.currentThread().name}")
            mRepository.queryAppMenu(longitude, latitude)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************设备登录***********************************************/

    fun loginDevice(callback: (response: LoginSuccessfulBean?) -> Unit) {
        viewModelScope.launch {
            mRepository.loginDevice()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************绑定邀请码信息***********************************************/

    fun bindInviteCode(
        inviteCode: String,
        invitePostId: String,
        type: String,
        callback: (response: String?) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.bindInviteCode(inviteCode, invitePostId, type)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************儿童模式***********************************************/
    fun childrenModel(
        params: SetTeenPasswordRequest,
        callback: () -> Unit
    ) {
        // The emitted value is ignored and the callback only signals that the flow emitted.
        viewModelScope.launch {
            mRepository.childrenModel(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }
}
