// Stand-in for the Aliyun player SDK (com.aliyun.loader): a preloader without the player's network stack, so each load reports an error.
package com.aliyun.loader;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;

public class MediaLoader {
    public interface OnLoadStatusListener {
        void onCompleted(String url);
        void onErrorV2(String url, ErrorInfo info);
        void onCanceled(String url);
    }

    private static final MediaLoader INSTANCE = new MediaLoader();
    private volatile OnLoadStatusListener listener;

    public static MediaLoader getInstance() { return INSTANCE; }

    public void setOnLoadStatusListener(OnLoadStatusListener l) { listener = l; }

    public void load(String url, long durationMs) {
        OnLoadStatusListener l = listener;
        if (l == null) return;
        ErrorInfo e = new ErrorInfo();
        e.setCode(ErrorCode.ERROR_NETWORK_UNKNOWN);
        e.setMsg("media loader not available");
        l.onErrorV2(url, e);
    }

    /** Loads end at once, so none is left to cancel. */
    public void cancel(String url) { }
}
