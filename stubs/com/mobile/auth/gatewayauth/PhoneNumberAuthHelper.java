// Stand-in for the Aliyun number sign-in SDK (com.mobile.auth.gatewayauth): there is no carrier gateway here, so it reports that it can't get the number.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No carrier check is made in this stub: checkEnvAvailable and getLoginToken post a failure with
 * code "-1" on the main thread to whichever listener is set when it runs and open no page,
 * accelerateLoginPage always fails the same way, and the other settings are only stored, unlike
 * the sign-in SDK.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    static final String CODE_NO_NUMBER = "-1";

    public static class Reporter {
        boolean loggerEnabled;

        public void setLoggerEnable(boolean enable) { loggerEnabled = enable; }
    }

    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIControlClickListener clickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;
    private boolean dayLight, landscapeFullScreen, expandCheckedScope, protocolChecked;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() { return reporter; }
    public void setAuthListener(TokenResultListener l) { listener = l; }
    public void setAuthSDKInfo(String info) { sdkInfo = info; }
    public void setAuthPageUseDayLight(boolean v) { dayLight = v; }
    public void keepAuthPageLandscapeFullSreen(boolean v) { landscapeFullScreen = v; }
    public void expandAuthPageCheckedScope(boolean v) { expandCheckedScope = v; }
    public void setAuthUIConfig(AuthUIConfig config) { uiConfig = config; }
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { xmlConfigs.add(config); }
    public void removeAuthRegisterXmlConfig() { xmlConfigs.clear(); }
    /** Custom views are never added here, so there are none to remove. */
    public void removeAuthRegisterViewConfig() { }
    public void setUIClickListener(AuthUIControlClickListener l) { clickListener = l; }
    public void setProtocolChecked(boolean checked) { protocolChecked = checked; }

    public void checkEnvAvailable(int serviceType) { failToken(); }

    public void getLoginToken(Context context, int timeoutMs) { failToken(); }

    public void accelerateLoginPage(int timeoutMs, PreLoginResultListener l) {
        main.post(() -> l.onTokenFailed("", noNumber()));
    }

    /** The sign-in page never opens, so there is nothing to close or to stop loading. */
    public void quitLoginPage() { }
    public void hideLoginLoading() { }

    private void failToken() {
        main.post(() -> {
            TokenResultListener l = listener;
            if (l != null) l.onTokenFailed(noNumber());
        });
    }

    private static String noNumber() {
        try {
            return new JSONObject().put("code", CODE_NO_NUMBER).put("msg", "phone number not available").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
