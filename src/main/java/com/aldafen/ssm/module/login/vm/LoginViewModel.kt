/*
 * Exposes login, binding, label, deletion and push-token requests to the UI by collecting
 * LoginRepository or CommonRepository flows and passing each result to LiveData or a caller
 * callback. Every method except checkMobileIsBoundWeChat launches in viewModelScope, so it returns
 * at once and its work is cancelled with the view model; checkMobileIsBoundWeChat suspends and
 * returns its answer instead. Upstream failures are caught and handed to setException from
 * BaseViewModel. In that case the collect block does not run, so apart from postMyPersonal,
 * callers waiting on a callback hear nothing on error. The LiveData fields are the only state kept
 * between calls.
 */
package com.aldafen.ssm.module.login.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.BindFailBeanResponse
import com.aldafen.ssm.common.bean.BindPhoneRequst
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.LabelSelectBean
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.PostBindPhone
import com.aldafen.ssm.common.bean.PostSmsLogin
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.bean.VerifyCodeForChangeMobileResponse
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.login.bean.PostSmsBody
import com.aldafen.ssm.module.login.net.reop.LoginRepository
import com.aldafen.ssm.push.PushBindTokenBean

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @功能：登录
 */

class LoginViewModel @Inject constructor(
    internal val mRepository: LoginRepository,
    private val commonRepository: CommonRepository,
) :
    BaseViewModel() {

    //短信登录
    val smsLogin: MutableLiveData<LoginSuccessfulBean> = MutableLiveData()

    //第三方登录
    val thirdParty: MutableLiveData<LoginSuccessfulBean> = MutableLiveData()

    //发送验证码手机号
    val sendPhoneNumber: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled by the randomLabels method of the same name. Because postValue dispatches later to
     * the main thread, that method's callback can run before observers receive the new value.
     */
    val randomLabels: MutableLiveData<LabelSelectBean> = MutableLiveData()


    //绑定标签
    val bindLabels: MutableLiveData<String> = MutableLiveData()

    /**
     *  短信发送
     */
    fun sendMsgCode(body: PostSmsBody, callback: (() -> Unit)) {
        // The callback takes no arguments, so whatever sendMessage emits is dropped and the caller
        // only learns that it succeeded.
        viewModelScope.launch {
            mRepository.sendMessage(body)
                .catch { e -> setException(e, this) }
                .collect {
                    callback()
                }
        }
    }

    /**
     *  发送验证码
     */
    fun getVerifyCode(phone: String, callback: (() -> Unit)) {
        viewModelScope.launch {
            // This is the same repository call that getSenPhoneNumber makes, but here the emitted
            // string is ignored and only a success signal reaches the caller.
            mRepository.getSenPhoneNumber(phone)
                .catch { e -> setException(e, this) }
                .collect {
                    callback()
                }
        }
    }

    /**
     * 短信登录
     * @param body PostSmsLogin
     */
    fun getSmsLogin(body: PostSmsLogin) {
        viewModelScope.launch {
            mRepository.postSmsLogin(body)
                .catch { e -> setException(e, this) }
                .collect {
                    // postValue lets collection run on any thread. If two results arrive before
                    // the main thread dispatches, observers see only the last one.
                    smsLogin.postValue(it)
                }
        }
    }

    /**
     *
     * 微信登录
     * */
    fun postSsoForSocial(
        body: ThirdPartyLoginBean,
        callback: (LoginSuccessfulBean) -> Unit = {},
    ) {
        viewModelScope.launch {
            mRepository.postSsoForSocial(body).catch { e ->
                setException(e, this)
            }.collect {
                // The LiveData is posted before the callback runs, once for each emitted value, so
                // observers and the optional callback both get every result.
                thirdParty.postValue(it)
                callback.invoke(it)
            }
        }
    }

    /**
     *
     * 绑定手机号
     * */
    fun postBindPhoneNumber(phone: PostBindPhone, callback: (BindFailBeanResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.postBindPhoneNumber(phone)
                .catch { e -> setException(e, this) }
                .collect {
                    // The response is forwarded unchecked, so the caller must inspect it to tell a
                    // successful bind from a reported failure.
                    callback.invoke(it)
                }
        }
    }

    /**
     * 发送验证码
     */
    fun postBindPhoneNumberV1(phone: PostBindPhone, callback: (VerifyCodeForChangeMobileResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.postBindPhoneNumberV1(phone)
                .catch { e -> setException(e, this) }
                .collect {
                    // As with postBindPhoneNumber, the response goes to the caller unchanged and
                    // is not stored in any field.
                    callback.invoke(it)
                }
        }
    }

    /**
     * The caller must be in a coroutine. The flow is collected on Dispatchers.IO and this call
     * returns once collection ends.
     */
    suspend fun checkMobileIsBoundWeChat(mobile:String):Boolean = withContext(Dispatchers.IO){
        var res = false

        mRepository.checkMobileIsBoundWeChat(mobile)
            .catch { e -> setException(e, this) }
            .collect {
                // If the flow emits more than once, the last value wins.
                res =   it
            }

        // If the flow fails or emits nothing, res keeps its initial value, so an error returns
        // false, the same as an unbound number.
        res
    }

    /**
     *
     * 验证手机号
     * */
    fun getSenPhoneNumber(phone: String) {
        viewModelScope.launch {
            mRepository.getSenPhoneNumber(phone)
                .catch { e -> setException(e, this) }
                .collect {
                    // Unlike getVerifyCode, the emitted string is kept in sendPhoneNumber for
                    // observers.
                    sendPhoneNumber.postValue(it)
                }
        }
    }

    /**
     * 随机获取标签
     */
    fun randomLabels(size: Int, pageNum: Int, callback: (() -> Unit)) {
        viewModelScope.launch {
            mRepository.randomLabels(size, pageNum)
                .catch { e -> setException(e, this) }
                .collect {
                    randomLabels.postValue(it)
                    // The callback runs after the post is queued, once for each emitted page.
                    callback()
                }
        }
    }

    /**
     * 获取标签(用于显示已选)
     */
    fun getBindLabelsWithType(callback: (ArrayList<LabelSelectItem>) -> Unit) {
        viewModelScope.launch {
            mRepository.labelsWithType()
                .catch { e -> setException(e, this) }
                .collect {
                    // An empty list never reaches the callback, so a caller waiting on it gets no
                    // signal when nothing is bound.
                    if (it.isNotEmpty()) {
                        callback.invoke(it)
                    }
                }
        }
    }

    /**
     * 绑定标签
     */
    fun labelsWithType(label: ArrayList<LabelSelectItem>, callback: (() -> Unit)) {
        viewModelScope.launch {
            // This overload takes the chosen items and sends them, while the no-argument
            // labelsWithType in getBindLabelsWithType reads them.
            mRepository.labelsWithType(label)
                .catch { e -> setException(e, this) }
                .collect {
                    bindLabels.postValue(it)
                    // Runs once for each emission, after the result string is queued to
                    // bindLabels.
                    callback()
                }
        }
    }

    /**
     * 注销账号获取验证码
     */
    fun sendCodeForDeletion() {
        viewModelScope.launch {
            // The emitted value is discarded. Callers get no completion signal, and failures only
            // reach setException.
            mRepository.sendCodeForDeletion()
                .catch { e -> setException(e, this) }
                .collect {
                }
        }
    }

    /**
     * 注销账号
     */
    fun verifyCodeForDeletion(mobileCode: String, callback: (() -> Unit)) {
        viewModelScope.launch {
            mRepository.verifyCodeForDeletion(mobileCode)
                .catch { e -> setException(e, this) }
                .collect {
                    callback.invoke()
                }
        }
    }

    /**
     *
     * 获取绑定用户信息
     * */
    fun getBindInfo(callback: (BindUserInfo) -> Unit) {
        viewModelScope.launch {
            mRepository.getBindInfo()
                .catch { e -> setException(e, this) }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     *
     * 上传用户离线推送
     * */
    fun pushBindToken(vendorType: Int, pushRegId: String): Unit {
        // An empty registration id returns early and sends no request.
        if (pushRegId.isEmpty()) {
            return
        }
        viewModelScope.launch {
            mRepository.pushBindToken(PushBindTokenBean(vendorType, pushRegId))
                .catch { e -> setException(e, this) }
                .collect {
                }
        }
    }

    /**
     *
     * 手机号验证
     * */
    fun accountChange(params: BindPhoneRequst, callback: (() -> Unit)) {
        viewModelScope.launch {
            mRepository.accountChange(params)
                .catch { e -> setException(e, this) }
                .collect {
                    callback.invoke()
                }
        }
    }

    /**
     *
     * 同步保存登陆记录
     * */
    fun loginDevice(callback: (it: LoginSuccessfulBean) -> Unit) {
        viewModelScope.launch {
            mRepository.loginDevice()
                .catch { e -> setException(e, this) }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     *
     * 校准个人账号信息
     * */
    fun postMyPersonal(callback: (() -> Unit)? = null) {
        // This runs on Dispatchers.IO, so both callback paths invoke the callback on a background
        // thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.postMyPersonal()
                .catch { e ->
                    setException(e)
                    // This is the only method whose callback also runs after a failure, so the
                    // caller can continue either way. Here setException is called without the
                    // collector argument.
                    callback?.invoke()
                }
                .collect {
                    callback?.invoke()
                }
        }
    }

    /**
     *
     * 更换手机号验证
     * */
    fun accountChangeCheck(callback: (() -> Unit)) {
        viewModelScope.launch {
            mRepository.accountChangeCheck()
                .catch { e -> setException(e, this) }
                .collect {
                    // Nothing from the response is passed on; the callback only marks success.
                    callback.invoke()
                }
        }
    }

    /**
     *
     * 刷新好友备注信息
     * */
    fun refreshUserRemarks() {
        viewModelScope.launch {
            // This is the only method that uses commonRepository, and its result is discarded.
            commonRepository.refreshUserRemarkList()
                .catch { e -> setException(e, this) }
                .collect {

                }
        }
    }
}
