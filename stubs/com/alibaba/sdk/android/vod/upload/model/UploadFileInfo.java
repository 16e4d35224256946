// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload): one file in the upload list.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private String filePath, uploadAuth, uploadAddress;
    private VodInfo vodInfo;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public VodInfo getVodInfo() { return vodInfo; }
    public void setVodInfo(VodInfo vodInfo) { this.vodInfo = vodInfo; }
    public void setUploadAuth(String uploadAuth) { this.uploadAuth = uploadAuth; }
    public void setUploadAddress(String uploadAddress) { this.uploadAddress = uploadAddress; }
}
