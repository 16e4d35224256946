// Stand-in for the Tencent Cloud flash file recognizer (qcloudasrsdk): what to recognise and how.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

public class QCloudFlashRecognitionParams {
    String path, voiceFormat, engineModelType;
    int filterDirty, filterModal, filterPunc, convertNumMode;

    public static QCloudFlashRecognitionParams defaultRequestParams() { return new QCloudFlashRecognitionParams(); }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public void setVoiceFormat(String voiceFormat) { this.voiceFormat = voiceFormat; }
    public void setEngineModelType(String engineModelType) { this.engineModelType = engineModelType; }
    public void setFilterDirty(int v) { filterDirty = v; }
    public void setFilterModal(int v) { filterModal = v; }
    public void setFilterPunc(int v) { filterPunc = v; }
    public void setConvertNumMode(int v) { convertNumMode = v; }
}
