/*
 * Runs a face-liveness check through the Tencent cloud face SDK with the credentials passed to the
 * constructor, then reports the outcome as an app event. openCloudFaceService packs those values,
 * plus the release app id, licence and version, into the SDK's InputData and adds display and
 * comparison options to a Bundle. It then initializes the SDK and starts verification only once
 * login succeeds. The verify callback posts "JUMP_TO_AUTHENTICATIONBACK" with "Success" or
 * "error". The SDK instance is released after a verify result and after a login failure. The call
 * reads the mutable properties, not the constructor parameters, so callers may change them before
 * calling.
 */
package com.aldafen.ssm.common.tx

import android.content.Context
import android.os.Bundle
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

class TXFacdeHelper constructor(
    context: Context,
    faceId: String,
    agreementNo: String,
    openApiNonce: String,
    openApiUserId: String,
    openApiSign: String
) {

    /**
     * Sent as the version argument of InputData on every call.
     */
    var openApiAppVersion: String = "1.0.0"

    var debugOpenApiAppId = "YOUR_DEBUG_APP_ID"
    var debugLicence =
        "YOUR_DEBUG_LICENCE"
    /**
     * This id and the licence below are the pair openCloudFaceService passes into InputData.
     */
    var relaseOpenApiAppId = "YOUR_RELEASE_APP_ID"
    var relaseLicence =
        "YOUR_RELEASE_LICENCE"

    /**
     * Used both to initialize the SDK and to start verification, so it must still be valid when
     * the login callback fires.
     */
    var context: Context? = context
    var faceId: String? = faceId
    var agreementNo: String? = agreementNo
    var openApiNonce: String? = openApiNonce
    var openApiUserId: String? = openApiUserId
    var openApiSign: String? = openApiSign

    fun openCloudFaceService() {
        val kycEntity: Bundle = Bundle()
        // InputData takes positional arguments, so their order must match the SDK constructor's
        // parameter order.
        val sdkEntry =
            WbCloudFaceVerifySdk.InputData(
                faceId,  // 活体检测的唯一性标识ID
                agreementNo,  // 意愿单号
                relaseOpenApiAppId,  // OpenAPI SDK的AppId
                openApiAppVersion,  // 版本号
                openApiNonce,  // OpenAPI 后台获取到的nonce
                openApiUserId,  // OpenAPI 后台获取到的userId
                openApiSign,  // OpenAPI 后台获取到的sign
                FaceVerifyStatus.Mode.GRADE, // SDK 开放的模式及场景Mode值，
                relaseLicence,
            )

        // The SDK reads its input under the "inputData" key, which is why InputData is stored as a
        // Serializable.
        kycEntity.putSerializable("inputData", sdkEntry) // 初始化需要初始化的参数
        kycEntity.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn") // 配置语言：中文简体
        kycEntity.putString("colorMode", "white") // 配置颜色模式
        kycEntity.putBoolean("videoUpload", false)
        kycEntity.putBoolean("playVoice", true) // 播放提示语音
        kycEntity.putString(
            "compareType", "idCard"
        ) // 比对类型：身份证
        kycEntity.putBoolean(
            "isEnableLog", false
        )
        // Verification is started only inside onLoginSuccess, so init must complete before
        // startWbFaceVerifySdk runs.
        WbCloudFaceVerifySdk.getInstance()
            .initAdvSdk(context, kycEntity, object : WbCloudFaceVerifyLoginListener {
                //初始化SDK
                override fun onLoginSuccess() {
                    //登录成功
                    WbCloudFaceVerifySdk.getInstance()
                        .startWbFaceVerifySdk(context) { result ->
                            if (result != null) {
                                // A null result posts no event, but the SDK is still released
                                // below.
                                if (result.isSuccess) {
                                    // 刷脸成功
                                    sendEvent(
                                        EventMessageBean(
                                            "JUMP_TO_AUTHENTICATIONBACK", "Success"
                                        )
                                    )
                                } else {
                                    // When the failure carries no error object, no event is
                                    // posted.
                                    var error = result.error
                                    if (error != null) {
                                        // Both domains post the same "error" payload, so listeners
                                        // cannot tell a compare-server failure from any other
                                        // failure.
                                        if (error.getDomain() == "WBFaceErrorDomainCompareServer") {
                                            //活体检测失败
                                            sendEvent(
                                                EventMessageBean(
                                                    "JUMP_TO_AUTHENTICATIONBACK", "error"
                                                )
                                            )
                                        } else {
                                            //刷脸失败
                                            sendEvent(
                                                EventMessageBean(
                                                    "JUMP_TO_AUTHENTICATIONBACK", "error"
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // Runs after every verify result, so a later call on this same
                            // instance sends a new time-based user id.
                            openApiUserId = "WbFaceVerifyREF" + System.currentTimeMillis()
                            WbCloudFaceVerifySdk.getInstance().release();
                        }

                }

                // Login failure only shows the SDK's reason as a toast, and no
                // JUMP_TO_AUTHENTICATIONBACK event is posted.
                override fun onLoginFailed(error: WbFaceError) { //登录失败
                    var failMsg = error.reason;
                    toastBlack(failMsg)

                    //调取release方法释放资源
                    WbCloudFaceVerifySdk.getInstance().release()
                }

            })
    }
}
