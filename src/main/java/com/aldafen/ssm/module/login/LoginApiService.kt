/*
 * Declares the Retrofit endpoints for login, SMS codes, user labels, phone rebinding, push token
 * binding and account deletion, each as a suspend call whose reply is wrapped in BaseResponse.
 * Paths are relative, so the host comes from whatever Retrofit instance builds this interface.
 * There are two methods named labelsWithType: the GET with no argument reads the label list, and
 * the POST with a BindLabelRequst body submits a binding. postBindPhoneNumber and
 * postBindPhoneNumberV1 take the same PostBindPhone body but call different paths and return
 * different response types. The account-change pair, accountChangeCheck and then accountChange, is
 * driven in that order by the bind-failure screen.
 */
package com.aldafen.ssm.module.login

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BindFailBeanResponse
import com.aldafen.ssm.common.bean.BindLabelRequst
import com.aldafen.ssm.common.bean.BindPhoneRequst
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.LabelSelectBean
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.PostBindPhone
import com.aldafen.ssm.common.bean.PostSmsLogin
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.bean.VerifyCodeForChangeMobileResponse
import com.aldafen.ssm.module.login.bean.PostSmsBody
import com.aldafen.ssm.push.PushBindTokenBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * app登录接口类
 */
interface LoginApiService {

    //三方登陆登陆
    @POST("ssm-app/api/app/login/v1/ssoForSocial")
    suspend fun postSsoForSocial(
        @Body body: ThirdPartyLoginBean
    ): BaseResponse<LoginSuccessfulBean>

    //短信验证码登录
    @POST("ssm-app/api/app/login/ssoStep3")
    suspend fun postSmsLogin(
        @Body body: PostSmsLogin
    ): BaseResponse<LoginSuccessfulBean>

    //发送短信
    @POST("ssm-app/api/cpt/message/sendMessage")
    suspend fun sendMessage(@Body body: PostSmsBody): BaseResponse<String>

    // 获取个人中心信息
    @GET("ssm-app/api/app/user/me")
    suspend fun postMyPersonal(): BaseResponse<MyPersonalCenterBean>

    //登陆账号
    @GET("ssm-app/api/app/login/loginDevice")
    suspend fun loginDevice(): BaseResponse<LoginSuccessfulBean>

    // 获取标签ui
    @GET("ssm-app/api/cpt/label/pageLabelsForTreeStyle")
    suspend fun randomLabels(@Query("pageSize") size: Int, @Query("pageNum") pageNun: Int): BaseResponse<LabelSelectBean>

    //获取标签
    @GET("ssm-app/api/app/user/labelsWithType")
    suspend fun labelsWithType(): BaseResponse<ArrayList<LabelSelectItem>>

    //绑定标签
    @POST("ssm-app/api/app/user/bindLabelsWithType")
    suspend fun labelsWithType(@Body labels: BindLabelRequst): BaseResponse<String>

    //发送验证码请求
    @GET("ssm-app/api/app/user/sendCodeForChangeMobile")
    suspend fun getSenPhoneNumber(@Query("newMobile") body: String): BaseResponse<String>

    //确认验证码修改手机号
    @POST("ssm-app/api/app/user/newVerifyCodeForChangeMobile")
    suspend fun postBindPhoneNumber(@Body body: PostBindPhone): BaseResponse<BindFailBeanResponse>

    //提交推送绑定信息
    @POST("ssm-app/api/app/push/binding")
    suspend fun pushBindToken(@Body req: PushBindTokenBean): BaseResponse<Any?>

    //帐号注销发送短信
    @GET("ssm-app/api/app/user/sendCodeForDeletion")
    suspend fun sendCodeForDeletion(): BaseResponse<String>

    //帐号注销校验验证码
    @GET("ssm-app/api/app/user/verifyCodeForDeletion")
    suspend fun verifyCodeForDeletion(@Query("mobileCode") mobileCode: String): BaseResponse<String?>

    //获取绑定用户信息
    @GET("ssm-app/api/app/user/bindInfo")
    suspend fun getBindInfo(): BaseResponse<BindUserInfo>

    /**
     * Posts a BindPhoneRequst. BindPhoneFailActivity builds it from the bound account's mobile,
     * the value returned by DialogSureBind, the logged-in user id and the bound user id, and calls
     * this only after its check step succeeds.
     */
    @POST("ssm-app/api/app/user/accountChange")
    suspend fun accountChange(@Body body: BindPhoneRequst): BaseResponse<String>

    /**
     * The mobile number goes in the "mobile" query parameter, and the answer comes back as a
     * Boolean inside BaseResponse.
     */
    @GET("ssm-app/api/app/user/checkMobileIsBoundWeChat")
    suspend fun checkMobileIsBoundWeChat(@Query("mobile") mobile: String): BaseResponse<Boolean>

    /**
     * Takes no argument, and its data is typed Any?, so callers can act only on the outcome of the
     * response. BindPhoneFailActivity runs it through the view model before opening the
     * confirmation dialog.
     */
    @GET("ssm-app/api/app/user/accountChangeCheck")
    suspend fun accountChangeCheck(): BaseResponse<Any?>


    //确认验证码修改手机号
    @POST("ssm-app/api/app/user/v1/newVerifyCodeForChangeMobile")
    suspend fun postBindPhoneNumberV1(@Body body: PostBindPhone): BaseResponse<VerifyCodeForChangeMobileResponse>
}
