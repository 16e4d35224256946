// Stand-in for the Aliyun number sign-in SDK (com.mobile.auth.gatewayauth): a token result read from its JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code, msg, token;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getToken() { return token; }

    /**
     * Only code, msg and token are read here; the SDK's TokenRet carries more fields.
     */
    public static TokenRet fromJson(String json) {
        if (json == null) return null;
        try {
            JSONObject o = new JSONObject(json);
            TokenRet r = new TokenRet();
            r.code = o.optString("code", null);
            r.msg = o.optString("msg", null);
            r.token = o.optString("token", null);
            return r;
        } catch (JSONException e) {
            return null;
        }
    }
}
