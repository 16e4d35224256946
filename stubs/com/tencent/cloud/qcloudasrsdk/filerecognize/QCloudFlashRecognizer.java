// Stand-in for the Tencent Cloud flash file recognizer (qcloudasrsdk): the recognition service can't be reached here, so each request ends in an exception.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class QCloudFlashRecognizer {
    private final String appId;
    private QCloudFlashRecognizerListener callback;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey) { this.appId = appId; }

    public void setCallback(QCloudFlashRecognizerListener callback) { this.callback = callback; }

    public void recognize(QCloudFlashRecognitionParams params) {
        final QCloudFlashRecognizerListener l = callback;
        new Thread(() -> {
            String path = params.getPath();
            Exception e = path == null || !new File(path).isFile()
                    ? new FileNotFoundException(String.valueOf(path))
                    : new IOException("flash recognition service not available (appId " + appId + ")");
            if (l != null) l.recognizeResult(this, null, e);
        }, "flash-recognizer").start();
    }
}
