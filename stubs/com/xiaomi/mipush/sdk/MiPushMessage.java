// Stand-in for MiPush (com.xiaomi.mipush.sdk): a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() { return content; }

    @Override
    public String toString() { return "MiPushMessage{content=" + content + "}"; }
}
