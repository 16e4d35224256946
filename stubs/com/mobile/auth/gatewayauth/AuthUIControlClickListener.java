// Stand-in for the Aliyun number sign-in SDK (com.mobile.auth.gatewayauth): clicks on the sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
