// Stand-in for HMS Push Kit (com.huawei.hms): no HMS Core here, so asking for a token fails.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(); }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(ERROR_SERVICE_UNAVAILABLE);
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException(ERROR_SERVICE_UNAVAILABLE);
    }
}
