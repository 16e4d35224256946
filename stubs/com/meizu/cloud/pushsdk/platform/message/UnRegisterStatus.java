// Stand-in for Meizu push (com.meizu.cloud.pushsdk): result of an unregister call.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
    private final String code;

    public UnRegisterStatus(String code) { this.code = code; }

    @Override
    public String toString() { return "UnRegisterStatus{code=" + code + "}"; }
}
