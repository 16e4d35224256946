// Stand-in for Meizu push (com.meizu.cloud.pushsdk): result of a register call.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String code;
    private final String pushId;

    public RegisterStatus(String code, String pushId) { this.code = code; this.pushId = pushId; }

    public String getPushId() { return pushId; }

    @Override
    public String toString() { return "RegisterStatus{code=" + code + ", pushId=" + pushId + "}"; }
}
