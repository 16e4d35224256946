/*
 * Fetches a share's service fee, submits a payment and queries a payment's status through the
 * injected repository, each in a coroutine scoped to this view model. Fee and payment results are
 * posted to LiveData for observers, while the status result goes to a caller-supplied callback.
 * Errors from any flow are shown as a black toast, using an empty message when the exception
 * carries none.
 */
package com.aldafen.ssm.module.share.main.pay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.pay.bean.SharePayReq
import com.aldafen.ssm.module.share.main.pay.bean.SharePayResp
import com.aldafen.ssm.module.share.main.pay.repository.SharePayViewRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class SharePayViewModel @Inject constructor(private val mRepository: SharePayViewRepository) :
    BaseViewModel() {

    /**
     * Receives each string emitted by the service-fee query.
     */
    val workListLiveData = MutableLiveData<String>()
    /**
     * Receives each payment response.
     */
    val sharePayLiveData = MutableLiveData<SharePayResp>()

    fun getServiceFee(shareInfoId: String) {
        viewModelScope.launch {
            mRepository.getServiceFee(shareInfoId)
                .catch {
                    toastBlack(it.message ?: "")
                }.collect {
                    // postValue delivers only the latest value if several arrive before observers
                    // run.
                    workListLiveData.postValue(it)
                }
        }
    }

    fun pay(req: SharePayReq) {
        viewModelScope.launch {
            mRepository.pay(req)
                .catch {
                    toastBlack(it.message ?: "")
                }.collect {
                    sharePayLiveData.postValue(it)
                }
        }
    }

    fun queryPay(paymentId: String, callback: (String?) -> Unit) {
        viewModelScope.launch {
            mRepository.queryPay(paymentId)
                .catch {
                    toastBlack(it.message ?: "")
                    // Null lets the caller tell failure apart, since the flow stops emitting after
                    // the error.
                    callback(null)
                }.collect {
                    // Runs once per emitted value on the main thread; a failed query calls back
                    // with null instead.
                    callback(it)
                }
        }
    }
}
