// Stand-in for vivo push (com.vivo.push): no vivo push service here; supported only on vivo-brand devices, and switching on or querying the regId reports a failure.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    public static final int ERROR_SERVICE_UNAVAILABLE = 1001;
    private static PushClient instance;
    private PushConfig config;

    public interface IPushActionListener {
        void onStateChanged(int state);
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public boolean isSupport() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return brand.equals("vivo") || brand.equals("iqoo");
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null) throw new VivoPushException("config is null");
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) { listener.onStateChanged(ERROR_SERVICE_UNAVAILABLE); }

    /**
     * Switching off also reports ERROR_SERVICE_UNAVAILABLE at once in this stub, while the vivo
     * SDK asks its push service and reports that service's state code.
     */
    public void turnOffPush(IPushActionListener listener) { listener.onStateChanged(ERROR_SERVICE_UNAVAILABLE); }

    public void getRegId(IPushQueryActionListener listener) { listener.onFail(ERROR_SERVICE_UNAVAILABLE); }
}
