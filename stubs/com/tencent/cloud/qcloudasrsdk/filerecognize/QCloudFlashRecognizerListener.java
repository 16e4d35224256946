// Stand-in for the Tencent Cloud flash file recognizer (qcloudasrsdk): the result of one recognition, as JSON or an exception.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFlashRecognizerListener {
    void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception);
}
