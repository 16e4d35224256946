package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.ugsc.net.bean.CallRequest
import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import com.aldafen.ssm.module.ugsc.net.bean.video.InteractUsers
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
 * callbacks run in the collector's context on the main dispatcher.
 */
class UGSCViewModel : BaseViewModel() {

    private val commonRepository = CommonRepository()
    /**
     * 查找企业员工
     * @param callback 返回
     */
    fun enterpriseEmployee (
        callback: (arrayList: ArrayList<EmployeesBane>) -> Unit
    ) {
        viewModelScope.launch {
            // catch logs the error and ends the flow, so on failure the callback is never invoked.
            mRepository.enterpriseEmployee().catch { throwable ->
                L.e("enterpriseEmployee exception ${throwable.message}")
            }.collect {
                if(it.code == ResultCode.SUCCESS){
                    // A successful response with null data invokes no callback, while any other
                    // code yields an empty list.
                    it.data?.let {
                        callback.invoke(it.employees)
                    }
                    return@collect
                }
                callback.invoke(arrayListOf())
            }
        }
    }

    /**
     * Declared below its first use but initialised at construction, before any method can launch.
     */
    val mRepository = UgscRepository()
    /**
     * 视频接口
     * @param params CallRequest 请求参数
     * @param callback 返回
     */
    fun call (
        params: CallRequest,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            val flow = mRepository.call(params).catch { throwable ->

                L.e("call exception ${throwable.message}")
            }
            // The callback fires once for each value the flow emits, whatever its result code.
            flow.collect {
                callback.invoke()
            }
        }
    }

    /**
     * 个人中心接口
     * @param id 用户id
     * @param callback 返回
     */
    fun postMyPersonal(id: String, callback: (myPersonalCenterBean: MyPersonalCenterBean) -> Unit) {
        viewModelScope.launch {
            val flow = mRepository.postMyPersonal(id).catch { throwable ->

                L.e("postMyPersonal exception ${throwable.message}")
            }
            flow.collect {
                // it.data is passed on without checking the result code.
                callback.invoke(it.data)
            }
        }
    }

    /**
     * 互动对象接口
     * @param callback [@kotlin.ExtensionFunctionType] Function1<InteractUsers, Unit>
     */
    fun interactUsers (
        callback: InteractUsers.() -> Unit,
    ) {
        viewModelScope.launch {

            val flow = mRepository.interactUsers().catch { throwable ->
                L.e("interactUsers exception ${throwable.message}")
            }

            flow.collect {
                callback.invoke(it)
            }
        }
    }

    /**
     * 查询通话参数
     * @param callback [@kotlin.ExtensionFunctionType] Function1<CallConfigResponse, Unit>
     */
    fun callConfig (
        callback: CallConfigResponse.() -> Unit,
    ) {
        viewModelScope.launch {

            val flow = mRepository.callConfig().catch { throwable ->
                L.e("call config exception ${throwable.message}")
            }

            flow.collect {
                callback(it)
            }
        }
    }


    /**
     * 设置用户地址
     * @param params AddressRequest
     * @param callback 设置返回
     */
    fun userAddress (
        params: AddressRequest,
        callback: () -> Unit,
    ) {
        viewModelScope.launch {
            val flow = commonRepository.userAddress(params).catch {it.message?.let { message ->
                L.e(message) }
            }
            flow.collect {
                callback()
            }
        }
    }

    /**
     * 用户地址信息
     * @param callback Function1<ArrayList<AddressRequest>, Unit>
     */
    fun userAddressList (
        callback: (ArrayList<AddressRequest>) -> Unit,
    ) {
        viewModelScope.launch {
            val flow = commonRepository.userAddressList().catch {it.message?.let { message ->
                L.e(message) }
            }
            flow.collect {
                // A non-success code invokes no callback; success with null data or address gives
                // an empty list.
                if (it.code == ResultCode.SUCCESS) {
                    callback(it.data?.address ?: arrayListOf())
                }
            }
        }
    }

    fun wantReward (
        params: WantRewardRequest,
        callback: () -> Unit,
    ) {
        viewModelScope.launch {
            val flow = mRepository.wantReward(params).catch {it.message?.let { message ->
                L.e(message) }
            }

            // Emitted values are dropped, so only catch's logging reacts to the outcome.
            flow.collect {
            }
        }
    }
}
