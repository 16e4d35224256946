// Stand-in for Meizu push (com.meizu.cloud.pushsdk): a notification message.
package com.meizu.cloud.pushsdk.handler;

/**
 * Nothing here sets these fields, so each getter gives null.
 */
public class MzPushMessage {
    private String title;
    private String content;
    private String selfDefineContentString;

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getSelfDefineContentString() { return selfDefineContentString; }

    @Override
    public String toString() { return "MzPushMessage{title=" + title + ", content=" + content + ", selfDefine=" + selfDefineContentString + "}"; }
}
