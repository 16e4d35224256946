package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.BindCardResponse
import com.aldafen.ssm.common.bean.WithDrawApplyRecordRequest
import com.aldafen.ssm.common.bean.WithdrawApplyRequest
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.my.di.bean.ApplyRefundRequest
import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import com.aldafen.ssm.module.my.di.bean.RefundApplyReqBean
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse
import com.aldafen.ssm.module.my.di.reop.MyRepository
import java.util.ArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * Every request runs in viewModelScope, so pending calls are cancelled and their callbacks skipped
 * once this ViewModel is cleared.
 */
class MyViewModel : BaseViewModel() {

    private val mRepository: MyRepository = MyRepository()

    private val commonRepository: CommonRepository = CommonRepository()

    fun getWithdrawType(
        withdrawType: Int,
        callback: (RechargeTypeResponse) -> Unit
    ) {
        viewModelScope.launch {
            // On error the trace is only printed and callback is never invoked. catch sees only
            // upstream errors, so an exception thrown by callback inside collect is not caught
            // here.
            mRepository.getWithdrawType(withdrawType)
                .catch { it.printStackTrace() }
                .collect { callback(it) }

        }
    }

    fun bindCard(params: BindCardResponse, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.bindCard(params)
                .catch { it.printStackTrace() }
                .collect { callback() }

        }
    }

    fun withdrawApply(params: WithdrawApplyRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.withdrawApply(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun withdrawApplyDetail(
        params: WithDrawApplyRecordRequest,
        callback: (ArrayList<WithDrawRecordResponse>) -> Unit,
    ) {
        viewModelScope.launch {
            mRepository.withdrawApplyDetail(params)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun applyRefund(params: ApplyRefundRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.applyRefund(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun applyRefundUnderage(params: RefundApplyReqBean,callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Success and failure share one callback: false when the flow throws, true for each
            // value it emits. A flow that emits and then throws reports true, then false.
            mRepository.applyRefundUnderage(params)
                .catch { callback(false) }
                .collect { callback(true) }
        }
    }

    fun userAddressList(callback: (ArrayList<AddressRequest>) -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddressList()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

}
