package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.IncomeExpendBean
import com.aldafen.ssm.common.bean.IncomeExpendResponse
import com.aldafen.ssm.common.bean.IncomeInfo
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import com.aldafen.ssm.common.bean.OrderInfoResponse
import com.aldafen.ssm.common.bean.RewardAddressRequest
import com.aldafen.ssm.module.my.di.reop.MyRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyViewModel @Inject constructor(private val mRepository: MyRepository) : BaseViewModel() {

    fun setAddress(params: RewardAddressRequest, callback: () -> Unit) {
        // viewModelScope is cancelled when this ViewModel is cleared, so a request still pending
        // then never calls back. On failure only a toast is shown and the callback is skipped;
        // callers must not wait on it to reset loading state.
        viewModelScope.launch {
            mRepository.setAddress(params)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    // Runs once for each value the flow emits, not necessarily once per call.
                    callback()
                }
        }
    }

    fun myOrder(pageNum: Int, status: String?, callback: (response: OrderInfoResponse) -> Unit) {
        viewModelScope.launch {
            // Page size is fixed at 20 here, unlike incomeExpendDetail and fans, which take it
            // from the caller.
            mRepository.myOrder(pageNum, 20, status)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun incomeExpend(callback: (response: IncomeExpendResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.incomeExpend()
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun incomeExpendV1(callback: (d: ArrayList<IncomeExpendBean>) -> Unit) {
        viewModelScope.launch {
            mRepository.incomeExpendV1()
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun inviteIncome(
        pageNum: Int,
        dateStr: String,
        type: String,
        callback: (response: IncomeInfoRequest) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.inviteIncome(pageNum, dateStr, type)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun incomeExpendDetail(
        pageNum: Int,
        pageSize: Int,
        dateStr: String,
        type: String,
        callback: (response: ArrayList<IncomeInfo>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.incomeExpendDetail(pageNum, pageSize, dateStr, type)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun getPostLike(postId: String, liekIf: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // Failures here are dropped without a toast, so the callback never runs and the caller
            // gets no signal.
            mRepository.getPostLike(postId, liekIf)
                .catch { }
                .collect { success(this@MyViewModel) { callback.invoke() } }
        }
    }

    fun fans(
        pageNum: Int,
        pageSize: Int,
        searchText: String?,
        callback: (response: FanListBean) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.fans(pageNum, pageSize, searchText)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }
}
