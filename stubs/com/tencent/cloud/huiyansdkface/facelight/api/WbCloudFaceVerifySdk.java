// Stand-in for the Tencent Cloud face verification SDK (huiyansdkface): the service can't be reached here, so sign-in fails through its listener.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    static final String DOMAIN_LOGIN = "WBFaceErrorDomainLogin";

    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, openApiUserId, openApiSign, keyLicence;
        public final FaceVerifyStatus.Mode verifyMode;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private static WbCloudFaceVerifySdk instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Bundle data;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) instance = new WbCloudFaceVerifySdk();
        return instance;
    }

    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        this.data = data;
        // Sign-in always fails here, posted to the main thread, whatever the context or data; the
        // real SDK signs in to the service and can report onLoginSuccess.
        main.post(() -> listener.onLoginFailed(unavailable()));
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        // Always finishes with a failed result; the real SDK runs the face capture.
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(false, unavailable())));
    }

    public void release() {
        data = null;
    }

    private static WbFaceError unavailable() {
        return new WbFaceError(DOMAIN_LOGIN, "-1", "service not available", "人脸核身服务不可用");
    }
}
