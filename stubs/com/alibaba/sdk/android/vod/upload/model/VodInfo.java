// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload): the video's details.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
