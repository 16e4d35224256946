package com.aldafen.ssm.base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.network.CNetCode
import com.aldafen.ssm.base.network.VYException
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flags a screen reads after a request; [update] is set once data has arrived. */
class ViewState(var update: Boolean = false)

/**
 * ViewModel 基类: request errors, loading state and messages shared by every screen.
 */
open class BaseViewModel : ViewModel() {

    val mViewState = ViewState()

    /** The last request error, as a VYException. */
    val vmException = MutableLiveData<VYException>()

    val loading = MutableLiveData<Boolean>()

    /** Result text of the last action, e.g. the message of a failed edit. */
    val resultBean = MutableLiveData<String>()

    /**
     * Logs a failed request; network and timeout errors are also shown to the user. Server codes
     * are handled where the response is read, so other errors are not toasted again here.
     */
    fun handlerException(collector: FlowCollector<*>?, e: Throwable) {
        val ex = VYException.exception(e)
        L.e("${javaClass.simpleName} request failed: ${ex.code} ${ex.message}")
        if (ex.code == CNetCode.CODE_NET_ERROR || ex.code == CNetCode.CODE_TIMEOUT) {
            ex.message?.let { toast(it) }
        }
    }

    /** Publishes the error in [vmException], then handles it as [handlerException] does. */
    fun setException(e: Throwable, collector: FlowCollector<*>? = null) {
        vmException.postValue(VYException.exception(e))
        handlerException(collector, e)
    }

    /** Sets the loading state; an error ends the request through [setException]. */
    fun mutationLoading(isLoading: Boolean = false, err: Throwable? = null) {
        loading.postValue(isLoading)
        err?.let { setException(it) }
    }

    fun showMessage(msg: String?) {
        if (!msg.isNullOrEmpty()) toast(msg)
    }

    fun showWaitDialog() {
        viewModelScope.launch(Dispatchers.Main) { WaitDialog.show("") }
    }

    fun dismissWaitDialog() {
        viewModelScope.launch(Dispatchers.Main) { WaitDialog.dismiss() }
    }
}
