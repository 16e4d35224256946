/*
 * Each method here calls one LoginApiService endpoint inside the inherited request builder and
 * hands its result back as a Flow. Every method follows the same path: read mApi, pass the
 * response code and message to responseCodeExceptionHandler, then emit response.data. The emit
 * sits either inside the handler's block or after the handler returns. The injected mApi is the
 * only state the methods share.
 */
package com.aldafen.ssm.module.login.net.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BindFailBeanResponse
import com.aldafen.ssm.common.bean.BindLabelRequst
import com.aldafen.ssm.common.bean.BindPhoneRequst
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.PostBindPhone
import com.aldafen.ssm.common.bean.PostSmsLogin
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.bean.VerifyCodeForChangeMobileResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.login.LoginApiService
import com.aldafen.ssm.module.login.bean.PostSmsBody
import com.aldafen.ssm.push.PushBindTokenBean
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LoginRepository  @Inject constructor() : BaseRepository() {

  /**
   * This is set by field injection and not through the empty constructor. Reading it before the
   * injector has filled it throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var mApi: LoginApiService

  /**
   * 发送验证码
   * @param body PostSmsBody
   * @return Flow<String>
   */
  suspend fun sendMessage(body: PostSmsBody) = request {
    val response = mApi.sendMessage(body)
    // The emit sits inside the handler's block, so data reaches collectors only if the handler
    // runs that block.
    responseCodeExceptionHandler(response.code, response.msg) {
      emit(response.data)
    }
  }

  /**
   * 登录 使用验证码
   * @param body PostSmsLogin
   * @return Flow<LoginSuccessfulBean>
   */
  suspend fun postSmsLogin(body: PostSmsLogin) = request {
    val response = mApi.postSmsLogin(body)
    // The block is empty and the emit comes after the call, so data is emitted only if the handler
    // returns without throwing.
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  /**
   * 使用第三方登录
   * @param body ThirdPartyLoginBean
   * @return Flow<LoginSuccessfulBean>
   */
  suspend fun postSsoForSocial(body: ThirdPartyLoginBean) = request {
    val response = mApi.postSsoForSocial(body)
    // This is the only call here that passes a third argument, 800, to the handler.
    responseCodeExceptionHandler(response.code, response.msg, 800) {}
    emit(response.data)
  }

  /**
   * @param req PushBindTokenBean
   * @return Flow<Any>
   */
  suspend fun pushBindToken(req: PushBindTokenBean) = request {
    val resp = mApi.pushBindToken(req)
    responseCodeExceptionHandler(resp.code, resp.msg) {}
    emit(resp.data)
  }

  suspend fun postBindPhoneNumber(phone: PostBindPhone):Flow<BindFailBeanResponse> = request{
    val response = mApi.postBindPhoneNumber(phone)
    // Codes 200 and 400 both emit the data before the handler sees the code. For example, a 400
    // response is emitted first and then passed to the handler. Any other code emits nothing from
    // this method.
    if (response.code == 400){
      emit(response.data)
    }else if(response.code == 200){
      emit(response.data)
    }
    // This runs after the emit, so on 400 the collector already has the data by the time the
    // handler acts on the code.
    responseCodeExceptionHandler(response.code, response.msg) {}
  }
  /**
   * Unlike most methods here, this one is not suspend and states its Flow type explicitly.
   */
  fun postBindPhoneNumberV1(body: PostBindPhone): Flow<VerifyCodeForChangeMobileResponse> = request{
    val res = mApi.postBindPhoneNumberV1(body)
    responseCodeExceptionHandler(res.code, res.msg) {
      emit(res.data)
    }
  }

  fun checkMobileIsBoundWeChat(mobile: String): Flow<Boolean> = request{
    val response = mApi.checkMobileIsBoundWeChat(mobile)
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  suspend fun getSenPhoneNumber(phone: String) = request {
    val response = mApi.getSenPhoneNumber(phone)
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  suspend fun randomLabels(size: Int, pageNum: Int) = request {
    val response = mApi.randomLabels(size, pageNum)
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  suspend fun labelsWithType() = request {
    val response = mApi.labelsWithType()
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  /**
   * This overload wraps the given list in BindLabelRequst before sending it. Kotlin picks between
   * the two labelsWithType overloads by whether an argument is passed.
   */
  suspend fun labelsWithType(labels: ArrayList<LabelSelectItem>) = request {
    val response = mApi.labelsWithType(BindLabelRequst(labels))
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  suspend fun sendCodeForDeletion() = request {
    val response = mApi.sendCodeForDeletion()
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  suspend fun verifyCodeForDeletion(mobileCode: String) = request {
    val response = mApi.verifyCodeForDeletion(mobileCode)
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  suspend fun getBindInfo() = request {
    val response = mApi.getBindInfo()
    responseCodeExceptionHandler(response.code, response.msg) {}
    emit(response.data)
  }

  suspend fun accountChange(params: BindPhoneRequst) = request {
    val response = mApi.accountChange(params)
    // The emit is inside the handler's block, so emission depends on the handler running that
    // block.
    responseCodeExceptionHandler(response.code, response.msg) {
      emit(response.data)
    }
  }

  suspend fun loginDevice(): Flow<LoginSuccessfulBean> = request {
    val response = mApi.loginDevice()
    responseCodeExceptionHandler(response.code, response.msg) {
      emit(response.data)
    }
  }

  /**
   * The Flow's element type is nullable, so collectors must handle a null response.data.
   */
  suspend fun postMyPersonal(): Flow<MyPersonalCenterBean?> = request {
      val response = mApi.postMyPersonal()
      responseCodeExceptionHandler(response.code, response.msg) {
        emit(response.data)
      }
    }

  suspend fun accountChangeCheck() = request {
    val response = mApi.accountChangeCheck()
    // This follows the same pattern, emitting only when the handler runs its block.
    responseCodeExceptionHandler(response.code, response.msg) {
      emit(response.data)
    }
  }
}
