// Stand-in for the Aliyun number sign-in SDK (com.mobile.auth.gatewayauth): the result of preparing the sign-in page.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);
    void onTokenFailed(String vendor, String ret);
}
